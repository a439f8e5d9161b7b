/*
 * Opens the game zone page: after the launch-state guard it logs an analytics event, inflates the
 * layout, and sets an action bar titled with gameTitle.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.storage.AppUtils;

import app.resources.ResourceIds;
import res.LayoutIds;
import res.StringIds;

import app.notify.util.AnalyticsHelper;

public class GameActivityToefl extends ActionBarImplementation {

    @Override
    public void onBackPressed() {
        // Calls finish() after the default back handling.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AppUtils.init();

        // When SplashActivity.launchState is 0, the app is restarted and this screen finishes without
        // building its layout.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
        } else {

            // A failure while logging is caught and printed, so the layout is still set up.
            try {
                AnalyticsHelper.getInstance(this).logCustomEvent("Gaming zone page");
            } catch (Exception e) {
                e.printStackTrace();
            }

            setContentView(LayoutIds.gameToefl);

            // Unlike the calculator screen, this passes ResourceIds.rootLayout to setupActionBar.
            setupActionBar(this, ResourceIds.rootLayout);

            setupActionBar(getString(StringIds.gameTitle), null, null, true);

            // Turns off both the options menu and the search flags inherited from the base class.
            showOptionsMenu = showSearch = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
