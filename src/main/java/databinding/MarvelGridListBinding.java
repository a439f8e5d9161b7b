/*
 * Looks up the background view, the recycler view and the search field, and passes them in that
 * order to PeopleGridBinding. This class adds no state or bindings of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import bindings.PeopleGridBinding;

import com.seltavik.ld.dict.R;

public class MarvelGridListBinding extends PeopleGridBinding {

    public MarvelGridListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.backgroundView), root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.searchEditText));
    }
}
