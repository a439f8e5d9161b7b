/*
 * Shows a homonym quiz result as three bars and three counts: answered, correct and wrong. The
 * counts come from the intent extras "number_of_qus", "skipped" and "wrongAns". onCreate either
 * hands over to the splash screen or builds the screen, sizing each bar against a full height of
 * 280. The start button relaunches HomonymQuizActivity with the same question count and sound
 * flag, and a ButtonEnabler posted on a Handler re-enables the button one second after a press.
 * Leaving by back clears GameConfig.playCount.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.notify.util.AnalyticsHelper;

import compat.DrawableUtils;

import game.GameConfig;

import app.storage.AppUtils;
import app.storage.DataManager;

import res.Drawables;
import res.Ids;
import res.Layouts;

public class HomonymScoreCardActivity extends ActionBarImplementation{
	
	Button startQuizButton;
	
	private ImageView correctBar;
	private ImageView wrongBar;
	private ImageView totalBar;
	
	private TextView totalText;
	private TextView correctText;
	private TextView wrongText;
	private View footerView;
	private View separatorView;
	
	private LinearLayout barContainer;
	private RelativeLayout bannerLayout;
	private Bundle extras;
	private int correctCount =0;
	private int totalCount =0;
	private int wrongBarHeight =-1 ,correctBarHeight = -1,totalBarHeight=-1;
	private int percentScore = 0;
	private int numberOfQuestions = 0;
	private Button retryButton;
	private Boolean singleQuiz=false;

	private SharedPreferences prefs;

	/**
	 * Disables the button and schedules ButtonEnabler 1000 ms later. It forwards "number_of_qus"
	 * (default 0 here) and "sound" (default false) to the quiz, then finishes so the scorecard is
	 * not kept under the new quiz.
	 */
	private void startQuiz(View view) {
		startQuizButton.setEnabled(false);
		Runnable enableButton = new ButtonEnabler();
		new Handler().postDelayed(enableButton, 1000);
		Intent startQuiz = new Intent(this,HomonymQuizActivity.class);
		startQuiz.putExtra("number_of_qus", getIntent().getIntExtra("number_of_qus", 0));
		boolean checkSound = getIntent().getBooleanExtra("sound", false);
		startQuiz.putExtra("sound", checkSound);
		startActivity(startQuiz);
		finish();
	}
	
	
	/**
	 * Posted by startQuiz so the start button becomes usable again after the one-second delay.
	 */
	class ButtonEnabler implements Runnable {
		@Override
		public void run() {
			startQuizButton.setEnabled(true);
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Leaving by back resets GameConfig.playCount to 0.
		GameConfig.playCount = 0;
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.init();
		// A launchState of 0 hands over to the splash screen and finishes without building the screen.
		if(SplashActivity.launchState==0){
			AppUtils.restartApp(this);
			finish();
		}else{
			setContentView(Layouts.homonymScoreCard);
			setupActionBar(
					this, 
					Ids.toolbar);
			setupActionBar("Scorecard", null, null, true);

			showSearch = showOptionsMenu =  false;
			correctBar = (ImageView) findViewById(Ids.correctBar);
			wrongBar = (ImageView) findViewById(Ids.wrongBar);
			totalBar = (ImageView) findViewById(Ids.totalBar);
			bannerLayout = (RelativeLayout) findViewById(Ids.bannerLayout);
			// The banner, footer, retry button and separator all start hidden on this screen.
			bannerLayout.setVisibility(View.GONE);
			startQuizButton = (Button) findViewById(Ids.startQuizButton);
			totalText = (TextView) findViewById(Ids.totalText);
			correctText = (TextView) findViewById(Ids.correctText);
			wrongText = (TextView) findViewById(Ids.wrongText);
			retryButton = (Button) findViewById(Ids.retryButton);
			separatorView = (View) findViewById(Ids.separatorView);
			barContainer = (LinearLayout) findViewById(Ids.barContainer);
			footerView = (View) findViewById(Ids.footerView);
			footerView.setVisibility(View.GONE);
			retryButton.setVisibility(View.GONE);
			separatorView.setVisibility(View.GONE);
			extras = getIntent().getExtras();
			prefs = getSharedPreferences("myPref", 0);
			startQuizButton.setBackground(DrawableUtils.getDrawable(this, Drawables.startQuizButtonBackground));
			totalBar.setBackground(DrawableUtils.getDrawable(this, Drawables.totalBarBackground));
			correctBar.setBackground(DrawableUtils.getDrawable(this, Drawables.correctBarBackground));
			wrongBar.setBackground(DrawableUtils.getDrawable(this, Drawables.wrongBarBackground));
			barContainer.setBackground(DrawableUtils.getDrawable(this, Drawables.barContainerBackground));
			singleQuiz=getIntent().getBooleanExtra("singleQuiz", false);
			// The question count defaults to 1 here. Skipped questions are removed from the total,
			// so 10 questions with 2 skipped gives totalCount 8.
			numberOfQuestions = getIntent().getIntExtra("number_of_qus", 1);
			totalCount = numberOfQuestions- getIntent().getIntExtra("skipped", 0);
	
			
			// Correct answers are the answered total minus "wrongAns", so 8 answered with 3 wrong
			// gives 5 correct.
			if(singleQuiz){
				correctCount = totalCount - getIntent().getIntExtra("wrongAns",
						0);
			}else{
	
				correctCount = totalCount - getIntent().getIntExtra("wrongAns",
						0);
			}
	
	
			// With 5 of 8 correct this is round(62.5) = 63. A correct count of 0 or below gives 0
			// without dividing, which covers a total of 0.
			if (correctCount > 0) {
				percentScore = Math.round((float) correctCount / totalCount * 100.0F);
			}else{
				percentScore = 0;
			}
	
			// With nothing answered (totalCount below 1), the start button is hidden.
			if (totalCount < 1) {
				startQuizButton.setVisibility(View.GONE);
			}
			startQuizButton.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View startQuizButton) {
					startQuiz(startQuizButton);
				}
			});
	
			// The wrong count is not read from the intent; it is the difference, so it always
			// matches the two numbers above it.
			totalText.setText("" + totalCount);
			correctText.setText("" + correctCount);
			wrongText.setText("" + (totalCount - correctCount));
			// Bar heights are scaled against a full bar of 280
			if (correctCount == 0) {
				correctBarHeight = 0;
			} else {
				// With 5 of 8 correct, the correct bar is round(5 / 8 × 280) = 175.
				correctBarHeight = Math.round((float) correctCount / totalCount * 280.0F);
			}
	
			// When every answer is correct, including the case of 0 of 0, the wrong bar is 0 and
			// no division happens. Otherwise 3 wrong of 8 gives round(105.0) = 105.
			if (correctCount == totalCount) {
				wrongBarHeight = 0;
			} else {
				wrongBarHeight = Math.round((float) (totalCount - correctCount) / totalCount * 280.0F);
			}
	
			totalBarHeight = 280;
			
			
			// Each bar is 60 wide and its computed height, both in pixels as LayoutParams takes
			// them. Each bar is centred horizontally in its LinearLayout.
			LinearLayout.LayoutParams correctParams = new LinearLayout.LayoutParams(
					60, correctBarHeight);
			correctParams.gravity = Gravity.CENTER_HORIZONTAL;
			correctBar.setLayoutParams(correctParams);
	
			LinearLayout.LayoutParams wrongParams = new LinearLayout.LayoutParams(60,
					wrongBarHeight);
			wrongParams.gravity = Gravity.CENTER_HORIZONTAL;
			wrongBar.setLayoutParams(wrongParams);
			
			LinearLayout.LayoutParams totalParams = new LinearLayout.LayoutParams(60,
					totalBarHeight);
			totalParams.gravity = Gravity.CENTER_HORIZONTAL;
			totalBar.setLayoutParams(totalParams);
			// For a "staples" run where exactly one question was answered and it was correct, the
			// category in "subcatId" is reset through DataManager. The default is -1 when that
			// extra is absent.
			if(getIntent().getBooleanExtra("staples",false)){
				if(totalCount==1 && correctCount==1){
					DataManager.getInstance().resetCategory(getIntent().getIntExtra("subcatId", -1));
				}
			}
		}
	
	
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	
	@Override
	protected void onStart() {
		// Logs the scorecard view before super.onStart. Any exception is printed and does not stop
		// the screen.
		try {
			AnalyticsHelper.getInstance(this).logCustomEvent("Homonym Scorecard");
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
