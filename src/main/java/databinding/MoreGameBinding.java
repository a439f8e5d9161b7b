package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MoreGameBinding extends ViewDataBinding {

    public MoreGameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
