/*
 * Shows a data-bound list screen fed by PotpourriViewModel. onCreateView inflates the binding.
 * onActivityCreated, which runs afterwards, gets the fragment-scoped view model, initializes it
 * with the host activity, sets it on the binding and starts observing its categories. Each
 * non-null list the categories emit is passed back into the same model through setItems, so the
 * observer is the only path from categories to items.
 */
package app.scramble;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import databinding.DataBoundFragmentBinding;
import resources.LayoutRes;
import app.terms.PotpourriViewModel;

import java.util.List;

public class PotpourriFragment extends Fragment {

    private PotpourriViewModel viewModel;

    private DataBoundFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater,
                                           ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and the container adds it
        // itself.
        binding = DataBindingUtil
                .inflate(inflater, LayoutRes.dataBoundListLayout, container, false);

        return binding.getRoot();

    }

    /**
     * Null lists are ignored, so the model keeps its last items instead of being cleared.
     */
    private static void submitIfPresent(PotpourriViewModel model, List quizCategories) {
        if (quizCategories != null) {
            model.setItems(quizCategories);
        }
    }

    /**
     * The fragment's view is the lifecycle owner here, so a recreated view's observer replaces the
     * one before instead of adding to it.
     */
    private void observeItems(PotpourriViewModel model) {
        model
                .getCategories()
                .observe(getViewLifecycleOwner(), items -> submitIfPresent(model, (List) items));
        }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // ViewModelProvider(this) scopes the model to this fragment, so a recreated activity gets
        // the same instance back and initialize runs on it again.
        viewModel = new ViewModelProvider(this).get(PotpourriViewModel.class);
        viewModel.initialize(getActivity());
        // The binding is set in onCreateView, which runs before onActivityCreated, so it is
        // non-null here.
        binding.setViewModel(viewModel);
        observeItems(viewModel);

    }


}
