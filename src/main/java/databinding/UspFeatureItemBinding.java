/*
 * Binds one feature card: the icon and title go to the base class, and a tap anywhere on the card
 * reports the card's stored position to the callback view model.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.CategoryCardBinding;

import com.seltavik.ld.dict.R;

import viewmodels.UspFeaturesViewModel;

public class UspFeatureItemBinding extends CategoryCardBinding {

    private UspFeaturesViewModel callback;
    private Integer position;

    public UspFeatureItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.icon), root.findViewById(R.id.title));
        // android:onClick="@{() -> callback.onFeatureClick(position)}"
        root.setOnClickListener(view -> callback.onFeatureClick(position));
    }

    @Override
    public void setCallback(UspFeaturesViewModel callback) {
        this.callback = callback;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 13 carries the position, and any other id is refused with false. The click listener
        // reads callback and position at tap time, so both must be set before the card is tapped.
        if (variableId == 13) {
            position = (Integer) value;
            return true;
        }
        return false;
    }
}
