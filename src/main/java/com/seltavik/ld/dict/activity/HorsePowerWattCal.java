/*
 * A horsepower–watt converter screen driven by data binding. setupBinding gets
 * HorsePowerWattViewModel from a factory that is given this activity as its
 * HorsePowerWattCallback. It then inflates the layout, binds a fresh CalcData, and passes that
 * same object and the "title" extra to the view model. Through the callback methods, the spinner
 * positions are read, a computed CalcData is rebound, and the form is reset. A theme preference in
 * "myPref" sets the calculator layout's alpha.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.notify.util.AnalyticsHelper;

import callback.HorsePowerWattCallback;

import databinding.HorsePowerWattBinding;

import factory.HorsePowerWattViewModelFactory;

import model.CalcData;

import res.Ids;
import res.Layouts;

import viewmodel.HorsePowerWattViewModel;

public class HorsePowerWattCal extends ActionBarImplementation implements HorsePowerWattCallback {

    private HorsePowerWattBinding binding;
    private CalcData calcData;
    private HorsePowerWattViewModel viewModel;
    private SharedPreferences prefs;

    /**
     * The view model is created first so it can be bound right after inflation. setUnitLabel and
     * the visibility change need the binding, so they come after setContentView. setLifecycleOwner
     * lets LiveData used by the layout refresh the views. The result area stays invisible until
     * something makes it visible.
     */
    private void setupBinding() {
        HorsePowerWattViewModelFactory factory = new HorsePowerWattViewModelFactory(this.getApplication(), this);
        this.viewModel = new ViewModelProvider(this, factory).get(HorsePowerWattViewModel.class);

        this.binding = DataBindingUtil.setContentView(this, Layouts.horsePowerWattCal);
        this.setUnitLabel(0);
        this.binding.resultContainer.setVisibility(View.INVISIBLE);
        this.binding.setLifecycleOwner(this);
        this.binding.setViewModel(this.viewModel);
        this.calcData = new CalcData();
        this.binding.setCalcData(this.calcData);
        this.viewModel.init(this, this.calcData, this.getIntent().getStringExtra(
                "title"));
        setupActionBar( getIntent().getStringExtra(
                "title"),null, null, true);
        setupActionBar(
                this,
                Ids.toolbar);
        prefs = getSharedPreferences("myPref",
                MODE_PRIVATE);
        applyTheme(prefs, binding.calculatorLayout);
    }

    private void logScreenView() {
        try {
            AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance(this);
            analyticsHelper.logCustomEvent("Horsepower and watt Calculator Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads "SYSTEMDEFAULT" (default "SYSTEMDEFAULT"). "DARKMODE" makes the layout nearly
     * transparent (alpha 0.01) and "LIGHTMODE" makes it opaque. Any other value follows the system
     * night-mode bits, and if night mode is neither yes nor no, the alpha is left unchanged.
     */
    private void applyTheme(SharedPreferences prefs, LinearLayout calcView){
        if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            calcView.setAlpha(0.01f);
        } else if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            calcView.setAlpha(1f);
        } else {
            System.out.println("Theme : system default");
            if ((getApplicationContext().getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                calcView.setAlpha(0.01f);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                calcView.setAlpha(1f);
            }
        }
    }

    @Override
    public int getUnitPosition() {
        return this.binding.unitSpinner.getSelectedItemPosition();
    }

    @Override
    public int getPowerPosition() {
        return this.binding.powerSpinner.getSelectedItemPosition();
    }

    /**
     * A state of 0 shows "Watts" and any other value shows "HorsePower". setupBinding starts it at
     * 0.
     */
    public void setUnitLabel(int state) {
        if (state == 0) {
            this.binding.outputUnitLabel.setText("Watts");
        } else {
            this.binding.outputUnitLabel.setText("HorsePower");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Analytics is logged before the layout exists, and a failure is only printed.
        logScreenView();
        setupBinding();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Rebuilds the data from power, unit and the result flag rather than rebinding the incoming
     * object. The layout and the view model end up holding the same new instance.
     */
    @Override
    public void onCalculate(CalcData data) {
        String power = data.getPower();
        String unit = data.getUnit();
        boolean resultShown = data.isResultShown();
        System.out.println("horese power :- " + power + " " + unit + " " + resultShown);
        // Copies power, unit and the result-shown flag into a new CalcData. The binding and the view
        // model both get this fresh instance.
        CalcData resultData = new CalcData(power, unit, Boolean.valueOf(resultShown));
        this.binding.setCalcData(resultData);

        this.viewModel.update(resultData);
    }


    @Override
    public void reset() {
        this.binding.resultContainer.setVisibility(View.INVISIBLE);
        this.binding.inputValue.setText("");
        this.binding.outputValue.setText("");
        this.binding.unitSpinner.setSelection(0);
        this.binding.powerSpinner.setSelection(0);
        this.binding.outputUnitLabel.setText("Watts");
        CalcData calcData = new CalcData(null, null, Boolean.FALSE);
        this.binding.setCalcData(calcData);
        this.viewModel.update(calcData);
    }
}
