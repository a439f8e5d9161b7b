/*
 * Binds a layout that declares nothing extra, only handing the component and root view to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class YoungModulusCalBinding extends ViewDataBinding {

    public YoungModulusCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
