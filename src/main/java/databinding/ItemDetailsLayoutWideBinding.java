/*
 * Wraps a root view in a ViewDataBinding with no views of its own, no variables and no bindings.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemDetailsLayoutWideBinding extends ViewDataBinding {

    public ItemDetailsLayoutWideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
