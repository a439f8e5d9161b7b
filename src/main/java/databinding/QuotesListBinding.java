/*
 * Exposes the quotes screen's empty text, list and search field for other code to use, with no
 * variables or bindings.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.R;

public class QuotesListBinding extends ViewDataBinding {

    public final TextView emptyText;
    public final RecyclerView quotesList;
    public final EditText searchInput;

    public QuotesListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null for an id that is not in this root, so a layout without one of
        // these views leaves that field null.
        emptyText = root.findViewById(R.id.emptyText);
        quotesList = root.findViewById(R.id.quotesList);
        searchInput = root.findViewById(R.id.searchInput);
    }
}
