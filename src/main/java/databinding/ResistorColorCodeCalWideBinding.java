/*
 * Wraps a root view in a ViewDataBinding with no looked-up views, no variables and no bindings.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ResistorColorCodeCalWideBinding extends ViewDataBinding {

    public ResistorColorCodeCalWideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
