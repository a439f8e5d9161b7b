/*
 * Gives the ViewModelProvider a HorsePowerWattViewModel built from the stored application and
 * callback.
 */
package factory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import callback.HorsePowerWattCallback;
import viewmodel.HorsePowerWattViewModel;

/**
 * Builds the HorsePowerWattViewModel with the application and its screen.
 */
public class HorsePowerWattViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final HorsePowerWattCallback listener;

    public HorsePowerWattViewModelFactory(Application application, HorsePowerWattCallback listener) {
        this.application = application;
        this.listener = listener;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class is never consulted; with the unchecked cast, a request for another
        // class fails only where the caller uses the result.
        return (T) new HorsePowerWattViewModel(application, listener);
    }
}
