/*
 * Binds a layout with no variables of its own: the constructor only hands the component and root
 * to ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SelectCategoryForQuiz1Binding extends ViewDataBinding {

    public SelectCategoryForQuiz1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
