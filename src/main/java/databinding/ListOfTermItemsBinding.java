/*
 * Wraps a root view in a ViewDataBinding, binding no variables and finding no views.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListOfTermItemsBinding extends ViewDataBinding {

    public ListOfTermItemsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
