/*
 * Binds a layout with no variables or views of its own; the constructor only forwards component
 * and root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TermsdetailLargeImgViewBinding extends ViewDataBinding {

    public TermsdetailLargeImgViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
