package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TorquePowerCalBinding extends ViewDataBinding {

    public TorquePowerCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
