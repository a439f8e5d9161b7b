/*
 * Runs the setup screen that comes before a scramble or guess game. It reads the mode and type in
 * GameConfig to pick the heading and the action-bar title. It then restores the stored word count,
 * lets the user change that count on the seek bar and pick a level in the radio group, and starts
 * the matching game activity with both values as extras. A Start tap may pass through an
 * interstitial check first. Each branch either calls launchGame directly or leaves the call to the
 * ad callback.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.seltavik.ld.dict.archit.SplashActivity;

import game.GameConfig;
import app.resources.AnimIds;
import resources.LayoutIds;
import app.resources.ResourceIds;
import resources.StringIds;
import app.storage.AppUtils;

public class ScrambleActivity extends ActionBarImplementation implements SeekBar.OnSeekBarChangeListener {

	private Button startButton;
	private TextView titleText, countText, levelText;
	private RadioGroup levelGroup;
	private SeekBar countSeekBar;
	/**
	 * wordCount and level are the two values handed to the game; they start at 5 words and level
	 * 1, which is easy. savedCount holds the stored "ques" value.
	 */
	private int wordCount = 5, level = 1, savedCount;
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

		// With launchState 0 the splash opens and this activity finishes before any layout is set,
		// so none of the view fields below are assigned.
		if (SplashActivity.launchState == 0) {
			AppUtils.restartApp(this);
			finish();
			return;
		}

		overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);

		setContentView(LayoutIds.activityScramble);
		
		setupActionBar(this, ResourceIds.toolbar);
		showSearch = showOptionsMenu = false;
		
		updateTitle();

		countSeekBar = ((SeekBar) findViewById(ResourceIds.countSeekBar));
		startButton = (Button) findViewById(ResourceIds.startButton);
		titleText = (TextView) findViewById(ResourceIds.titleText);
		countText = (TextView) findViewById(ResourceIds.countText);
		levelText = (TextView) findViewById(ResourceIds.levelText);
		levelGroup = (RadioGroup) findViewById(ResourceIds.levelGroup);

		preferences = getSharedPreferences("myPref", 0);
		
		// Challenge mode maps type 3 to the scramble heading and type 1 to the guess heading,
		// while normal mode maps type 1 to scramble and type 2 to guess. Any other type keeps the
		// heading from the layout.
		if (GameConfig.mode == 1) {
			if (GameConfig.type == 3)
				titleText.setText(StringIds.challengeScrambleHeading);
			else if (GameConfig.type == 1)
				titleText.setText(StringIds.challengeGuessHeading);
			
			// challenge mode uses a fixed word count
			countSeekBar.setVisibility(View.INVISIBLE);
			findViewById(ResourceIds.challengeNote).setVisibility(View.INVISIBLE);
		} else {
			
			if (GameConfig.type == 1)
				titleText.setText(StringIds.scrambleHeading);
			else if (GameConfig.type == 2)
				titleText.setText(StringIds.guessHeading);
		}

		// A stored count above zero is restored, and zero or a missing key falls back to 5. For
		// example, a stored 12 gives progress 12, label " 12 " and wordCount 12. The listener is
		// only attached further down, so setProgress here does not reach onProgressChanged, which
		// is why the label and wordCount are set by hand.
		savedCount = preferences.getInt("ques", 0);
		if (savedCount > 0) {
			countSeekBar.setProgress(savedCount);
			countText.setText(" " + savedCount + "  ");
			wordCount = savedCount;
		} else {
			countSeekBar.setProgress(5);
			countText.setText(" " + 5 + "  ");
			wordCount = 5;
		}
		
		countSeekBar.setOnSeekBarChangeListener(this);

		levelGroup.setOnCheckedChangeListener((group, checkedId) -> onLevelChecked(group, checkedId));

		startButton.setOnClickListener((View v) -> onStartClicked(v));
	}

	/**
	 * Until a radio button is checked, level stays 1. An id that matches none of the three leaves
	 * both the label and level unchanged.
	 */
	private void onLevelChecked(RadioGroup group, int checkedId) {
			if (checkedId == ResourceIds.radioEasy) {
				levelText.setText(" 4-6 ");
				level = 1;
			} else if (checkedId == ResourceIds.radioMedium) {
				levelText.setText(" 7-10 ");
				level = 2;
			} else if (checkedId == ResourceIds.radioHard) {
				levelText.setText(" 10+ ");
				level = 3;
			}
	}

	/**
	 * The game starts at once when there is no network or the "ispremium" flag is set. Otherwise
	 * an interstitial is attempted only once the shared counter is at least 2. This method only
	 * reads the counter, and within this file it changes only in onAdDismissed.
	 */
	private void onStartClicked(View v) {
			// The editor is created here so the ad callback can write the counter through it
			// later.
			SharedPreferences.Editor editor = preferences.edit();
			if (AppUtils.isNetworkAvailable(this)) {
				if (!preferences.getBoolean("ispremium", false)) {
					// an interstitial is offered once the quiz counter has reached 2
					int quizInterstitialCount = preferences.getInt("for_quiz_interstitial_counter", 0);
					if (quizInterstitialCount >= 2) {
						try {
							// Without an ad to show, no callback comes: the game starts at once.
							if (!showInterstitialAd(accepted -> onAdDismissed(editor, accepted))) {
								launchGame();
							}
						} catch (Exception e) {
							e.printStackTrace();
							// No ad was shown, so no callback comes: the game starts at once.
							launchGame();
						}
					} else {
						launchGame();
					}

				} else {
					launchGame();
				}
			}else{
				launchGame();
			}
	}

	/**
	 * After an impression the counter resets to 0. Without one it goes up by one, for example from
	 * 2 to 3, so an ad is still due on the next start. Either way the game launches afterwards.
	 */
	private void onAdDismissed(SharedPreferences.Editor editor, boolean isImpression) {
		if (isImpression) {
			editor.putInt("for_quiz_interstitial_counter", 0).apply();
		} else {
			editor.putInt("for_quiz_interstitial_counter", preferences.getInt("for_quiz_interstitial_counter", 0) + 1).apply();
		}
		launchGame();
	}

	/**
	 * A mode and type pair with no match leaves the title as an empty string.
	 */
	public void updateTitle(){
		String title="";
		
		if (GameConfig.mode == 1) {
			if (GameConfig.type == 3)
				title = getResources().getString(StringIds.challengeScrambleTitle);
			else if (GameConfig.type == 1)
				title = getResources().getString(StringIds.challengeGuessTitle);
		} else {
			
			if (GameConfig.type == 1)
				title = getResources().getString(StringIds.scrambleTitle);
			else if (GameConfig.type == 2)
				title = getResources().getString(StringIds.guessTitle);
		}
		
		setupActionBar(title, null, null, true);
	}

	/**
	 * The start button is disabled first, so a second tap before finish takes effect cannot start
	 * another game. In challenge mode only type 3 opens the scramble game, and in normal mode only
	 * type 1 does; every other type opens the guess game.
	 */
	private void launchGame(){

		startButton.setEnabled(false);
		Intent intent;
		
		if (GameConfig.mode == 1) {
			if (GameConfig.type == 3)
				intent = new Intent(ScrambleActivity.this, ScrambleGameActivity.class);
			else
				intent = new Intent(ScrambleActivity.this, GuessGameActivity.class);
		} else {
			
			if (GameConfig.type == 1)
				intent = new Intent(ScrambleActivity.this, ScrambleGameActivity.class);
			else
				intent = new Intent(ScrambleActivity.this, GuessGameActivity.class);
		}
		
		// The game receives the count under "no_of_words" and the level as 1 to 3. Finishing
		// removes this screen, so going back from the game does not return here.
		intent.putExtra("no_of_words", wordCount);
		intent.putExtra("level", level);
		startActivity(intent);
		finish();
	
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * wordCount follows the seek bar directly. At progress 0 the start button is hidden, so a
	 * round with no words cannot be started from here.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		wordCount = progress;
		try {
			if (progress == 0)
				startButton.setVisibility(View.INVISIBLE);
			else
				startButton.setVisibility(View.VISIBLE);
			
			countText.setText(wordCount + "  ");
		} catch (Exception e) {
		}
	
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

}
