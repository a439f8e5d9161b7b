/*
 * Binds a layout with nothing of its own to bind; the constructor only forwards component and root
 * view.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SplashBinding extends ViewDataBinding {

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
