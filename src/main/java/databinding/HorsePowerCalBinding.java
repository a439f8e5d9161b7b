package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HorsePowerCalBinding extends ViewDataBinding {

    public HorsePowerCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
