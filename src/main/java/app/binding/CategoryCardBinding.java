/*
 * Abstract data binding for a feature card that exposes the card's icon and title views; a
 * subclass implements setCallback, which passes the UspFeaturesViewModel on to the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import viewmodels.UspFeaturesViewModel;

/**
 * Binding of one feature card: its icon and title. Variable 13 is the card's position.
 */
public abstract class CategoryCardBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;

    protected CategoryCardBinding(DataBindingComponent bindingComponent, View root, ImageView icon, TextView title) {
        super(bindingComponent, root);
        this.icon = icon;
        this.title = title;
    }

    public abstract void setCallback(UspFeaturesViewModel callback);
}
