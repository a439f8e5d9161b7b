/*
 * Binds the term list screen. The loading view and list go to TermListBinding, and the search
 * field stays here. setListener and setSearchFilter only store their objects. setViewModel stores
 * the view model and runs the bindings, which give the list a layout manager and the view model's
 * adapter and attach a text watcher. On every edit, that watcher sends the full text first to the
 * search filter and then to the view model's search.
 */
package databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.TermListBinding;
import app.scramble.RewardedListFragment;
import app.search.SearchFilter;
import app.terms.TermListViewModel;

import com.seltavik.ld.dict.R;

public class ListOfTermsBinding extends TermListBinding {

    private final EditText searchText;
    private RewardedListFragment listener;
    private SearchFilter searchFilter;
    private TermListViewModel viewModel;

    public ListOfTermsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.loadingView), root.findViewById(R.id.termList));
        searchText = root.findViewById(R.id.searchText);
    }

    @Override
    public void setListener(RewardedListFragment listener) {
        this.listener = listener;
    }

    @Override
    public void setSearchFilter(SearchFilter searchFilter) {
        // The filter is read only when the text changes, not during binding, so it only has to be
        // set before the user types.
        this.searchFilter = searchFilter;
    }

    @Override
    public void setViewModel(TermListViewModel viewModel) {
        this.viewModel = viewModel;
        // The list and watcher are set up here and not in the other setters, so the list gets its
        // adapter only once a view model is set.
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
        // app:adapter="@{viewModel.termAdapter}", and the typed text goes into the search filter
        // and through viewModel.search.
        termList.setLayoutManager(new LinearLayoutManager(getRoot().getContext()));
        termList.setAdapter(viewModel.getTermAdapter());
        // Only afterTextChanged does anything, and it gets the whole current text each time. For
        // example, typing "ab" sends "a" and then "ab".
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter gets the query before the view model searches, and both get the same
                // string.
                searchFilter.setQuery(s.toString());
                viewModel.search(s.toString());
            }
        });
    }
}
