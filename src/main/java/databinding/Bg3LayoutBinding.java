/*
 * Only hands the binding component and root view to ViewDataBinding; it finds no views and binds
 * nothing.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class Bg3LayoutBinding extends ViewDataBinding {

    public Bg3LayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
