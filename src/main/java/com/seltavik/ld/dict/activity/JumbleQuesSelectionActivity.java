/*
 * Lets the player pick how many jumble questions to play before launching JumbleQuizActivity.
 * onCreate either hands over to the splash screen, or builds the screen and sets the seek bar from
 * the "ques" value in "myPref". That value falls back to 5 when it is 0 or below.
 * onProgressChanged keeps quesCount and the label in step with the bar and hides start at 0. Start
 * passes the count as "noOfQues" and finishes this screen.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.storage.AppUtils;

import res.Anims;
import res.Ids;
import res.Layouts;
import res.Strings;

public class JumbleQuesSelectionActivity extends ActionBarImplementation implements SeekBar.OnSeekBarChangeListener {


	private SeekBar quesSeekBar;
	private Button startButton;
	private TextView countLabel;
	private TextView titleLabel;
	private TextView typeLabel;
	/**
	 * Holds the count that startQuiz sends. onCreate sets it first, then each seek bar change
	 * overwrites it.
	 */
	private int quesCount = 5;
	private int savedQuesCount;

	private SharedPreferences prefs;

	private void startQuiz() {
		// The chosen count travels as "noOfQues", and this screen is finished so back does not
		// return to it.
		Intent startQuiz = new Intent(this,JumbleQuizActivity.class);
		startQuiz.putExtra("noOfQues",quesCount);
		startActivity(startQuiz);
		finish();
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppUtils.init();
		if(SplashActivity.launchState==0){
			AppUtils.restartApp(this);
			finish();
		}else	{
			// Applies the enter/exit animations for this screen's transition.
			overridePendingTransition(Anims.enter, Anims.exit);

			setContentView(Layouts.jumbleQuesSelection);
			setupActionBar(
					this, 
					Ids.toolbar);
			setupActionBar(
					getString(Strings.jumbleScreenTitle), null, null, true);

			showSearch = showOptionsMenu =  false;
			quesSeekBar = (SeekBar) findViewById(Ids.quesSeekBar);
			startButton = (Button) findViewById(Ids.startButton);
			countLabel = (TextView) findViewById(Ids.countLabel);
			titleLabel = (TextView) findViewById(Ids.titleLabel);
			titleLabel.setText(getResources().getString(Strings.jumbleHeading));
			typeLabel = (TextView) findViewById(Ids.typeLabel);
			typeLabel.setText("Sentences");
			
			prefs = getSharedPreferences("myPref",
					MODE_PRIVATE);
			
			// Restore the last chosen number of questions, default 5
			savedQuesCount = prefs.getInt("ques",0);
					
			// setProgress runs before the listener is attached, so onProgressChanged does not fire
			// here, which is why the label and quesCount are set directly. A stored 12 gives
			// progress 12 and label " 12  ".
			if (savedQuesCount <= 0) {
				quesSeekBar.setProgress(5);
				countLabel.setText(" " + 5 + "  ");
				quesCount = 5;
			}else {
				quesSeekBar.setProgress(savedQuesCount);
				countLabel.setText(" " + savedQuesCount + "  ");
				quesCount = savedQuesCount;
			}
			quesSeekBar.setOnSeekBarChangeListener(this);
			startButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					startQuiz();
				}
			});

		}


	}

	/**
	 * Every progress value becomes the new count. At 0 the start button turns invisible, so a
	 * zero-question quiz cannot start. Exceptions while updating the views are swallowed.
	 */
	@Override
	public void onProgressChanged(SeekBar s, int progress, boolean userTriggered) {

		quesCount = progress;
		try {
			if (progress == 0) {
				startButton.setVisibility(View.INVISIBLE);
			} else {
				startButton.setVisibility(View.VISIBLE);
			}

			countLabel.setText(quesCount + "  ");
		} catch (Exception e) {
			// will ignore
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar s) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar s) {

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
