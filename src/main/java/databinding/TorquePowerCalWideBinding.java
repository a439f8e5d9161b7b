/*
 * Binds a layout with no variables or views of its own, forwarding the component and root view to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TorquePowerCalWideBinding extends ViewDataBinding {

    public TorquePowerCalWideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
