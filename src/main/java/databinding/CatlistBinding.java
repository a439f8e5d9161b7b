/*
 * Passes its two arguments straight to ViewDataBinding and adds no fields, view lookups or bound
 * values.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CatlistBinding extends ViewDataBinding {

    public CatlistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
