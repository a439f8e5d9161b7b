/*
 * Wraps a root view in a ViewDataBinding without looking up any views or binding any variables.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InappConfirmBinding extends ViewDataBinding {

    public InappConfirmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
