/*
 * Hosts a data-bound table screen whose logic lives in PotpurriTableViewModel. onCreate first
 * checks the launch state and stops if the activity is finishing; otherwise it builds the view
 * model and binding, sets the action bar title from the head extra and applies the theme. The view
 * model starts other screens through launch, and the result for request code 2145 refreshes the
 * login and calls its contribute action.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.notify.util.AnalyticsHelper;
import bindings.PotpurriTableBinding;
import app.storage.AppUtils;
import listeners.ActivityLauncher;
import app.resources.ColorRes;
import resources.LayoutRes;
import resources.ViewIds;
import app.terms.PotpurriTableViewModel;

/**
 * Table screen driven by PotpurriTableViewModel. The view model starts other screens through launch().
 */
public class PotpurriTableActivity extends ActionBarImplementation implements ActivityLauncher {

    private PotpurriTableBinding binding;
    private PotpurriTableViewModel viewModel;

    private void initViews() {
        // The view model is obtained before the layout is set, and init runs before it is bound,
        // so the binding starts from an initialised model.
        viewModel = new ViewModelProvider(this).get(PotpurriTableViewModel.class);
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_potpourri_table);
        setupActionBar(this, ViewIds.toolbar);
        // This activity is passed twice, once as context and once as the ActivityLauncher the view
        // model calls back.
        viewModel.init(getIntent(), this, this);
        String headerTitle = getIntent().getStringExtra("head");
        binding.setViewModel(viewModel);
        setupActionBar(headerTitle, null, null, true);
        SharedPreferences preferences = ActionBarImplementation.getAppPreferences(this);
        applyTheme(preferences);
    }

    /**
     * The early return only leaves this method, so onCreate checks isFinishing to skip initViews
     * after a restart.
     */
    private void checkAppState() {
        AppUtils.init();
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }
        showSearch = false;
        showOptionsMenu = false;
    }

    /**
     * Only dark mode, stored or from the system, changes anything here: it sets the container to
     * the dark background colour. Light mode keeps the layout's own colours.
     */
    private void applyTheme(SharedPreferences preferences) {
        //theme decision start
        if ((preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT")).equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            binding.contentContainer.setBackgroundColor(getResources().getColor(ColorRes.darkBackground));
        } else if ((preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT")).equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
        } else {
            System.out.println("Theme : system default");
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                binding.contentContainer.setBackgroundColor(getResources().getColor(ColorRes.darkBackground));
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
            }
        }
        //theme decision end
    }

    @Override
    public void launch(Intent intent, boolean shouldFinish) {
        // Hands the intent and the finish flag to startIntent.
        startIntent(intent, shouldFinish);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2145) {
            System.out.println("Firebase login callback on contribute page");
            // Only a RESULT_OK result for this request code refreshes the login and calls the view
            // model's contribute action; exceptions from either call are printed and swallowed.
            if (resultCode == Activity.RESULT_OK){
                try {
                    refreshLogin();
                    viewModel.onContributeClicked();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls finish after the default back handling so the activity is sure to close.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkAppState();
        if (isFinishing()) {
            return;
        }
        initViews();
    }

    @Override
    protected void onStart() {
        try {
            // The catselected extra is appended to the event name.
            AnalyticsHelper.getInstance(this).logCustomEvent("Potpurri page "+getIntent().getStringExtra("catselected"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
