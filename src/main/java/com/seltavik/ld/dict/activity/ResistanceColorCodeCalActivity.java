/*
 * Runs a resistor colour-code calculator screen that serves as the view for a ResistanceViewModel.
 * onCreate first checks SplashActivity.launchState; when it is 0 the app is restarted and this
 * screen finishes without building any views. Otherwise initViewModel creates the view model
 * through a factory that is given this activity, inflates the binding, and binds a ColorSelection
 * and the view model to the layout. It then lets the view model initialise against this view. From
 * there the view model works through the interface methods: it supplies spinner adapters, reads
 * selected band positions, and pushes selection changes and resets.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import resources.LayoutRes;
import app.resources.ResourceIds;
import app.notify.util.AnalyticsHelper;
import app.storage.AppUtils;

import com.seltavik.ld.dict.archit.SplashActivity;

import viewmodel.ResistanceViewModel;

import factory.ResistanceViewModelFactory;

import ui.ResistanceCalcView;

import databinding.ResistanceCalcBinding;

import data.ColorSelection;

public class ResistanceColorCodeCalActivity extends ActionBarImplementation implements ResistanceCalcView {

    private ResistanceViewModel viewModel;
    private ResistanceCalcBinding binding;
    private ColorSelection colorSelection;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        verifyAndTrack();
        // finish() above makes isFinishing() true, so setup is skipped on that path.
        if (isFinishing()) return;

        initViewModel();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initViewModel() {
        viewModel =
                new ViewModelProvider(
                        this,new ResistanceViewModelFactory(getApplication(),this)
                ).get(ResistanceViewModel.class);

        // The binding is assigned before initialize receives this view, because every view method
        // below reads binding.
        binding = DataBindingUtil.setContentView(this, LayoutRes.resistanceCalcLayout);
        setupActionBar(this, ResourceIds.toolbar);
        colorSelection = new ColorSelection();
        binding.setColorSelection(colorSelection);
        binding.setViewModel(viewModel);

        viewModel.initialize(this, colorSelection, getIntent().getStringExtra("title"));

        // The second setupActionBar call sets the title text from the same "title" extra passed to
        // the view model.
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);

        this.showSearch = false;
        // Prefs are read on each creation, so a theme change applies the next time the screen is
        // built.
        prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        applyTheme(prefs, binding.rootLayout);
    }

    private void verifyAndTrack() {
        AppUtils.init();

        if (SplashActivity.launchState != 0) {
            // Analytics failures are printed and ignored so they cannot stop the screen from
            // loading.
            try {
                AnalyticsHelper.getInstance(this).logCustomEvent("Resistance Color Code Calculator Page");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppUtils.restartApp(this);
            finish();
        }
    }


    /**
     *
     to apply dark/light/system default theme
     */
    private void applyTheme(SharedPreferences prefs, LinearLayout rootLayout) {
        // The key "SYSTEMDEFAULT" holds the chosen mode and defaults to its own name, so an unset
        // preference follows the system setting. Dark sets the root layout's alpha to 0.01 and
        // light sets it to 1.
        if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            rootLayout.setAlpha(0.01f);
        } else if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            rootLayout.setAlpha(1f);
        } else {
            System.out.println("Theme : system default");
            // Masking uiMode keeps only the night bits; a value that is neither NO nor YES, such
            // as undefined, leaves the alpha as it was.
            int currentNightMode = getApplicationContext().getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK;
            switch (currentNightMode) {
                case Configuration.UI_MODE_NIGHT_NO:
                    // Night mode is not active, we're using the light theme
                    System.out.println("Theme : system default : light theme");
                    rootLayout.setAlpha(1f);
                    break;
                case Configuration.UI_MODE_NIGHT_YES:
                    // Night mode is active, we're using dark theme
                    System.out.println("Theme : system default : dark theme");
                    rootLayout.setAlpha(0.01f);
                    break;
            }
        }
    }

    // ===== View interface implementation =====
    @Override
    public int getFirstBandIndex() { return binding.firstBandSpinner.getSelectedItemPosition(); }

    /**
     * Each index getter returns its spinner's selected position, which is 0 after reset.
     */
    @Override
    public int getSecondBandIndex() { return binding.secondBandSpinner.getSelectedItemPosition(); }

    @Override
    public int getMultiplierIndex() { return binding.multiplierSpinner.getSelectedItemPosition(); }

    @Override
    public int getToleranceIndex() { return binding.toleranceSpinner.getSelectedItemPosition(); }

    @Override
    public void onSelectionChanged(ColorSelection colorSelection) {
        // Builds a new ColorSelection from the resistance and tolerance of the one passed in,
        // binds that copy and hands the same copy to the view model; the colorSelection field
        // keeps the first instance.
        String firstColor = colorSelection.getResistance();
        String secondColor = colorSelection.getTolerance();
        ColorSelection updated = new ColorSelection(firstColor, secondColor);
        binding.setColorSelection(updated);
        viewModel.updateSelection(updated);
    }

    @Override
    public void setSpinnerAdapters(ArrayAdapter firstBand,
                                   ArrayAdapter secondBand,
                                   ArrayAdapter multiplier,
                                   ArrayAdapter tolerance) {
        // Adapters are set in the order first band, second band, multiplier, tolerance, matching
        // the parameter order.
        binding.firstBandSpinner.setAdapter(firstBand);
        binding.secondBandSpinner.setAdapter(secondBand);
        binding.multiplierSpinner.setAdapter(multiplier);
        binding.toleranceSpinner.setAdapter(tolerance);
    }

    @Override
    public void reset() {
        // Position 0 of each spinner is the reset state the view model can request.
        binding.firstBandSpinner.setSelection(0);
        binding.secondBandSpinner.setSelection(0);
        binding.multiplierSpinner.setSelection(0);
        binding.toleranceSpinner.setSelection(0);
    }
}
