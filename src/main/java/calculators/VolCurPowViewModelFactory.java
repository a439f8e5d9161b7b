/*
 * Supplies ViewModelProvider with a VolCurPowViewModel built from the application and listener
 * stored when the factory was constructed.
 */
package calculators;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import listeners.VolCurPowListener;
import viewmodels.VolCurPowViewModel;

/**
 * Builds the VolCurPowViewModel with the application and its screen.
 */
public class VolCurPowViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final VolCurPowListener listener;

    public VolCurPowViewModelFactory(Application application, VolCurPowListener listener) {
        this.application = application;
        this.listener = listener;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class is not checked: create always returns a new VolCurPowViewModel, cast
        // unchecked to T.
        return (T) new VolCurPowViewModel(application, listener);
    }
}
