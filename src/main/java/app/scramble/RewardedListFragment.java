/*
 * Shows a list of terms through data binding, backed by a TermListViewModel and a SearchFilter
 * that holds the current query. onCreateView inflates the binding, and onActivityCreated, which
 * runs later, uses it to build the view model, set up the list and bind the variables. The view
 * model is built with this fragment as its TermListCallbacks, so it can drive the loading state,
 * reloads and scrolling. Rewarded ads are requested only when a network is available, and a
 * restoring ad end re-runs the search with the current query.
 */
package app.scramble;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.binding.TermListBinding;
import listeners.RewardedAdListener;
import app.callbacks.TermListCallbacks;
import app.factories.TermListViewModelFactory;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.search.SearchFilter;
import app.storage.AppUtils;
import app.terms.TermListViewModel;

import com.seltavik.ld.dict.activity.ActionBarImplementation;

import java.util.List;

public class RewardedListFragment extends Fragment implements TermListCallbacks, RewardedAdListener {
    private TermListViewModel viewModel;
    private TermListBinding binding;
    private SearchFilter items;

    /**
     * A null list from the LiveData is dropped, so the view model keeps the terms it already had.
     */
    private static void publishItems(TermListViewModel viewModel, List items) {
        if (items != null) {
            viewModel.setTerms(items);
        }
    }

    /**
     * The observer is tied to the view's lifecycle owner, so it stops getting updates once the
     * view is destroyed.
     */
    private void observeItems(TermListViewModel viewModel) {
        viewModel.getTermsData().observe(this.getViewLifecycleOwner(), items -> {
            publishItems(viewModel, (List) items);
        });
    }

    @Override
    public void onRewardedAdEnded(boolean restore) {
        // When restore is false the list is left as it is; items is only set in onActivityCreated.
        if (restore) {
            this.viewModel.reloadAndSearch(this.items.getQuery());
        }

    }

    @Override
    public void setLoadingState(boolean loading) {
        if (loading) {
            // The loading view and the list are never shown together.
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.termList.setVisibility(View.GONE);
        } else {
            binding.loadingView.setVisibility(View.GONE);
            binding.termList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRewardedAd() {
        if (AppUtils.isNetworkAvailable(this.requireContext())) {
            System.out.println("RewardedAdsManager : call to load checkAndShowRewardedAd");
            // This fragment is passed as the listener, so the ads manager reports back through
            // onRewardedAdEnded.
            ActionBarImplementation.rewardedAdsManager.checkAndShowRewardedAd(this.requireContext(), this);
        } else {
            AppUtils.showToast(this.getActivity(), this.getResources().getString(StringRes.noInternetMessage), Toast.LENGTH_SHORT);
        }

    }

    /**
     * Observes the terms again, then jumps back to the first row.
     */
    @Override
    public void reloadItems() {
        this.observeItems(this.viewModel);
        this.binding.termList.scrollToPosition(0);
    }

    @Override
    public void updateCounter(Integer counter) {
        // The counter is used as the adapter position to scroll to.
        this.binding.termList.scrollToPosition(counter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, and its factory gets this fragment as its
        // callbacks.
        ViewModelProvider provider = new ViewModelProvider(this, new TermListViewModelFactory(this.getActivity().getApplication(), this));
        this.viewModel = provider.get(TermListViewModel.class);
        this.items = new SearchFilter();
        this.viewModel.init(this, this.getArguments());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this.getContext(), DrawableRes.listDivider));
        this.binding.termList.addItemDecoration(dividerItemDecoration);
        this.binding.termList.setHasFixedSize(false);
        // The binding comes from onCreateView, which has already run by this point.
        this.observeItems(this.viewModel);
        this.binding.setSearchFilter(this.items);
        this.binding.setViewModel(this.viewModel);
        this.binding.setListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view.
        this.binding = DataBindingUtil.inflate(inflater, LayoutRes.termListFragment, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
