/*
 * Hosts the quiz screen. After the launch check it places one fragment, chosen once in onCreate,
 * into the container, and pressing back closes the activity.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.storage.AppUtils;

import game.GameConfig;

import app.scramble.SynonymChallengeFragment;
import app.scramble.SynonymFragment;

import app.resources.AnimIds;
import resources.LayoutRes;
import app.resources.ResourceIds;

import app.notify.util.AnalyticsHelper;

/**
 * Shows the quiz chosen by GameConfig.mode in fragment_container: SynonymChallengeFragment for mode
 * 1 and SynonymFragment for any other value.
 */
public class SynonymGameActivity extends ActionBarImplementation {
    private Fragment challengeFragment=null;
    private Fragment practiceFragment=null;

    private FragmentTransaction fragmentTransaction=null;

    private SharedPreferences prefs;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init();
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            this.finish();
            return;
        }
        SynonymGameActivity.this.overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
        this.setContentView(LayoutRes.activity_synonym_game);
        showSearch = showOptionsMenu = Boolean.FALSE;

        prefs = getSharedPreferences("myPref", MODE_PRIVATE);

        if (GameConfig.mode == 1) {
            challengeFragment = new SynonymChallengeFragment();
            fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            // replace removes any fragment already in the container, and commit only schedules the
            // change, so the fragment attaches after onCreate returns. When the activity is
            // re-created, this swaps a fresh fragment in over the one the framework restored.
            fragmentTransaction.replace(ResourceIds.fragmentContainer,challengeFragment);
            fragmentTransaction.commit();
        } else {
            practiceFragment = new SynonymFragment();
            fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(ResourceIds.fragmentContainer,practiceFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onStart() {
        try {
            // A failure in analytics is printed and ignored, so the game still starts.
            AnalyticsHelper.getInstance(this).logCustomEvent("Army of Synonym Page");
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
