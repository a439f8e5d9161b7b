/*
 * Gives the ViewModelProvider a FeaturedAppsViewModel built from the stored application and
 * listener.
 */
package factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.terms.FeaturedAppsViewModel;

import listeners.FeaturedListener;

/**
 * Builds the home screen's featured categories view model with the screen as the listener it
 * tells of a tapped category.
 */
public class FeaturedViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final FeaturedListener listener;

    public FeaturedViewModelFactory(Application application, FeaturedListener listener) {
        this.application = application;
        this.listener = listener;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Always builds a FeaturedAppsViewModel; cast checks it against the requested class and
        // throws ClassCastException on a mismatch.
        return modelClass.cast(new FeaturedAppsViewModel(application, listener));
    }
}
