/*
 * Hosts a scramble round. After the same launch-state check the other screens use, it sets the
 * layout and the action-bar title and places ScrambleChallengeFragment in the fragment container
 * when GameConfig.mode is 1, or ScrambleFragment in any other mode. onStart logs a page event to
 * analytics.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.seltavik.ld.dict.archit.SplashActivity;

import game.GameConfig;
import app.notify.util.AnalyticsHelper;
import app.resources.AnimIds;
import resources.LayoutIds;
import app.resources.ResourceIds;
import app.scramble.ScrambleFragment;
import app.scramble.ScrambleChallengeFragment;
import app.storage.AppUtils;

public class ScrambleGameActivity extends ActionBarImplementation {
	
	private FragmentTransaction transaction;
	private Fragment scrambleFragment, challengeFragment;
	private SharedPreferences prefs;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AppUtils.init();
		
		// With launchState 0 the app restarts and this activity finishes before any layout or
		// fragment is set up.
		if (SplashActivity.launchState == 0) {
			AppUtils.restartApp(this);
			finish();
			return;
		}
		
		overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
		
		setContentView(LayoutIds.activityScrambleGame);
		showSearch = showOptionsMenu = false;
		
	    prefs = getSharedPreferences("myPref", 0);

	    if (GameConfig.mode == 1) {
	  
	    	setupActionBar("Scramble Challenge", null, null, true);
			challengeFragment = new ScrambleChallengeFragment();
	    	transaction = getSupportFragmentManager().beginTransaction();
		   	// replace rather than add, so the container holds only this new fragment even if one
		   	// was restored into it.
		   	transaction.replace(ResourceIds.fragmentContainer, challengeFragment);
		   	transaction.commit();
		   	
	    } else {
	    	
	    	setupActionBar("Scramble", null, null, true);
			scrambleFragment = new ScrambleFragment();
	    	transaction = getSupportFragmentManager().beginTransaction();
		   	transaction.replace(ResourceIds.fragmentContainer, scrambleFragment);
		   	transaction.commit();
		   	
	    }
	    
	}

	@Override
	protected void onStart() {
		// An analytics failure is caught so that it cannot stop the activity from starting.
		try {
			AnalyticsHelper.getInstance(this).logCustomEvent("Scramble Page");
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
