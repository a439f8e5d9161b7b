/*
 * Binds a layout that holds no views or variables; the component and root view go straight to
 * ViewDataBinding's constructor.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SmallTermListItemBinding extends ViewDataBinding {

    public SmallTermListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
