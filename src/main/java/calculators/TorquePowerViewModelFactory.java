/*
 * Lets a ViewModelProvider build a TorquePowerViewModel that needs constructor arguments. The
 * factory keeps the application and the listener until create is called.
 */
package calculators;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import listeners.TorqueCalcListener;

/**
 * Builds the TorquePowerViewModel with the application and its screen.
 */
public class TorquePowerViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final TorqueCalcListener listener;

    public TorquePowerViewModelFactory(Application application, TorqueCalcListener listener) {
        this.application = application;
        this.listener = listener;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored: every call returns a new TorquePowerViewModel, cast unchecked to
        // whatever T was asked for.
        return (T) new TorquePowerViewModel(application, listener);
    }
}
