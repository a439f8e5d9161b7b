/*
 * Runs the power factor calculator screen as a data-bound view. A view model built by
 * PowerFactorViewModelFactory and a PowerFactorCalcData object are both bound to the layout. The
 * view model calls back into this activity through PowerFactorListener, whose reset and
 * onCalculate methods replace the calculation data. Each time they put the same new object on the
 * binding and in the view model, so both stay in step.
 */
package com.seltavik.ld.dict.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.notify.util.AnalyticsHelper;
import bindings.PowerFactorBinding;
import calculator.PowerFactorViewModel;
import callbacks.PowerFactorListener;
import entities.PowerFactorCalcData;
import factories.PowerFactorViewModelFactory;
import resources.LayoutRes;
import resources.StringRes;
import resources.ViewIds;

public class PowerFactorCal extends ActionBarImplementation implements PowerFactorListener {

    private PowerFactorViewModel viewModel;
    private PowerFactorBinding binding;
    /**
     * The first data object, bound and handed to the view model in initViews; reset and
     * onCalculate later rebind a new one.
     */
    private PowerFactorCalcData calcData;
    private SharedPreferences preferences;

    private void initViews() {
        // The factory receives the application and this listener, so the view model can call reset
        // and onCalculate here.
        viewModel = new ViewModelProvider(this, new PowerFactorViewModelFactory(getApplication(), this)).get(PowerFactorViewModel.class);
        binding = (PowerFactorBinding) DataBindingUtil.setContentView(this, LayoutRes.activity_power_factor);
        binding.setViewModel(viewModel);
        calcData = new PowerFactorCalcData();
        binding.setCalcData(calcData);
        // The title extra is used both by the view model and, just below, as the action bar title.
        viewModel.init(this, calcData, getIntent().getStringExtra("title"));
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        setupActionBar(this, ViewIds.toolbar);
        this.preferences = getSharedPreferences("myPref", Context.MODE_PRIVATE);
        applyTheme(preferences, binding.rootLayout);
    }

    private void logScreenView() {
        try {
            AnalyticsHelper.getInstance(this).logCustomEvent(getString(StringRes.power_factor_title)+" Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dark mode, stored or from the system, sets the root layout's alpha to 0.01 and light mode
     * restores it to 1. If uiMode is neither night yes nor night no, the alpha is left unchanged.
     */
    private void applyTheme(SharedPreferences sharedPreferences, LinearLayout layout) {
        //theme decision start
        if ((sharedPreferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT")).equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            layout.setAlpha(0.01f);
        } else if ((sharedPreferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT")).equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            layout.setAlpha(1f);
        } else {
            System.out.println("Theme : system default");
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                layout.setAlpha(0.01f);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                layout.setAlpha(1f);
            }
        }
        //theme decision end
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen event is logged before any views are built.
        logScreenView();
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
        // The result area is hidden and all three text fields are cleared before the data is
        // replaced.
        binding.resultContainer.setVisibility(View.INVISIBLE);
        binding.inputValue.setText("");
        binding.resultValue.setText("");
        binding.secondResultValue.setText("");
        // The empty data has null inputs and is disabled; the binding and the view model get the
        // same instance so they agree.
        PowerFactorCalcData powerFactorCalcData = new PowerFactorCalcData(null, null, null, Boolean.FALSE);
        binding.setCalcData(powerFactorCalcData);
        viewModel.updateCalcData(powerFactorCalcData);
    }

    @Override
    public void onCalculate(PowerFactorCalcData powerFactorCalcData) {
        // Copies the three inputs and the enabled flag into a new instance and gives it to both
        // the binding and the view model.
        String one = powerFactorCalcData.getFirstInput();
        String two = powerFactorCalcData.getSecondInput();
        String three = powerFactorCalcData.getThirdInput();
        boolean isEnabled = powerFactorCalcData.isEnabled();
        System.out.println("PowerFactore values : " + one + " " + two + " " + three + " " + isEnabled);
        PowerFactorCalcData newCalcData = new PowerFactorCalcData(one, two, three, Boolean.valueOf(isEnabled));
        binding.setCalcData(newCalcData);
        viewModel.updateCalcData(newCalcData);
    }
}
