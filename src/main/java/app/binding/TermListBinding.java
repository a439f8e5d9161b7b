/*
 * Abstract data binding for a subcategory page that exposes the term list and the loadingView text
 * view. Three setters, implemented by a subclass, give the layout the page fragment as its
 * listener, the search filter and the TermListViewModel, so that search and list both work from
 * the page's state.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.scramble.RewardedListFragment;
import app.search.SearchFilter;
import app.terms.TermListViewModel;

/**
 * Binding of one subcategory page: the search field, the term list and its "no results" view.
 */
public abstract class TermListBinding extends ViewDataBinding {

    public final TextView loadingView;
    public final RecyclerView termList;

    protected TermListBinding(DataBindingComponent bindingComponent, View root, TextView loadingView,
                              RecyclerView termList) {
        super(bindingComponent, root);
        this.loadingView = loadingView;
        this.termList = termList;
    }

    public abstract void setListener(RewardedListFragment listener);

    public abstract void setSearchFilter(SearchFilter searchFilter);

    public abstract void setViewModel(TermListViewModel viewModel);
}
