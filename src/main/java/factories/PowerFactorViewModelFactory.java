/*
 * Gives the ViewModelProvider a PowerFactorViewModel built from the stored application and
 * listener.
 */
package factories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import callbacks.PowerFactorListener;
import calculator.PowerFactorViewModel;

/**
 * Builds the PowerFactorViewModel with the application and its screen.
 */
public class PowerFactorViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final PowerFactorListener listener;

    public PowerFactorViewModelFactory(Application application, PowerFactorListener listener) {
        this.application = application;
        this.listener = listener;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored, so every request gets a PowerFactorViewModel. Because the cast is
        // unchecked, asking for another class fails only later, where the result is used as that
        // class.
        return (T) new PowerFactorViewModel(application, listener);
    }
}
