/*
 * Wraps a root view in a ViewDataBinding that finds no views, keeps no variables and binds
 * nothing.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MillingSpeedCalWideBinding extends ViewDataBinding {

    public MillingSpeedCalWideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
