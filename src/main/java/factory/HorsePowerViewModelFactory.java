package factory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import callback.HorsePowerCallback;
import viewmodel.HorsePowerViewModel;

/**
 * Builds the HorsePowerViewModel with the application and its screen.
 */
public class HorsePowerViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final HorsePowerCallback listener;

    public HorsePowerViewModelFactory(Application application, HorsePowerCallback listener) {
        this.application = application;
        this.listener = listener;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new HorsePowerViewModel(application, listener);
    }
}
