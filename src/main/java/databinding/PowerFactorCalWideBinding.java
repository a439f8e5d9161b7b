/*
 * Wraps a root view in a ViewDataBinding that finds no views and binds no variables.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PowerFactorCalWideBinding extends ViewDataBinding {

    public PowerFactorCalWideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
