/*
 * Exposes a layout whose root view is itself the navigation view, with no variables or bindings.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

public class NavigationLayoutBinding extends ViewDataBinding {

    public final NavigationView navigationView;

    public NavigationLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The cast throws ClassCastException unless the layout's root is a NavigationView.
        navigationView = (NavigationView) root;
    }
}
