/*
 * Wraps a root view in a ViewDataBinding that looks up nothing and binds nothing.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuizWideBinding extends ViewDataBinding {

    public QuizWideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
