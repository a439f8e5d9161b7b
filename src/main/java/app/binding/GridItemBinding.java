/*
 * Abstract data binding for a grid cell that exposes its container, icon and title views and has
 * no variable setters, so all content goes onto the views directly; the icon is typed as a plain
 * View.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one grid cell: a container holding an icon and a title.
 */
public abstract class GridItemBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final View icon;
    public final TextView title;

    protected GridItemBinding(DataBindingComponent bindingComponent, View root, RelativeLayout container, View icon,
                              TextView title) {
        super(bindingComponent, root);
        this.container = container;
        this.icon = icon;
        this.title = title;
    }
}
