package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PowerFactorCalBinding extends ViewDataBinding {

    public PowerFactorCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
