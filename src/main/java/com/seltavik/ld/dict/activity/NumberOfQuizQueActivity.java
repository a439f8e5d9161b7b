/*
 * Lets the user choose how many quiz questions to take with a seek bar, then draws that many
 * random entity ids from the dictionary database and opens either the single-answer or the
 * multiple-answer quiz screen with them. onCreate reads the premium flag and saved question count
 * from the "myPref" preferences, and reads the mode and sub-category from the launching intent.
 * onProgressChanged keeps quizCount in step with the bar, and startQuiz uses both. When the
 * database returns fewer ids than requested, a dialog either closes the screen (none found) or
 * asks whether to continue with the smaller set.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.resources.ColorRes;
import resources.LayoutIds;
import app.resources.ResourceIds;
import resources.StringIds;
import app.storage.AppUtils;
import app.storage.DictionaryDatabase;

import java.util.ArrayList;

public class NumberOfQuizQueActivity extends ActionBarImplementation implements
		SeekBar.OnSeekBarChangeListener {

	private SeekBar seekBar;
	private TextView selectedCount;
	private Button startQuizButton;
	/**
	 * Starts at 5, is replaced in onCreate by the saved count, and is replaced again on every seek
	 * bar move; startQuiz passes it to the database as the number of ids wanted.
	 */
	private int quizCount = 5;
	private SharedPreferences prefs;
	private boolean isPremium = false;
	private int savedQuesCount = 0;
	private boolean singleMode;
	/**
	 * Kept as a field because the dialog's "Yes" listener reads it after startQuiz has returned.
	 */
	private ArrayList<Integer> quizIds;
	/**
	 * onCreate overwrites this with the "SubCatId" intent extra, which gives -1 when the extra is
	 * absent.
	 */
	private int subCatId = 0;

	private void startQuiz() {

		quizIds = DictionaryDatabase.getInstance().getRandomEntityIds(
				subCatId, quizCount, isPremium);
		// A short result opens the dialog: asking for 10 and getting 4 takes the "fewer" branch,
		// and getting 0 takes the "no quiz" branch.
		if (quizIds.size() < quizCount) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setCancelable(false);
			TextView titleTV = new TextView(this);
			titleTV.setText(StringIds.quizAlertTitle);
			titleTV.setBackgroundColor(getResources().getColor(ColorRes.dialogTitleBackground));
			titleTV.setPadding(10, 10, 10, 10);
			titleTV.setGravity(Gravity.CENTER);
			titleTV.setTextColor(Color.WHITE);
			titleTV.setTextSize(20);
			dialog.setCustomTitle(titleTV);

			// With no ids, the only button dismisses the dialog and closes the screen without
			// starting any quiz.
			if (quizIds.size() == 0) {

				dialog.setMessage(StringIds.noQuizMessage);
				dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						arg0.dismiss();
						finish();
					}
				});
			} else {

				dialog.setMessage(StringIds.fewerQuizMessage);
				dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						if (singleMode == true) {
							Intent intent = new Intent(
									NumberOfQuizQueActivity.this,
									QuizActivity.class);
							intent.putIntegerArrayListExtra("quizId", quizIds);
							// The real list size is passed rather than quizCount, so in the
							// example above the quiz screen is told 4 questions, not 10.
							intent.putExtra("number_of_qus", quizIds.size());
							startActivity(intent);
						} else {
							Intent intent = new Intent(
									NumberOfQuizQueActivity.this,
									MultilpeQuizActivity.class);
							intent.putIntegerArrayListExtra("quizId", quizIds);
							intent.putExtra("number_of_qus", quizIds.size());
							startActivity(intent);

						}
						// Closing this screen after the launch means going back from the quiz
						// skips the count selection.
						NumberOfQuizQueActivity.this.finish();

					}
				});

				// "No" only dismisses the dialog, so the user stays here and can choose a smaller
				// count.
				dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
			}
			// The message view is looked up only after show(), because the dialog's views are
			// created when it is shown; it is then centred.
			Dialog ad = dialog.show();

			TextView textView = (TextView) ad.findViewById(android.R.id.message);
			textView.setGravity(Gravity.CENTER);
			ad.show();
		} else {
			// No dialog is needed here because the list was not shorter than requested, so the
			// requested count is passed on.
			if (singleMode == true) {
				Intent intent = new Intent(NumberOfQuizQueActivity.this,
						QuizActivity.class);
				intent.putIntegerArrayListExtra("quizId", quizIds);
				intent.putExtra("number_of_qus", quizCount);
				startActivity(intent);
			} else {
				Intent intent = new Intent(NumberOfQuizQueActivity.this,
						MultilpeQuizActivity.class);
				intent.putIntegerArrayListExtra("quizId", quizIds);
				intent.putExtra("number_of_qus", quizCount);
				startActivity(intent);
			}
			finish();
		}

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
		// When launchState is 0, startup is routed back through the splash screen, and this screen
		// closes before any layout is set.
		if (SplashActivity.launchState == 0) {
			AppUtils.restartApp(NumberOfQuizQueActivity.this);
			finish();
			return;
		}

		setContentView(LayoutIds.activityNumberOfQuizQue);
		setupActionBar(this, ResourceIds.toolbar);
		showOptionsMenu = showSearch = false;
		seekBar = (SeekBar) findViewById(ResourceIds.quizSeekBar);
		startQuizButton = (Button) findViewById(ResourceIds.startQuizButton);
		selectedCount = (TextView) findViewById(ResourceIds.selectedCountText);
		prefs = getSharedPreferences("myPref", 0);

		isPremium = prefs.getBoolean("ispremium", false);
		savedQuesCount = prefs.getInt("ques", 0);

		// A missing "single" extra keeps the field's default of false, which selects the
		// multiple-answer quiz.
		singleMode = getIntent().getBooleanExtra("single", singleMode);
		subCatId = getIntent().getIntExtra("SubCatId", -1);

		if (singleMode == true) {
			setupActionBar(getString(StringIds.singleQuizTitle), null, null, true);
		} else {
			setupActionBar(getString(StringIds.multipleQuizTitle), null, null, true);
		}

		// A saved count of zero or less falls back to 5; otherwise the saved value is restored,
		// e.g. 12 sets the bar to 12 and the label to " 12".
		if (savedQuesCount <= 0) {
			seekBar.setProgress(5);
			selectedCount.setText(" 5");
			quizCount = 5;
		} else {
			seekBar.setProgress(savedQuesCount);
			selectedCount.setText(" " + savedQuesCount);
			quizCount = savedQuesCount;
		}

		// The listener is attached after the initial setProgress call, so restoring the saved
		// value does not go through onProgressChanged.
		seekBar.setOnSeekBarChangeListener(this);

		startQuizButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				startQuiz();
			}
		});
	}

	@Override
	public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {

		// Every move updates the requested count, including 0, which hides the start button so a
		// zero-question quiz cannot be started.
		quizCount = arg1;

		try {
			if (arg1 == 0) {
				startQuizButton.setVisibility(View.INVISIBLE);
			} else {
				startQuizButton.setVisibility(View.VISIBLE);
			}

			selectedCount.setText(" " + quizCount);
		} catch (Exception e) {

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

	@Override
	public void onStartTrackingTouch(SeekBar arg0) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar arg0) {
	}
}
