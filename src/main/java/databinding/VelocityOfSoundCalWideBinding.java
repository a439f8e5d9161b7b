/*
 * Binds a layout that adds nothing to ViewDataBinding; the constructor only forwards the component
 * and root view.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VelocityOfSoundCalWideBinding extends ViewDataBinding {

    public VelocityOfSoundCalWideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
