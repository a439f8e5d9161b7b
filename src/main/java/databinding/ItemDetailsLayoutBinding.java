/*
 * Fills a label and value row. The value view is looked up here and passed to DetailRowBinding;
 * the label view is kept in this class. Both setters write straight to their views, with no
 * pending-binding pass.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.DetailRowBinding;

import com.seltavik.ld.dict.R;

public class ItemDetailsLayoutBinding extends DetailRowBinding {

    private final TextView labelText;

    public ItemDetailsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.valueText));
        labelText = root.findViewById(R.id.labelText);
    }

    /**
     * The text changes as soon as this is called, so it needs no executePendingBindings call to
     * show up.
     */
    @Override
    public void setLabel(String label) {
        // android:text="@{label}"
        labelText.setText(label);
    }

    @Override
    public void setValue(String value) {
        // android:text="@{value}"
        valueText.setText(value);
    }
}
