/*
 * Runs an Ohm's law calculator screen. After the launch check, it builds a view model through a
 * factory and passes this activity as its OhmValuesListener, binds a fresh OhmValues object and
 * the view model to a data-bound layout, and titles the toolbar from the intent's "title" extra.
 * onValuesCalculated and reset are the listener callbacks: each builds a new OhmValues, sets it on
 * the binding and hands it back to the view model, so the layout and the model hold the same
 * object. A stored theme choice, or the system night mode, sets the layout's alpha.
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

import databinding.OhmLawBinding;
import factory.OhmLawViewModelFactory;
import listener.OhmValuesListener;
import model.OhmValues;
import resources.LayoutIds;
import app.resources.ResourceIds;
import app.storage.AppUtils;
import app.notify.util.AnalyticsHelper;
import viewmodel.OhmLawViewModel;

public class OhmLawCalActivity extends ActionBarImplementation implements
        OhmValuesListener {

    private SharedPreferences prefs;
    private OhmLawViewModel viewModel;
    private OhmLawBinding binding;
    /**
     * Holds the first values object bound to the layout; the later callbacks bind new objects
     * without updating this field.
     */
    private OhmValues ohmValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyAndTrack();
        // verifyAndTrack may already have called finish when the app must restart, and returning
        // here keeps the screen from building its views.
        if (isFinishing()) return;
        initViewModel();
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this, new OhmLawViewModelFactory(getApplication(),
                this)).get(OhmLawViewModel.class);

        // The content view is set here, before setupActionBar, so the toolbar view exists when it is
        // looked up.
        binding = DataBindingUtil.setContentView(this,
                LayoutIds.activity_ohm_law_cal);
        // Lets the current field scroll when its text is longer than the view.
        binding.currentInput.setMovementMethod(new ScrollingMovementMethod());

        ohmValues = new OhmValues();
        binding.setValues(ohmValues);
        binding.setViewModel(viewModel);

        // The view model is given the same OhmValues instance that the binding shows.
        viewModel.initialize(this, ohmValues, getIntent().getStringExtra("title"));
        setupActionBar(this, ResourceIds.toolbar);
        // The first setupActionBar call attaches the toolbar view and this second call sets its
        // title, so the order matters.
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        showSearch = false;
        prefs = getSharedPreferences("myPref", 0);
        applyTheme(prefs, binding.ohmLayout);
    }

    private void verifyAndTrack() {
        AppUtils.init();
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }
        // An analytics failure is printed and ignored so that it cannot stop the screen from
        // opening.
        try {
            AnalyticsHelper.getInstance(this).logCustomEvent("Ohm's Calculator Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void applyTheme(SharedPreferences prefs, LinearLayout llOhm) {
        // The choice is stored under the key "SYSTEMDEFAULT"; any value other than DARKMODE or
        // LIGHTMODE, including the default, follows the system night mode.
        String theme = prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT");
        if (theme.equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            // An alpha of 0.01 makes the layout almost fully transparent in dark mode.
            llOhm.setAlpha(0.01f);
        } else if (theme.equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            llOhm.setAlpha(1f);
        } else {
            System.out.println("Theme : system default");
            // Only the night bits of uiMode are compared; if they are neither YES nor NO, the
            // alpha is left unchanged.
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                llOhm.setAlpha(0.01f);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                llOhm.setAlpha(1f);
            }
        }
    }

    @Override
    public void onValuesCalculated(OhmValues vals) {
        String v = vals.getVoltage();
        String r = vals.getResistance();
        String i = vals.getCurrent();

        System.out.println("ohm law values :- " + v + " " + r + " " + i);

        // Copies the three strings into a new OhmValues object, so the binding receives a new
        // instance rather than the one passed in.
        vals = new OhmValues(v, r, i);
        binding.setValues(vals);
        viewModel.updateValues(vals);
    }

    @Override
    public void reset() {
        binding.voltageInput.setText("");
        binding.resistanceInput.setText("");
        binding.currentInput.setText("");
        // After all three fields are cleared, focus returns to the voltage field so a new entry
        // can start there.
        binding.voltageInput.requestFocus();
        OhmValues vals = new OhmValues(null, null, null);
        binding.setValues(vals);
        viewModel.updateValues(vals);
    }

}
