/*
 * Binds a layout without extra views or variables; the constructor forwards the binding component
 * and root view to ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TermDetailChildViewBinding extends ViewDataBinding {

    public TermDetailChildViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
