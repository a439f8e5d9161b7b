/*
 * Hosts the guess-the-word game behind the same launch-state guard as the other screens. Once the
 * guard passes, it logs an analytics event and applies a custom enter and exit transition. It then
 * inflates the layout, sets an action bar with an empty title and turns off search and the options
 * menu. Last, it commits the fragment that GameConfig.mode selects.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.storage.AppUtils;

import game.GameConfig;

import app.resources.AnimIds;
import app.resources.ResourceIds;
import res.LayoutIds;

import app.scramble.GuessWordChallengeFragment;
import app.scramble.GuessWordFragment;

import app.notify.util.AnalyticsHelper;

/**
 * Hosts the guess-the-word game and shows one of two fragments, chosen by GameConfig.mode.
 */
public class GuessGameActivity extends ActionBarImplementation {

    /**
     * Each onCreate sets only one of the two fragment fields, matching the branch taken.
     */
    private FragmentTransaction fragmentTransaction;
    private Fragment alternateFragment, defaultFragment;
    private SharedPreferences preferences;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AppUtils.init();

        // When SplashActivity.launchState is 0, the app restarts and no layout or fragment is set up.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
        } else {

            try {
                AnalyticsHelper.getInstance(this).logCustomEvent("Guess the word Page");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Called right after creation, it replaces the default window animation for opening
            // this screen with the enterAnim and exitAnim resources.
            GuessGameActivity.this.overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);

            setContentView(LayoutIds.guessGame);

            // Mode 0 is MODE_PRIVATE, and this is the same "myPref" file the calculator screen
            // reads.
            preferences = GuessGameActivity.this.getSharedPreferences("myPref", 0);

            setupActionBar("", null, null, true);

            showSearch = showOptionsMenu = false;
            // Mode 1 loads GuessWordChallengeFragment. Any other value loads GuessWordFragment into
            // the same container.
            if (GameConfig.mode == 1) {
                alternateFragment = new GuessWordChallengeFragment();
                // savedInstanceState is not checked, so after a recreation replace swaps the
                // fragment the manager restored for a new one.
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(ResourceIds.fragmentContainer, alternateFragment);
                // commit schedules the transaction, and the fragment attaches after onCreate
                // returns, not during this call.
                fragmentTransaction.commit();
            } else {
                defaultFragment = new GuessWordFragment();
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(ResourceIds.fragmentContainer, defaultFragment);
                fragmentTransaction.commit();
            }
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
}
