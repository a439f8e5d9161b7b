/*
 * Abstract data binding for an event row that exposes its three views directly and has no variable
 * setters, so whoever binds the row puts the text and any shading on these views itself.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one event row: its title, its description and the row that carries the shading.
 */
public abstract class EventItemBinding extends ViewDataBinding {

    public final TextView descriptionText;
    public final View rowLayout;
    public final TextView titleText;

    protected EventItemBinding(DataBindingComponent bindingComponent, View root, TextView descriptionText,
                               View rowLayout, TextView titleText) {
        super(bindingComponent, root);
        this.descriptionText = descriptionText;
        this.rowLayout = rowLayout;
        this.titleText = titleText;
    }
}
