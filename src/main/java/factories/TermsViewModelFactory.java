/*
 * Gives the ViewModelProvider a TermLoaderViewModel built from the stored application and terms
 * activity.
 */
package factories;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.activity.TermsActivityToefl;

import app.terms.TermLoaderViewModel;

/**
 * Builds the terms screen's loader with the screen as the callback it reports to.
 */
public class TermsViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final TermsActivityToefl activity;

    public TermsViewModelFactory(Application application, TermsActivityToefl activity) {
        this.application = application;
        this.activity = activity;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass.cast checks the type at runtime, so asking for a class the new loader is not
        // an instance of throws ClassCastException here.
        return modelClass.cast(new TermLoaderViewModel(application, activity));
    }
}
