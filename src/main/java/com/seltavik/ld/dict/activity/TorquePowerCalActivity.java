/*
 * Calculator screen for torque and power. It checks the splash start state first, logging the
 * visit only when the app has already started, and then builds its views. initViews binds a fresh
 * ValuesWithUnits and a view model created with this activity as its TorqueCalcListener, then
 * applies the theme by changing the background layout's alpha. When the listener's recalculate is
 * called, it copies the model into a new instance and gives it to both the binding and the view
 * model. focusFirstField and reset only move focus between the two input fields.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.notify.util.AnalyticsHelper;

import bindings.ActivityTorquePowerCalBinding;

import calculators.TorquePowerViewModel;
import calculators.TorquePowerViewModelFactory;

import com.seltavik.ld.dict.archit.SplashActivity;

import listeners.TorqueCalcListener;

import models.ValuesWithUnits;

import resources.Ids;
import resources.Layouts;

import app.storage.AppUtils;

/**
 * Implements TorqueCalcListener; the view model factory receives this activity as that listener.
 */
public class TorquePowerCalActivity extends ActionBarImplementation implements TorqueCalcListener {

    // declare variables
    private SharedPreferences preferences;
    private TorquePowerViewModel viewModel;
    private ActivityTorquePowerCalBinding binding;
    /**
     * This model starts empty and is shared by the binding and viewModel.init. recalculate later
     * replaces the binding's model with a new instance.
     */
    private ValuesWithUnits model;

    /**
     * Initialize the views
     */
    private void initViews() {
        viewModel = new ViewModelProvider(this, new TorquePowerViewModelFactory(getApplication(), this)).get(TorquePowerViewModel.class);
        binding = DataBindingUtil.setContentView(this, Layouts.activity_torque_power_cal);
        // Both result fields are made scrollable, so long results stay readable inside a
        // fixed-size view.
        binding.firstResultText.setMovementMethod(new ScrollingMovementMethod());
        binding.secondResultText.setMovementMethod(new ScrollingMovementMethod());
        model = new ValuesWithUnits();
        // set binding
        binding.setModel(model);
        binding.setViewModel(viewModel);
        // The title comes from the launching intent's "title" extra. The same extra also sets the
        // action bar title.
        viewModel.init(this, model, getIntent().getStringExtra("title"));
        // configure action bar
        setupActionBar(this, Ids.toolbar);
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        // Turns off this screen's options menu before the theme is applied.
        this.showOptionsMenu = Boolean.FALSE;
        // Mode 0 is the private preferences mode.
        preferences = getSharedPreferences("myPref", 0);
        applyTheme(preferences, binding.backgroundLayout);
    }

    /**
     * Restarts the app and closes this screen if the splash screen
     * has not set its start state, else logs the page visit
     */
    private void redirectIfNotInitialized() {
        AppUtils.init();
        // The start state is read from a static field on SplashActivity. When it is 0, the app
        // restarts, this screen finishes, and no analytics event is logged.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
        } else {
            try {
                AnalyticsHelper.getInstance(this).logCustomEvent("Torque Power Calculator Page");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies the dark, light or system default theme to the layout
     */
    private void applyTheme(SharedPreferences preferences, LinearLayout layout) {
        if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            // Dark mode makes the background layout almost fully transparent (alpha 0.01), rather
            // than changing its colour.
            layout.setAlpha(0.01f);
        } else if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            layout.setAlpha(1.0f);
        } else {
            System.out.println("Theme : system default");
            // When the night bits are neither YES nor NO, the layout keeps whatever alpha it
            // already had.
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                layout.setAlpha(0.01f);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                layout.setAlpha(1.0f);
            }
        }
    }

    @Override
    public void focusFirstField() {
        binding.firstInput.requestFocus();
    }

    /**
     * Methods defined in TorqueCalcListener class
     */
    @Override
    public void recalculate(ValuesWithUnits model) {
        // Four values and two units are copied into a new six-argument ValuesWithUnits in this
        // order. The binding and the view model both receive that same new instance.
        String energy = model.getFirstValue();
        // Only the first two units are read, and the fourth value is passed in the fourth-argument
        // position.
        String volume = model.getSecondValue();
        String output = model.getThirdValue();
        String outputUnit = model.getFourthValue();
        String energyUnit = model.getFirstUnit();
        String volumeUnit = model.getSecondUnit();
        // new instance of the values model
        ValuesWithUnits updated = new ValuesWithUnits(energy, volume, output, outputUnit, energyUnit, volumeUnit);
        // set it to binding
        binding.setModel(updated);
        // update the view model
        viewModel.update(updated);
    }

    /**
     * Overridden methods begin here
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redirectIfNotInitialized();
        // The return skips initViews for a screen that was closed to restart the app.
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
        // Moves focus to the second input only. The field contents and model are left as they are.
        binding.secondInput.requestFocus();
    }
}
