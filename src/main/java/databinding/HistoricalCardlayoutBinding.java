/*
 * Finds the description text, row layout and title text under the root and passes them, in that
 * order, to EventItemBinding's constructor. It keeps no state of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.EventItemBinding;

import com.seltavik.ld.dict.R;

public class HistoricalCardlayoutBinding extends EventItemBinding {

    public HistoricalCardlayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.descriptionText), root.findViewById(R.id.rowLayout),
                root.findViewById(R.id.titleText));
    }
}
