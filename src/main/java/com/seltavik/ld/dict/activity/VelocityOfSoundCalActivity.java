package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.notify.util.AnalyticsHelper;

import bindings.ActivityVelocityOfSoundCalBinding;

import calculators.VelocityOfSoundViewModelFactory;

import com.seltavik.ld.dict.archit.SplashActivity;

import listeners.VelocityOfSoundListener;

import models.ValuesWithUnits;

import resources.Ids;
import resources.Layouts;

import app.storage.AppUtils;

import viewmodels.VelocityOfSoundViewModel;

/**
 * Velocity of sound calculator. The factory is handed this activity as the VelocityOfSoundListener that
 * recalculate and reset belong to.
 */
public class VelocityOfSoundCalActivity extends ActionBarImplementation implements VelocityOfSoundListener {

    /**
     * Declare variables here
     */
    private SharedPreferences preferences;
    private ActivityVelocityOfSoundCalBinding binding;
    private VelocityOfSoundViewModel viewModel;
    private ValuesWithUnits model;

    /**
     * Initialize the views
     */
    private void initViews() {
        viewModel = new ViewModelProvider(this, new VelocityOfSoundViewModelFactory(getApplication(), this)).get(VelocityOfSoundViewModel.class);
        binding = DataBindingUtil.setContentView(this, Layouts.activity_velocity_of_sound_cal);
        // Lets long results scroll inside the text views instead of being clipped.
        binding.firstResultText.setMovementMethod(new ScrollingMovementMethod());
        binding.secondResultText.setMovementMethod(new ScrollingMovementMethod());
        // set model and view model to binding
        model = new ValuesWithUnits();
        binding.setModel(model);
        binding.setViewModel(viewModel);
        // The "title" extra feeds both the view model and the action bar. A missing extra passes
        // null to both.
        viewModel.init(this, model, getIntent().getStringExtra("title"));
        // configure action bar
        setupActionBar(this, Ids.toolbar);
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        // get shared preference for theme
        this.showOptionsMenu = Boolean.FALSE;
        preferences = getSharedPreferences("myPref", 0);
        applyTheme(preferences, binding.backgroundLayout);
    }

    /**
     * Restarts the app and closes this screen if the splash screen
     * has not set its start state, else logs the page visit
     */
    private void redirectIfNotInitialized() {
        AppUtils.init();
        // A start state of 0 triggers a restart; onCreate then returns before initViews.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
        } else {
            // logging
            try {
                // Logged once per onCreate, and only when the start state is set. Failures are
                // printed and ignored.
                AnalyticsHelper.getInstance(this).logCustomEvent("Velocity of Sound Calculator Page");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Apply selected theme
     */
    private void applyTheme(SharedPreferences preferences, LinearLayout layout) {
        if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            // Alpha 0.01 leaves the background layout almost invisible in dark mode, and light
            // mode restores 1.0. Undefined night bits leave the alpha unchanged.
            layout.setAlpha(0.01f);
        } else if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            layout.setAlpha(1.0f);
        } else {
            System.out.println("Theme : system default");
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                layout.setAlpha(0.01f);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                layout.setAlpha(1.0f);
            }
        }
    }

    /**
     * Methods defined in VelocityOfSoundListener class
     */
    @Override
    public void recalculate(ValuesWithUnits model) {
        // Three values and two units are read and passed to the five-argument ValuesWithUnits in
        // this order. The fourth value is not read here.
        String temp = model.getFirstValue();
        String density = model.getSecondValue();
        String bulkModulo = model.getThirdValue();
        String tempUnit = model.getFirstUnit();
        String densityUnit = model.getSecondUnit();
        // logging
        System.out.println("Velocity Of Sound value : - " + temp + " " + density + " " + bulkModulo + " " + tempUnit + " " + densityUnit);
        // The binding and the view model receive this same new instance.
        ValuesWithUnits updated = new ValuesWithUnits(temp, density, bulkModulo, tempUnit, densityUnit);
        binding.setModel(updated);
        // update view model
        viewModel.update(updated);
    }

    /**
     * Overridden methods begin here
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redirectIfNotInitialized();
        if (isFinishing()) return;
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void reset() {
        // Clears the three inputs and both results, then replaces the model with five empty
        // strings so the view model also sees empty input.
        binding.firstInput.setText("");
        binding.secondInput.setText("");
        binding.thirdInput.setText("");
        binding.firstResultText.setText("");
        binding.secondResultText.setText("");
        binding.firstInput.requestFocus();
        ValuesWithUnits model = new ValuesWithUnits("", "", "", "", "");
        binding.setModel(model);
        viewModel.update(model);
    }
}
