/*
 * Abstract binding exposing three final views, each set once in the constructor. It declares no
 * binding variables or setters, so callers work with the views directly.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the people grid: the search box, the grid and the background image.
 */
public abstract class PeopleGridBinding extends ViewDataBinding {

    public final ImageView backgroundView;
    public final RecyclerView recyclerView;
    public final EditText searchEditText;

    protected PeopleGridBinding(DataBindingComponent bindingComponent, View root, ImageView backgroundView,
                                RecyclerView recyclerView, EditText searchEditText) {
        super(bindingComponent, root);
        this.backgroundView = backgroundView;
        this.recyclerView = recyclerView;
        this.searchEditText = searchEditText;
    }
}
