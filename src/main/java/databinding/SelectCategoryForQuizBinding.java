/*
 * Binds a layout that declares nothing extra; the constructor passes the binding component and
 * root view to ViewDataBinding unchanged.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SelectCategoryForQuizBinding extends ViewDataBinding {

    public SelectCategoryForQuizBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
