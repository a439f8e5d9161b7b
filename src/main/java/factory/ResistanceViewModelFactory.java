/*
 * Gives the ViewModelProvider a ResistanceViewModel built from the stored application and screen.
 */
package factory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ui.ResistanceCalcView;
import viewmodel.ResistanceViewModel;

/**
 * Builds the ResistanceViewModel with the application and its screen.
 */
public class ResistanceViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final ResistanceCalcView listener;

    public ResistanceViewModelFactory(Application application, ResistanceCalcView listener) {
        this.application = application;
        this.listener = listener;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not read; the result is always a ResistanceViewModel, cast without a
        // runtime check here.
        return (T) new ResistanceViewModel(application, listener);
    }
}
