package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HorsePowerWattCalBinding extends ViewDataBinding {

    public HorsePowerWattCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
