/*
 * Looks up the search screen's six views by id and passes them, in the order SearchLayoutBinding's
 * constructor expects, as its fields. It adds no state or bindings.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

public class SearchBinding extends SearchLayoutBinding {

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.searchInput), root.findViewById(R.id.clearButton),
                root.findViewById(R.id.contributeButton), root.findViewById(R.id.emptyView),
                root.findViewById(R.id.resultList), root.findViewById(R.id.backgroundImage));
    }
}
