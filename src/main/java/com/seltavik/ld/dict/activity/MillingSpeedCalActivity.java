/*
 * Runs the milling speed calculator screen. onCreate first runs the launch check and stops if that
 * finished the activity. Otherwise it builds the ViewModel through ViewModelFactory, binds a fresh
 * CalculatorValues and the ViewModel into the layout, initialises the ViewModel with both and the
 * "title" extra, then sets up the toolbar and the layout alpha. As the MillingSpeedListener,
 * onDataUpdated copies incoming values into a new CalculatorValues, rebinds it and hands it to the
 * ViewModel.
 */
package com.seltavik.ld.dict.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.SplashActivity;

import viewmodel.MillingSpeedViewModel;

import listener.MillingSpeedListener;

import app.storage.AppUtils;

import bindings.MillingSpeedBinding;

import resources.LayoutIds;

import app.resources.ResourceIds;

import app.notify.util.AnalyticsHelper;

import model.CalculatorValues;

import factory.ViewModelFactory;

public class MillingSpeedCalActivity extends ActionBarImplementation implements MillingSpeedListener {

    private MillingSpeedViewModel viewModel;
    private MillingSpeedBinding binding;

    private CalculatorValues   speedData;
    private SharedPreferences prefs;

    // ── Life-cycle ────────────────────────────────

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkAccess();
        // checkAccess may already have called finish(), and setup is skipped then, so no layout or
        // ViewModel is built for an activity that is closing.
        if (isFinishing()) return;
        setupScreen();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    // ── Setup ─────────────────────────────────────

    private void setupScreen() {
        viewModel = new ViewModelProvider(this,
                new ViewModelFactory(getApplication(), this))
                .get(MillingSpeedViewModel.class);

        binding = DataBindingUtil.setContentView(
                this, LayoutIds.activity_milling_speed_cal);

        // The binding and viewModel.init get this same instance; the speedData field keeps
        // pointing to it even after onDataUpdated binds a different copy.
        speedData = new CalculatorValues();
        binding.setSpeedData(speedData);
        binding.setViewModel(viewModel);

        // getStringExtra returns null when "title" is absent, so null then reaches both init and
        // the action bar below.
        viewModel.init(this, speedData,
                getIntent().getStringExtra(
                        "title"));

        setupActionBar(this, ResourceIds.toolbar);
        setupActionBar(getIntent()
                        .getStringExtra("title"),
                null, null, true);

        showOptionsMenu = Boolean.FALSE;

        prefs = getSharedPreferences(
                "myPref",
                Context.MODE_PRIVATE);
        applyTheme(prefs, binding.rootLayout);
    }

    private void checkAccess() {
        AppUtils.init();
        // When launchState is 0 the app is restarted and this screen finished; otherwise the
        // analytics event is logged, and any exception from it is only printed so the screen still
        // opens.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
        } else {
            try {
                AnalyticsHelper.getInstance(this)
                        .logCustomEvent("Milling Speed Calculator Page");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Nearly hides the layout in dark mode, shows it fully in light mode
    private void applyTheme(
            SharedPreferences prefs,
            LinearLayout layout) {
        // The value is read under the key "SYSTEMDEFAULT"; when nothing is stored it defaults to
        // that same string and the system night mode decides. Matching ignores case, so "darkmode"
        // also gives alpha 0.01.
        String theme = prefs.getString(
                "SYSTEMDEFAULT",
                "SYSTEMDEFAULT");

        if (theme.equalsIgnoreCase(
                "DARKMODE")) {
            System.out.println("Theme : dark theme");
            layout.setAlpha(0.01f);
        } else if (theme.equalsIgnoreCase(
                "LIGHTMODE")) {
            System.out.println("Theme : light theme");
            layout.setAlpha(1.0f);
        } else {
            System.out.println("Theme : system default");
            int uiMode = getApplicationContext()
                            .getResources()
                            .getConfiguration().uiMode;
            // Only the night-mode bits of uiMode are compared; if they are neither YES nor NO, the
            // alpha is left as it was.
            if ((uiMode & Configuration.UI_MODE_NIGHT_MASK)
                    == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                layout.setAlpha(0.01f);
            } else if ((uiMode & Configuration.UI_MODE_NIGHT_MASK)
                    == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                layout.setAlpha(1.0f);
            }
        }
    }

    // ── MillingSpeedListener ─────────────────────────

    @Override
    public void onDataUpdated(CalculatorValues data) {
        String diameter = data.getDiameter();
        String cuttingSpeed = data.getCuttingSpeed();
        String spindleSpeed = data.getSpindleSpeed();
        String feedPerTooth = data.getFeedPerTooth();
        String teethCount = data.getTeethCount();
        String diameterUnit = data.getDiameterUnit();
        String cuttingSpeedUnit = data.getCuttingSpeedUnit();
        String spindleSpeedUnit = data.getSpindleSpeedUnit();
        String feedUnit = data.getFeedUnit();
        // The nine fields are copied into a new CalculatorValues; the copy, not the passed object,
        // is bound first and then handed to viewModel.update.
        CalculatorValues updated = new CalculatorValues(diameter, cuttingSpeed,
                spindleSpeed, feedPerTooth, teethCount, diameterUnit,
                cuttingSpeedUnit, spindleSpeedUnit, feedUnit);
        binding.setSpeedData(updated);
        viewModel.update(updated);
    }

    @Override
    public void reset() {
        // Only focus returns to the speed input here; no values are cleared.
        binding.speedInput.requestFocus();
    }
}
