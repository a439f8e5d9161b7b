/*
 * Gives ViewModelProvider a way to build a VelocityOfSoundViewModel with its two constructor
 * arguments, which the factory holds from construction until create.
 */
package calculators;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import listeners.VelocityOfSoundListener;
import viewmodels.VelocityOfSoundViewModel;

/**
 * Builds the VelocityOfSoundViewModel with the application and its screen.
 */
public class VelocityOfSoundViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final VelocityOfSoundListener listener;

    public VelocityOfSoundViewModelFactory(Application application, VelocityOfSoundListener listener) {
        this.application = application;
        this.listener = listener;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Ignores modelClass and always builds a fresh VelocityOfSoundViewModel with the stored
        // application and listener, cast unchecked to T.
        return (T) new VelocityOfSoundViewModel(application, listener);
    }
}
