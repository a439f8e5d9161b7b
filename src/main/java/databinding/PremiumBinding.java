/*
 * Wraps a root view in a ViewDataBinding with no views, variables or bindings of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PremiumBinding extends ViewDataBinding {

    public PremiumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
