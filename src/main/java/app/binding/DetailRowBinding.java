/*
 * Abstract data binding for a detail row that exposes only the value view; the label and value
 * strings reach the layout through the two setters, which a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one detail row: a label and its value.
 */
public abstract class DetailRowBinding extends ViewDataBinding {

    public final TextView valueText;

    protected DetailRowBinding(DataBindingComponent bindingComponent, View root, TextView valueText) {
        super(bindingComponent, root);
        this.valueText = valueText;
    }

    public abstract void setLabel(String label);

    public abstract void setValue(String value);
}
