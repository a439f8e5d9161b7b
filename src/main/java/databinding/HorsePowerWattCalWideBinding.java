/*
 * Wraps a root view in a ViewDataBinding with no looked-up views, no variables and no bindings of
 * its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HorsePowerWattCalWideBinding extends ViewDataBinding {

    public HorsePowerWattCalWideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
