/*
 * Runs a frequency and wavelength calculator screen built on data binding. onCreate first checks
 * launch state through setupAnalytics and builds the views only if the activity is not finishing.
 * initViews gets the view model, binds one CalculatorValues object to both the layout and the view
 * model, and fades the theme layout according to a stored preference. The view model calls back
 * through the listener methods to move focus and to hand in results. onCalculate then rebinds a
 * fresh CalculatorValues to the layout and the view model.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.SplashActivity;

import viewmodel.FrequencyWavelengthViewModel;

import factory.ViewModelFactory;

import listener.FrequencyWavelengthListener;

import app.storage.AppUtils;

import databinding.ActivityFrequencyWavelengthCalBinding;

import res.LayoutIds;
import app.resources.ResourceIds;

import app.notify.util.AnalyticsHelper;

import model.CalculatorValues;

/**
 * Calculator screen for frequency and wavelength. It passes itself to the view model factory and
 * to the view model as the FrequencyWavelengthListener that receives focus, reset and result calls.
 */
public class FrequencyWavelengthCalActivity extends ActionBarImplementation
        implements FrequencyWavelengthListener {

    private ActivityFrequencyWavelengthCalBinding binding;
    private SharedPreferences preferences;
    private CalculatorValues calculatorData;
    private FrequencyWavelengthViewModel viewModel;

    /**
     * The view model and calculatorData exist before they are bound. Binding and initialize get
     * the same CalculatorValues instance, so both work on one object.
     */
    private void initViews() {

        ViewModelFactory factory =
                new ViewModelFactory(getApplication(), this);

        // ViewModelProvider scoped to this activity returns the existing view model after a
        // configuration change and uses the factory only when none exists yet.
        viewModel = new ViewModelProvider(this, factory)
                .get(FrequencyWavelengthViewModel.class);

        // DataBindingUtil.setContentView inflates the layout and returns its binding, so every
        // binding access below must come after this call.
        binding = androidx.databinding.DataBindingUtil.setContentView(this, LayoutIds.frequencyWavelengthCal);

        // A ScrollingMovementMethod lets each text view scroll its own overflowing text instead of
        // growing.
        binding.firstScrollText.setMovementMethod(new ScrollingMovementMethod());
        binding.secondScrollText.setMovementMethod(new ScrollingMovementMethod());

        calculatorData = new CalculatorValues();

        binding.setData(calculatorData);
        binding.setViewModel(viewModel);

        // getStringExtra returns null when the launching intent has no "title" extra, so the view
        // model and the action bar below would both get null.
        viewModel.initialize(
                this,
                calculatorData,
                getIntent().getStringExtra("title")
        );

        setupActionBar(this, ResourceIds.toolbar);

        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        // Clears the search flag inherited from ActionBarImplementation for this screen.
        showSearch = false;

        // GuessGameActivity opens the same "myPref" file with mode 0, which is MODE_PRIVATE, so
        // both screens read the same stored values.
        preferences = getSharedPreferences("myPref", MODE_PRIVATE);
        applyTheme(preferences, binding.themeLayout);
    }

    private void setupAnalytics() {
        AppUtils.init();

        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
        } else {
            try {
                AnalyticsHelper.getInstance(this)
                        .logCustomEvent("Frequency Wavelength Calculator Page");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The value under key "SYSTEMDEFAULT" is compared ignoring case, so "darkmode" counts as dark.
     * A missing key yields "SYSTEMDEFAULT", which falls through to the system night setting.
     */
    private void applyTheme(SharedPreferences pref, LinearLayout layout) {

        if (pref.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT")
                .equalsIgnoreCase("DARKMODE")) {

            System.out.println("Theme : dark theme");
            layout.setAlpha(0.01f);

        } else if (pref.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT")
                .equalsIgnoreCase("LIGHTMODE")) {

            System.out.println("Theme : light theme");
            layout.setAlpha(1.00f);

        } else {

            System.out.println("Theme : system default");

            // Masking uiMode keeps only the night bits. UI_MODE_NIGHT_UNDEFINED matches neither
            // case, so the alpha stays as the layout set it.
            switch (getApplicationContext().getResources()
                    .getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) {

                case Configuration.UI_MODE_NIGHT_YES:
                    System.out.println("Theme : system default : dark theme");
                    layout.setAlpha(0.01f);
                    break;

                case Configuration.UI_MODE_NIGHT_NO:
                    System.out.println("Theme : system default : light theme");
                    layout.setAlpha(1.00f);
                    break;
            }
        }
    }

    @Override
    public void focusInputField() {
        binding.inputField.requestFocus();
    }

    @Override
    public void reset() {
        // Focus moves to resetFocusField, which takes it off inputField.
        binding.resetFocusField.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupAnalytics();
        // setupAnalytics calls finish() when launchState is 0, and this check keeps initViews from
        // running on an activity that is closing.
        if (isFinishing()) return;
        initViews();
    }

    /**
     * Builds a new CalculatorValues from the submitted values instead of rebinding the incoming one.
     * The layout and the view model get the same new instance.
     */
    @Override
    public void onCalculate(CalculatorValues data) {
        String wavelength = data.getWavelength();
        String frequency = data.getFrequency();
        String resistance = data.getResistance();
        String excitation = data.getExcitation();

        // update UI state
        CalculatorValues resultData =
                new CalculatorValues(wavelength, frequency, resistance, excitation);

        // After this the layout shows resultData, while the calculatorData field still refers to
        // the instance bound in initViews.
        binding.setData(resultData);

        // send to ViewModel
        viewModel.updateData(resultData);
    }

    /**
     * onStart and onStop only call the superclass.
     */
    @Override protected void onStart() { super.onStart(); }

    @Override protected void onStop() { super.onStop(); }
}
