/*
 * Shows the word detail layout and, on first creation, adds a DiceFragment that reads this
 * activity's extras. If the app was not launched through SplashActivity, it restarts the app
 * instead.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.fragment.DiceFragment;

import app.storage.AppUtils;

/**
 * The word detail screen. It hosts the detail card (DiceFragment), which reads this screen's
 * extras: wordIds and termpos, and where the words came from (fromsearch with searchedText,
 * fromstaple, fromWOD with catname, or cat_name and sub_cat_name).
 */
public class CubeViewActivity extends ActionBarImplementation {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init();
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_termsdetail);
        setupActionBar(this, R.id.toolbar);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second card.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.detailContainer, new DiceFragment()).commit();
        }
    }
}
