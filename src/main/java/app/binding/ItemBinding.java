/*
 * Abstract data binding for a named row that exposes no views; the name, the position and the tap
 * listener reach the layout only through the three setters, which a subclass implements.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.ItemClickListener;

/**
 * Binding of one named row: its name, its position and the listener told of a tap.
 */
public abstract class ItemBinding extends ViewDataBinding {

    protected ItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public abstract void setName(String name);

    public abstract void setPosition(int position);

    public abstract void setListener(ItemClickListener listener);
}
