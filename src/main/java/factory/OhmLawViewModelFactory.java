/*
 * Gives the ViewModelProvider an OhmLawViewModel built from the stored application and listener.
 */
package factory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import listener.OhmValuesListener;
import viewmodel.OhmLawViewModel;

/**
 * Builds the OhmLawViewModel with the application and its screen.
 */
public class OhmLawViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final OhmValuesListener listener;

    public OhmLawViewModelFactory(Application application, OhmValuesListener listener) {
        this.application = application;
        this.listener = listener;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Every request yields an OhmLawViewModel whatever class is asked for; the unchecked cast
        // does not check it here.
        return (T) new OhmLawViewModel(application, listener);
    }
}
