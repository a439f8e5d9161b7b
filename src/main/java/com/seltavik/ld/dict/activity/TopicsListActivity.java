package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import bindings.ActivityTopicsListBinding;

import com.seltavik.ld.dict.archit.SplashActivity;

import compat.DrawableUtils;

import java.util.ArrayList;

import resources.Drawables;
import resources.Ids;
import resources.Layouts;

import app.storage.AppUtils;

import viewmodels.TopicsListViewModel;

/**
 * Lists topics under the title passed in the "topics_list_title" extra. A missing extra leaves the
 * title null.
 */
public class TopicsListActivity extends ActionBarImplementation {

    // Declare variables
    private ActivityTopicsListBinding binding;
    private SharedPreferences preferences;
    private TopicsListViewModel viewModel;
    private String title;
    private Intent intent;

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
     * Submits the loaded topics to the view model
     *
     * @param viewModel TopicsListViewModel instance
     * @param termItems the loaded topics
     */
    private static void submitList(TopicsListViewModel viewModel, ArrayList termItems) {
        // Null emissions are dropped, so submitTopics never receives null.
        if (termItems != null) {
            viewModel.submitTopics(termItems);
        }
    }

    /**
     * Listens to the topics set by the view model and submits them back to it
     *
     * @param viewModel view model
     */
    private void observeItems(TopicsListViewModel viewModel) {
        // Every list the view model emits is handed straight back to it through submitTopics.
        viewModel.getTopics().observe(this, termItems -> submitList(viewModel, (ArrayList) termItems));
    }

    /**
     * Initialize all the views
     */
    private void initViews() {
        viewModel = new ViewModelProvider(this).get(TopicsListViewModel.class);
        binding = DataBindingUtil.setContentView(this, Layouts.activity_topics_list);
        // initialize the view model
        viewModel.init(this, getIntent());
        intent = getIntent();
        title = intent.getStringExtra("topics_list_title");
        // set binding
        binding.setViewModel(this.viewModel);
        // observe and prepare recycler view
        observeItems(viewModel);
        // configure action bar
        setupActionBar(this, Ids.toolbar);
        // set value to title bar
        setupActionBar(title, null, null, true);
        // The theme is read from "myPref" opened in private mode (0).
        preferences = getSharedPreferences("myPref", 0);
        applyTheme(preferences, binding.rootLayout);
    }


    /**
     * To Apply theme
     *
     * @param preferences preferences holding the selected theme
     * @param layout      layout that gets the themed background
     */
    public void applyTheme(SharedPreferences preferences, LinearLayout layout) {
        // Unlike the calculator screens, light mode also sets a drawable, so switching from dark
        // to light replaces the dark background.
        if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            layout.setBackground(DrawableUtils.getDrawable(this, Drawables.topics_background_dark));
        } else if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            layout.setBackground(DrawableUtils.getDrawable(this, Drawables.topics_background_light));
        } else {
            System.out.println("Theme : system default");
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                layout.setBackground(DrawableUtils.getDrawable(this, Drawables.topics_background_dark));
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                layout.setBackground(DrawableUtils.getDrawable(this, Drawables.topics_background_light));
            }
        }
    }

    /**
     * Overridden methods begin here
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are inflated and themed before the start-state check, so on the redirect path the
        // screen is fully built and then finished.
        initViews();
        redirectIfNotInitialized();
    }

}
