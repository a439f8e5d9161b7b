package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MarvelGridListBinding extends ViewDataBinding {

    public MarvelGridListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
