/*
 * Wraps a root view in a ViewDataBinding without looking up any child view or binding any value at
 * all.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FullscreenViewNewBinding extends ViewDataBinding {

    public FullscreenViewNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
