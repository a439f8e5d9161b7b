/*
 * Wraps a root view in a ViewDataBinding without looking up any child view or binding any value.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HelpWideBinding extends ViewDataBinding {

    public HelpWideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
