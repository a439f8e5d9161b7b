/*
 * Binds one category row: the name to its text view and a row click to the callback with the row's
 * position. setName and setCallback only store their values, the position comes in through
 * setVariable, and executeBindings applies the name and installs the click listener.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.CategoryItemBinding;
import app.terms.FeaturedAppsViewModel;

import com.seltavik.ld.dict.R;

public class MainListItemBinding extends CategoryItemBinding {

    private static final int POSITION = 13;

    private String name;
    private FeaturedAppsViewModel callback;
    private Integer position;

    public MainListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.nameText), root.findViewById(R.id.colorView));
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setCallback(FeaturedAppsViewModel callback) {
        this.callback = callback;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only a variable id equal to POSITION is taken. Any other id returns false, which tells
        // the caller this binding does not hold that variable.
        if (variableId != POSITION) {
            return false;
        }
        // The value must be an Integer or null, or the cast throws ClassCastException.
        position = (Integer) value;
        return true;
    }

    @Override
    protected void executeBindings() {
        // android:text="@{name}"; android:onClick="@{(v) -> callback.onCategoryClick(v, position)}"
        nameText.setText(name);
        // The lambda reads name-free fields through this binding when clicked, so a position set
        // later through setVariable is reported even without another binding pass.
        getRoot().setOnClickListener(v -> callback.onCategoryClick(v, position));
    }
}
