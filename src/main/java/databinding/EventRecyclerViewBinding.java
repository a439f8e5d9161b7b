/*
 * Passes the root and the layout's recyclerView, found under the root, to PagerBinding's
 * constructor; it holds no state of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PagerBinding;

import com.seltavik.ld.dict.R;

public class EventRecyclerViewBinding extends PagerBinding {

    public EventRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.recyclerView));
    }
}
