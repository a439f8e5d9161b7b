/*
 * Holds the search screen's views as public final fields so screen code can reach them without
 * looking them up again. A subclass finds them in its root and passes them to the constructor. The
 * class keeps no variables and binds nothing itself.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the search screen: the query field with its clear button, the result list, the empty
 * view with the contribute button, and the background image.
 */
public abstract class SearchLayoutBinding extends ViewDataBinding {

    public final EditText searchInput;
    public final View clearButton;
    public final View contributeButton;
    public final RelativeLayout emptyView;
    public final RecyclerView resultList;
    public final ImageView backgroundImage;

    /**
     * Each view is stored as it is passed in; the constructor does no lookups or checks, so a null
     * argument stays null in its field.
     */
    protected SearchLayoutBinding(DataBindingComponent bindingComponent, View root, EditText searchInput,
                                  View clearButton, View contributeButton, RelativeLayout emptyView,
                                  RecyclerView resultList, ImageView backgroundImage) {
        super(bindingComponent, root);
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.contributeButton = contributeButton;
        this.emptyView = emptyView;
        this.resultList = resultList;
        this.backgroundImage = backgroundImage;
    }
}
