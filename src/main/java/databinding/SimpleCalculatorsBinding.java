/*
 * Binds a layout that adds nothing to ViewDataBinding: the constructor only passes on the binding
 * component and root view.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleCalculatorsBinding extends ViewDataBinding {

    public SimpleCalculatorsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
