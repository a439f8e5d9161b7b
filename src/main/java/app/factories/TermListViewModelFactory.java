/*
 * A ViewModelProvider factory that passes the application and the page fragment into
 * TermListViewModel, which takes the fragment as its callback.
 */
package app.factories;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.scramble.RewardedListFragment;
import app.terms.TermListViewModel;

/**
 * Builds a term list page's view model with the page as the callback it reports to.
 */
public class TermListViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final RewardedListFragment fragment;

    public TermListViewModelFactory(Application application, RewardedListFragment fragment) {
        this.application = application;
        this.fragment = fragment;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is used only for the cast: every call builds a TermListViewModel, so asking
        // for any other class throws ClassCastException.
        return modelClass.cast(new TermListViewModel(application, fragment));
    }
}
