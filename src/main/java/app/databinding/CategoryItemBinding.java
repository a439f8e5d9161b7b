/*
 * Abstract data binding for a featured category row that exposes the name text and the colour
 * strip view; a subclass implements setName and setCallback, which give the layout the row's name
 * and the FeaturedAppsViewModel that handles its tap.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.terms.FeaturedAppsViewModel;

/**
 * Binding of one featured category row: its name beside a colour strip, and a tap to the view
 * model. Variable 13 is the row's position.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {

    public final TextView nameText;
    public final View colorView;

    protected CategoryItemBinding(DataBindingComponent bindingComponent, View root, TextView nameText, View colorView) {
        super(bindingComponent, root);
        this.nameText = nameText;
        this.colorView = colorView;
    }

    public abstract void setName(String name);

    public abstract void setCallback(FeaturedAppsViewModel callback);
}
