package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import bindings.ActivityUspFeaturesBinding;

import com.seltavik.ld.dict.archit.SplashActivity;

import java.util.ArrayList;

import resources.Ids;
import resources.Layouts;
import resources.Strings;

import app.storage.AppUtils;

import viewmodels.UspFeaturesViewModel;

/**
 * Shows the list of USP features
 */
public class UspFeaturesActivity extends ActionBarImplementation {

    /**
     * Declare variables here
     */
    private UspFeaturesViewModel viewModel;
    private ActivityUspFeaturesBinding binding;

    /**
     * Initialize views
     */
    private void initViews() {
        // UspFeaturesViewModel is the ViewModel class for this screen.
        viewModel = new ViewModelProvider(this).get(UspFeaturesViewModel.class);
        binding = DataBindingUtil.setContentView(this, Layouts.activity_usp_features);
        // set common action bar
        setupActionBar(this, Ids.toolbar);
        // set to title bar
        setupActionBar(getString(Strings.usp_features_title), null, null, true);
        viewModel.init(this);
        // set binding
        binding.setViewModel(viewModel);
        observeItems(viewModel);
        // define recycler view item decoration
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.recyclerView.getContext(),
                layoutManager.getOrientation());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        // get shared preferences
        SharedPreferences preferences = getSharedPreferences("myPref", 0);
        // The theme is read from "myPref" opened in private mode (0).
        applyTheme(preferences);
    }

    /**
     * Submits the list of items to the view model
     *
     * @param viewModel  the feature view model
     * @param userFeatures fetched items
     */
    private static void submitList(UspFeaturesViewModel viewModel, ArrayList userFeatures) {
        // Null lists are dropped, so submitFeatures never receives null.
        if (userFeatures != null) {
            viewModel.submitFeatures(userFeatures);
        }
    }

    /**
     * Restarts the app and closes this screen
     * if the splash screen has not set its start state
     */
    private void redirectIfNotInitialized() {
        AppUtils.init();
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
        }
    }

    /**
     * Applies the selected theme to the background
     */
    private void applyTheme(SharedPreferences preferences) {
        if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            // Dark mode dims the background image to 30% opacity and light mode restores 1.0.
            // Undefined night bits leave the alpha unchanged.
            binding.backgroundImage.setAlpha(0.3f);
        } else if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            binding.backgroundImage.setAlpha(1.0f);
        } else {
            System.out.println("Theme : system default");
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                binding.backgroundImage.setAlpha(0.3f);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                binding.backgroundImage.setAlpha(1.0f);
            }
        }
    }

    /**
     * Starts listening to view model events for
     * feature items changes
     */
    private void observeItems(UspFeaturesViewModel viewModel) {
        // Each emitted list is handed straight back to the view model through submitFeatures.
        viewModel.getFeatures().observe(this, userFeatures -> {
            submitList(viewModel, (ArrayList) userFeatures);
        });
    }

    /**
     * Overridden methods begin here
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The start-state check runs before the views are built; a screen handed over to the
        // splash builds none.
        redirectIfNotInitialized();
        if (isFinishing()) {
            return;
        }
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every return to the foreground, so a click recorded before leaving does not
        // stay set.
        viewModel.itemClicked = false;
    }
}
