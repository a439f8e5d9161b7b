/*
 * Calculator screen for voltage, current, resistance and power. After the splash start-state
 * check, initViews binds an empty OhmValues model and a view model whose factory receives this
 * activity as its VolCurPowListener. The listener methods control the form. recalculate locks the
 * calculate button and all four inputs, then passes a copied model to both the binding and the
 * view model. reset clears, re-enables and refocuses everything and installs an empty model. The
 * four setXFieldEnabled methods toggle one input each. The theme changes only the alpha of the
 * background layout.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.notify.util.AnalyticsHelper;

import bindings.ActivityVolCurPowBinding;

import calculators.VolCurPowViewModelFactory;

import com.seltavik.ld.dict.archit.SplashActivity;

import listeners.VolCurPowListener;

import models.OhmValues;

import resources.Ids;
import resources.Layouts;

import app.storage.AppUtils;

import viewmodels.VolCurPowViewModel;

/**
 * Implements VolCurPowListener, so the view model can switch individual inputs on or off and
 * trigger recalculate or reset on this screen.
 */
public class VolCurPowActivity extends ActionBarImplementation implements VolCurPowListener {

    // declare variables
    private SharedPreferences preferences;
    private VolCurPowViewModel viewModel;
    private ActivityVolCurPowBinding binding;
    /**
     * Starts as an empty OhmValues shared by the binding and viewModel.init. recalculate and reset
     * swap in new instances.
     */
    private OhmValues model;

    /**
     * Initialize views
     */
    private void initViews() {
        viewModel = new ViewModelProvider(this, new VolCurPowViewModelFactory(getApplication(), this)).get(VolCurPowViewModel.class);
        binding = DataBindingUtil.setContentView(this, Layouts.activity_vol_cur_pow);
        model = new OhmValues();
        binding.setModel(model);
        binding.setViewModel(viewModel);
        // The title comes from the intent's "title" extra. The view model also receives this
        // activity and the shared model.
        viewModel.init(this, model, getIntent().getStringExtra("title"));
        // The title is passed to setupActionBar before the toolbar is set up on the next call,
        // which is the reverse of the order the other calculator screens use.
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        // set common action bar
        setupActionBar(this, Ids.toolbar);
        // get shared preference (theme toggle)
        preferences = getSharedPreferences("myPref", 0);
        // The preference file is "myPref" in private mode, and only the background layout's alpha
        // changes.
        applyTheme(preferences, binding.backgroundLayout);
    }

    /**
     * Restarts the app and closes this screen if the splash screen
     * has not set its start state, else logs the page visit
     */
    private void redirectIfNotInitialized() {
        AppUtils.init();
        // A zero start state restarts the app and finishes this screen. Otherwise the visit is
        // logged, and any exception from analytics is caught and printed.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
        } else {
            // logging
            try {
                AnalyticsHelper.getInstance(this).logCustomEvent("Voltage-Current-Resistance-Power Calculator page");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies the selected theme to the layout
     */
    private void applyTheme(SharedPreferences preferences, LinearLayout layout) {
        if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            // Dark mode: the layout becomes almost transparent (alpha 0.01). Light mode: it is
            // fully opaque.
            layout.setAlpha(0.01f);
        } else if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            layout.setAlpha(1.0f);
        } else {
            System.out.println("Theme : system default");
            // A night mode that is neither YES nor NO leaves the alpha untouched.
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
     * Methods implemented from VolCurPowListener here
     */
    @Override
    public void recalculate(OhmValues model) {
        // Input is locked before the values are handed on, so nothing can be edited until reset
        // re-enables the fields.
        binding.calculateButton.setEnabled(false);
        binding.firstInput.setEnabled(false);
        binding.secondInput.setEnabled(false);
        binding.thirdInput.setEnabled(false);
        binding.fourthInput.setEnabled(false);
        // read the values from the model instance
        String current = model.getCurrent();
        String voltage = model.getVoltage();
        String resistance = model.getResistance();
        String power = model.getPower();
        System.out.println("VolCurPow values :- " + current + " " + voltage + " " + resistance + " " + power);
        // The constructor takes current, voltage, resistance and power in that order. The same new
        // instance goes to the binding and to the view model.
        OhmValues updated = new OhmValues(current, voltage, resistance, power);
        binding.setModel(updated);
        viewModel.update(updated);
    }

    @Override
    public void setSecondFieldEnabled(boolean enable) {
        // Enables or disables only the second input. The other fields keep their state.
        if (enable) {
            binding.secondInput.setEnabled(true);
        } else {
            binding.secondInput.setEnabled(false);
        }
    }

    /**
     * Overridden methods begin here
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redirectIfNotInitialized();
        // A screen finished for a restart skips initViews.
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
    public void setFourthFieldEnabled(boolean enable) {
        // Toggles only the fourth input's enabled state.
        if (enable) {
            binding.fourthInput.setEnabled(true);
        } else {
            binding.fourthInput.setEnabled(false);
        }
    }

    @Override
    public void reset() {
        // All four inputs are cleared and re-enabled, undoing the lock from recalculate. Focus
        // returns to the first input.
        binding.firstInput.setText("");
        binding.secondInput.setText("");
        binding.thirdInput.setText("");
        binding.fourthInput.setText("");
        binding.firstInput.setEnabled(true);
        binding.secondInput.setEnabled(true);
        binding.thirdInput.setEnabled(true);
        binding.fourthInput.setEnabled(true);
        binding.firstInput.requestFocus();
        binding.calculateButton.setEnabled(true);
        // An all-empty model replaces the old one in both the binding and the view model, so
        // neither keeps previous values.
        OhmValues updated = new OhmValues("", "", "", "");
        binding.setModel(updated);
        viewModel.update(updated);
    }

    @Override
    public void setThirdFieldEnabled(boolean enable) {
        // Toggles only the third input's enabled state.
        if (enable) {
            binding.thirdInput.setEnabled(true);
        } else {
            binding.thirdInput.setEnabled(false);
        }
    }

    @Override
    public void setFirstFieldEnabled(boolean enable) {
        // Toggles only the first input's enabled state.
        if (enable) {
            binding.firstInput.setEnabled(true);
        } else {
            binding.firstInput.setEnabled(false);
        }
    }
}
