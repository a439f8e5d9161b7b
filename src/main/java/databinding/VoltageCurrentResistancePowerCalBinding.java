package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VoltageCurrentResistancePowerCalBinding extends ViewDataBinding {

    public VoltageCurrentResistancePowerCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
