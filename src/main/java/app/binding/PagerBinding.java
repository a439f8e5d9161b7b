/*
 * Abstract data binding for one pager page whose only member is the page's RecyclerView, exposed
 * so that the list can be set up from code.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of one pager page: its list.
 */
public abstract class PagerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected PagerBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.recyclerView = recyclerView;
    }
}
