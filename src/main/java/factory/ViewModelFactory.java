/*
 * Supplies either a MillingSpeedViewModel or a FrequencyWavelengthViewModel, chosen by the
 * requested class, from one stored application and listener. Each constructor accepts one listener
 * type, and create casts the listener back to the type the chosen view model needs.
 */
package factory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import listener.FrequencyWavelengthListener;
import listener.MillingSpeedListener;
import viewmodel.FrequencyWavelengthViewModel;
import viewmodel.MillingSpeedViewModel;

/**
 * Builds the frequency and wavelength or the milling speed view model with the application and
 * its screen.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    /**
     * Typed as Object so one field can hold either listener type; the casts in create are checked
     * at runtime.
     */
    private final Object listener;

    public ViewModelFactory(Application application, FrequencyWavelengthListener listener) {
        this.application = application;
        this.listener = listener;
    }

    public ViewModelFactory(Application application, MillingSpeedListener listener) {
        this.application = application;
        this.listener = listener;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Only an exact class match picks the milling model; any other class, a subclass included,
        // gets the frequency and wavelength model. A factory built with a MillingSpeedListener but
        // asked for another class throws ClassCastException on the listener cast, unless that
        // listener also implements FrequencyWavelengthListener.
        if (modelClass == MillingSpeedViewModel.class) {
            return (T) new MillingSpeedViewModel(application, (MillingSpeedListener) listener);
        }
        return (T) new FrequencyWavelengthViewModel(application, (FrequencyWavelengthListener) listener);
    }
}
