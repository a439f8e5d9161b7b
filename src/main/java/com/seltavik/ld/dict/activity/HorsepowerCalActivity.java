/*
 * A motor horsepower calculator screen built on data binding and HorsepowerCalViewModel. onCreate
 * first runs logScreenView, which may finish the activity. In that case setup is skipped;
 * otherwise setupBinding binds one CalculatorValues instance to both the layout and the view
 * model. Through the HorsepowerCallback methods, focus is moved, a seven-field result is rebound
 * to the layout and view model, and the input is refocused. The "myPref" theme setting controls
 * the calculator layout's alpha.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.notify.util.AnalyticsHelper;

import callback.HorsepowerCallback;

import databinding.HorsePowerCalBinding;

import factory.HorsepowerViewModelFactory;

import app.storage.AppUtils;

import model.CalculatorValues;

import res.Ids;
import res.Layouts;

import viewmodel.HorsepowerCalViewModel;

public class HorsepowerCalActivity extends ActionBarImplementation implements HorsepowerCallback {

    private HorsepowerCalViewModel viewModel;
    private HorsePowerCalBinding binding;
    private CalculatorValues calcData;
    private SharedPreferences prefs;

    /**
     * The factory is given this activity as the callback, so the view model can reach focusInput,
     * onCalculate and reset.
     */
    private void setupBinding() {
        HorsepowerViewModelFactory factory = new HorsepowerViewModelFactory(this.getApplication(), this);
        this.viewModel = new ViewModelProvider(this, factory).get(HorsepowerCalViewModel.class);

        this.binding = DataBindingUtil.setContentView(this, Layouts.horsepowerCal);
        // Both text fields get a ScrollingMovementMethod so long content can scroll inside the
        // view instead of being cut off.
        this.binding.outputText.setMovementMethod(new ScrollingMovementMethod());
        this.binding.inputText.setMovementMethod(new ScrollingMovementMethod());
        this.calcData = new CalculatorValues();
        this.binding.setCalcData(this.calcData);
        this.binding.setViewModel(this.viewModel);
        // The view model receives the same CalculatorValues that is bound, plus the "title" extra.
        this.viewModel.init(this, this.calcData,
                this.getIntent().getStringExtra("title"));
        setupActionBar(this, Ids.toolbar);
        setupActionBar( getIntent().getStringExtra(
                "title"),null, null, true);
        // This screen turns off the inherited search flag.
        this.showSearch = false;
        prefs = getSharedPreferences("myPref",
                MODE_PRIVATE);
        applyTheme(prefs, binding.calculatorLayout);
    }

    /**
     * A launchState of 0 hands over to the splash screen and finishes. onCreate then returns without
     * calling setupBinding. Otherwise the page view is logged, and failures are only printed.
     */
    private void logScreenView() {
        AppUtils.init();
        if(SplashActivity.launchState==0){
            AppUtils.restartApp(this);
            finish();
        } else{
            try {
                AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance(this);
                analyticsHelper.logCustomEvent("HorsePower Calculator Page");
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * "DARKMODE" gives alpha 0.01 and "LIGHTMODE" gives 1. Otherwise the system night-mode bits
     * decide, and an undefined night mode leaves the alpha as it was.
     */
    private void applyTheme(SharedPreferences prefs, LinearLayout calcView){
        if(prefs.getString("SYSTEMDEFAULT","SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")){
            System.out.println("Theme : dark theme");
            calcView.setAlpha(0.01f);
        } else if(prefs.getString("SYSTEMDEFAULT","SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")){
            System.out.println("Theme : light theme");
            calcView.setAlpha(1f);
        } else{
            System.out.println("Theme : system default");
            if((getApplicationContext().getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK ) ==  Configuration.UI_MODE_NIGHT_YES){
                System.out.println("Theme : system default : dark theme");
                calcView.setAlpha(0.01f);
            } else if((getApplicationContext().getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK ) ==  Configuration.UI_MODE_NIGHT_NO){
                System.out.println("Theme : system default : light theme");
                calcView.setAlpha(1f);
            }
        }
    }

    @Override
    public void focusInput() {
        this.binding.focusField.requestFocus();
    }

    @Override
    public void onCalculate(CalculatorValues calcData) {
        // Each of the seven values is read as a String and copied as-is.
        String ratedOutput = calcData.getRatedOutput();
        String ratedVoltage = calcData.getRatedVoltage();
        String ratedCurrent = calcData.getRatedCurrent();
        String startCurrent = calcData.getStartCurrent();
        String currentCapacity = calcData.getCurrentCapacity();
        String intermittentService = calcData.getIntermittentService();
        String heavyService = calcData.getHeavyService();
        // Copies the seven fields into a new CalculatorValues. The binding and the view model both
        // receive this copy.
        CalculatorValues resultData = new CalculatorValues(ratedOutput, ratedVoltage, ratedCurrent, startCurrent,
                currentCapacity, intermittentService, heavyService);
        this.binding.setCalcData(resultData);
        this.viewModel.update(resultData);
    }

    @Override
    public void reset() {
        this.binding.inputText.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logScreenView();
        // After logScreenView calls finish(), isFinishing() is true, so the binding is never built
        // on that path.
        if (isFinishing()) return;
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

}
