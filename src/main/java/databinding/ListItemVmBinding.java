/*
 * Wraps a root view in a ViewDataBinding that looks up no views and binds no variables.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemVmBinding extends ViewDataBinding {

    public ListItemVmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
