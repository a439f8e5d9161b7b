/*
 * Binds a layout with no variables or views of its own; construction passes the component and root
 * view to ViewDataBinding unchanged.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VoltageCurrentResistancePowerCalWideBinding extends ViewDataBinding {

    public VoltageCurrentResistancePowerCalWideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
