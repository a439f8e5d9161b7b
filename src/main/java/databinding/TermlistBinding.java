package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TermlistBinding extends ViewDataBinding {

    public TermlistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
