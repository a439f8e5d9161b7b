/*
 * Binds a layout without views or variables of its own, passing the component and root to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ZodiacListItemBinding extends ViewDataBinding {

    public ZodiacListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
