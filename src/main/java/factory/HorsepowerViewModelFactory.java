/*
 * Gives the ViewModelProvider a HorsepowerCalViewModel built from the stored application and
 * callback.
 */
package factory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import callback.HorsepowerCallback;
import viewmodel.HorsepowerCalViewModel;

/**
 * Builds the HorsepowerCalViewModel with the application and its screen.
 */
public class HorsepowerViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final HorsepowerCallback listener;

    public HorsepowerViewModelFactory(Application application, HorsepowerCallback listener) {
        this.application = application;
        this.listener = listener;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Ignores modelClass and always builds a HorsepowerCalViewModel; the unchecked cast moves
        // any type mismatch to the caller's use of the result.
        return (T) new HorsepowerCalViewModel(application, listener);
    }
}
