/*
 * Wraps a root view in a ViewDataBinding with no views or variables of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuizBinding extends ViewDataBinding {

    public QuizBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
