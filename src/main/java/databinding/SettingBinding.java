/*
 * Binds a layout without its own views or variables, forwarding the component and root view to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingBinding extends ViewDataBinding {

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
