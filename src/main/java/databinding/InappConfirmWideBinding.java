/*
 * Wraps a root view in a ViewDataBinding and keeps nothing but that root; no views or variables
 * are bound.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InappConfirmWideBinding extends ViewDataBinding {

    public InappConfirmWideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
