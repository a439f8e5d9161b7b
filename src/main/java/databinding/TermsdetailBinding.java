/*
 * Binds a layout that adds nothing to ViewDataBinding; construction passes the component and root
 * view through unchanged.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TermsdetailBinding extends ViewDataBinding {

    public TermsdetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
