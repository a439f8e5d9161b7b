/*
 * Holds nothing beyond its root view: the constructor forwards both arguments to ViewDataBinding
 * unchanged, binding nothing.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DifferentialPressureCalBinding extends ViewDataBinding {

    public DifferentialPressureCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
