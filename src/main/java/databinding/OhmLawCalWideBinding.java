/*
 * Wraps a root view in a ViewDataBinding with no looked-up views and no bound variables.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OhmLawCalWideBinding extends ViewDataBinding {

    public OhmLawCalWideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
