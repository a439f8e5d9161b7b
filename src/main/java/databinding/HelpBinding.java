/*
 * Only hands the binding component and root view to ViewDataBinding; it finds no views, binds
 * nothing.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HelpBinding extends ViewDataBinding {

    public HelpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
