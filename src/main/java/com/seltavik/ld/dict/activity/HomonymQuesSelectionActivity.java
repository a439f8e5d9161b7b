/*
 * Lets the user pick how many questions a homonym quiz will have, then opens the quiz. onCreate
 * seeds the seek bar and count label from the "ques" preference, falling back to 5 when it is
 * missing or not positive. Seek bar moves keep questionCount and the label in step. The start
 * button passes questionCount as "number_of_qus" to one of two quiz screens, chosen by the
 * "toPage" extra, and closes this screen.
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

import app.resources.AnimIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import app.storage.AppUtils;

public class HomonymQuesSelectionActivity extends ActionBarImplementation implements SeekBar.OnSeekBarChangeListener {

	private SharedPreferences prefs;
	private Button startButton;
	private TextView questionCountText;
	private SeekBar seekBar;
	private int savedQuestionCount;
	private boolean singleHomonymQuiz = false;
	private TextView titleLabel;
	private TextView sentencesLabel;

	private int questionCount = 5;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.init();
		// When launchState is 0 the app is restarted instead of building this screen, and the
		// early return keeps the rest of onCreate from running.
		if (SplashActivity.launchState == 0) {
			AppUtils.restartApp(this);
			finish();
			return;
		}
		overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
		setContentView(LayoutIds.homonymQuesSelection);
		setupActionBar(HomonymQuesSelectionActivity.this,ResourceIds.toolbar);
		setupActionBar("Homonym Quiz", null, null, true);
		showSearch = showOptionsMenu = Boolean.FALSE;
		seekBar = (SeekBar) findViewById(ResourceIds.questionSeekBar);
		startButton = (Button) findViewById(ResourceIds.startQuizButton);
		questionCountText = (TextView) findViewById(ResourceIds.questionCountLabel);


		titleLabel=(TextView) findViewById(ResourceIds.selectionTitleLabel);
		titleLabel.setText(getResources().getString(StringIds.selectionTitle));

		sentencesLabel=(TextView) findViewById(ResourceIds.sentencesLabel);
		sentencesLabel.setText("Sentences");

		// True sends the user to HomonymQuizActivity; false or an absent extra picks
		// HomonymMultipleQuizActivity.
		singleHomonymQuiz = getIntent().getBooleanExtra("toPage", false);
		prefs = getSharedPreferences("myPref", 0);

		savedQuestionCount = prefs.getInt("ques", 0);

		// The progress is set before this activity is registered as the listener, so
		// onProgressChanged does not run here and the label and questionCount are set by hand.
		if (savedQuestionCount <= 0) {
			seekBar.setProgress(5);
			questionCountText.setText(" 5  ");
			questionCount = 5;
		}else {
			seekBar.setProgress(savedQuestionCount);
			questionCountText.setText(" " + savedQuestionCount + "  ");
			questionCount = savedQuestionCount;
		}

		seekBar.setOnSeekBarChangeListener(this);

		startButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startQuiz();
			}
		});
	}

	/**
	 * Both quiz screens get the same "number_of_qus" extra, and finishing removes this screen from
	 * the back stack.
	 */
	private void startQuiz() {
		if (singleHomonymQuiz == true) {
			Intent intent = new Intent(this, HomonymQuizActivity.class);
			intent.putExtra("number_of_qus", questionCount);
			startActivity(intent);
			finish();
		}else {
			Intent intent = new Intent(this, HomonymMultipleQuizActivity.class);
			intent.putExtra("number_of_qus", questionCount);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		questionCount = progress;
		try {
			// A progress of 0 hides the start button, so a quiz with no questions can't be
			// started; any other value shows it again.
			if (progress == 0) {
				startButton.setVisibility(View.INVISIBLE);
			} else {
				startButton.setVisibility(View.VISIBLE);
			}
			questionCountText.setText(questionCount + "  ");

		} catch (Exception e) {
		}

	};

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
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
