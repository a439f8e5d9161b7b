/*
 * Binds a grid item layout: it finds the container, icon and title by id in the root and passes
 * them to the base binding, adding no behavior of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.GridItemBinding;

import com.seltavik.ld.dict.R;

public class TopicItemsBinding extends GridItemBinding {

    public TopicItemsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.container), root.findViewById(R.id.icon),
                root.findViewById(R.id.title));
    }
}
