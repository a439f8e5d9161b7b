/*
 * Binds a layout with no variables or views, passing the component and root view straight to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SpotMeQuizBinding extends ViewDataBinding {

    public SpotMeQuizBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
