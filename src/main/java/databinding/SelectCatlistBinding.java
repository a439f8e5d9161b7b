/*
 * Binds a layout with no fields or variables; construction only forwards the component and root
 * view to ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SelectCatlistBinding extends ViewDataBinding {

    public SelectCatlistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
