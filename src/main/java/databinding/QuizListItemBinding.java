/*
 * Wraps a root view in a ViewDataBinding, binding no views and no variables.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuizListItemBinding extends ViewDataBinding {

    public QuizListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
