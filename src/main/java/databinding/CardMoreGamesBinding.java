package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardMoreGamesBinding extends ViewDataBinding {

    public CardMoreGamesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
