/*
 * Binds a layout with no members of its own; the constructor forwards component and root view to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class YoungModulusCalWideBinding extends ViewDataBinding {

    public YoungModulusCalWideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
