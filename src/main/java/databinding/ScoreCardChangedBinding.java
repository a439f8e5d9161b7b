/*
 * Wraps a root view in a ViewDataBinding and binds no views or variables of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScoreCardChangedBinding extends ViewDataBinding {

    public ScoreCardChangedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
