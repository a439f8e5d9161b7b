/*
 * Shows the more-games list. onCreate runs handleIntent, which logs analytics and restarts the app
 * when launchState is still 0. Only if the activity is not finishing does it bind
 * MoreGameViewModel, ask it to load games and observe its games LiveData, passing each non-null
 * emitted list back through setItems.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.SplashActivity;

import viewmodel.MoreGameViewModel;

import app.storage.AppUtils;

import bindings.MoreGameBinding;

import resources.LayoutIds;

import app.notify.util.AnalyticsHelper;

import java.util.List;

public class MoreGameActivity
        extends ActionBarImplementation {

    private MoreGameViewModel         viewModel;
    private MoreGameBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent();
        // handleIntent may have called finish(); setup is skipped then, so no view model or
        // observer is created.
        if (isFinishing()) return;
        setupScreen();
        showSearch = Boolean.TRUE;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void setupScreen() {
        viewModel = new ViewModelProvider(this)
                .get(MoreGameViewModel.class);

        binding = DataBindingUtil.setContentView(
                this, LayoutIds.moreGame);
        binding.setViewModel(viewModel);

        binding.gameList.setHasFixedSize(false);


        viewModel.loadGames(this);
        observeData(viewModel);

        setupActionBar("More Games",
                null, null, true);
    }

    private void observeData(
            MoreGameViewModel viewModel) {

        // The observer follows this activity's lifecycle; a null emission reaches submitList but
        // setItems is not called for it.
        viewModel.getGames().observe(
                this,
                games -> submitList(viewModel, (java.util.List) games));
    }


    private static void submitList(
            MoreGameViewModel viewModel,
            List allGames) {
        if (allGames != null) {
            viewModel.setItems(allGames);
        }
    }

    private void handleIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String dataString = intent.getDataString();
        // Opened from a link: treat the session as started
        if (Intent.ACTION_VIEW.equals(action)
                && dataString != null) {
            // Setting launchState to 1 here lets the check at the end of this method pass, so a
            // link launch does not restart the app.
            SplashActivity.launchState = 1;
        }

        // The event is logged before the launch check, so it is recorded even when the app is
        // about to restart.
        try {
            AnalyticsHelper.getInstance(
                            MoreGameActivity.this)
                    .logCustomEvent(
                            "More Games Detail Page");
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.init();

        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
        }
    }

}
