/*
 * Binds a layout with no variables or view fields; its constructor just hands the component and
 * root to ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleCalculatorsWideBinding extends ViewDataBinding {

    public SimpleCalculatorsWideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
