/*
 * Wraps a root view in a ViewDataBinding and adds nothing else: it looks up no views, keeps no
 * variables and binds nothing.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HorsePowerCalWideBinding extends ViewDataBinding {

    public HorsePowerCalWideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
