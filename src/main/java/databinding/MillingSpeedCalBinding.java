package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MillingSpeedCalBinding extends ViewDataBinding {

    public MillingSpeedCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
