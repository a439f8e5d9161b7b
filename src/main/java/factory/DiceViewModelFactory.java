/*
 * Gives the ViewModelProvider a WordDetailViewModel built from the stored application and
 * fragment.
 */
package factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.fragment.DiceFragment;

import app.terms.WordDetailViewModel;

/**
 * Builds the word detail's view model with the detail card as the callback it drives.
 */
public class DiceViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final DiceFragment fragment;

    public DiceViewModelFactory(Application application, DiceFragment fragment) {
        this.application = application;
        this.fragment = fragment;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class only decides the cast: a class WordDetailViewModel is not assignable
        // to throws ClassCastException at once.
        return modelClass.cast(new WordDetailViewModel(application, fragment));
    }
}
