/*
 * Holds nothing beyond its root view: the constructor forwards both arguments to ViewDataBinding
 * unchanged.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CatlistIdiomsBinding extends ViewDataBinding {

    public CatlistIdiomsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
