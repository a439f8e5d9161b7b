/*
 * Binds a layout that adds nothing of its own; its constructor passes the component and root view
 * to ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TermDetailGroupViewBinding extends ViewDataBinding {

    public TermDetailGroupViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
