/*
 * Runs a timed fill-in-the-blank homonym quiz: each question shows a sentence with its correct
 * word blanked out and two or three word options. onCreate loads and shuffles the homonym list,
 * sets questionIndex to the requested count minus one, and calls advanceQuestion, which shows
 * questions through showQuestion until questionIndex reaches -1. showQuestion starts a Timer whose
 * ticks run onSecondTick on the UI thread; that method counts ten seconds down and attaches the
 * option and Skip listeners. Every answer, skip or timeout decrements questionIndex and posts
 * advanceQuestion after 500 ms. At -1 the score card opens, or a replay dialog if every question
 * was skipped.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.resources.AnimIds;
import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.LayoutIds;
import app.resources.RawIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import app.storage.AppUtils;
import app.storage.DictionaryDatabase;

import app.notify.util.AnalyticsHelper;
import app.notify.util.SoundPlayer;

import compat.DrawableUtils;

import app.model.PassageHomonym;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

public class HomonymQuizActivity extends ActionBarImplementation {
	private TextView questionText;
	private TextView totalCountText;
	private TextView questionNumberText;
	private Button playButton;
	private TextView timerText;
	private Button skipButton;
	private Button soundButton;
	private Button pauseButton;
	private int playState = 1; // 0 is pause, 1 is play
	private ImageView overlayImage;
	private int selectedIndex = -1;
	/**
	 * Index into questions of the question on screen; counts down from totalQuestions - 1, and -1
	 * means all are done.
	 */
	private int questionIndex = 0;
	private Timer countdownTimer;
	/**
	 * Reset to 10 for each question; each tick shows it and then decrements it.
	 */
	private int secondsLeft = 10;
	private int pendingCount = 0;
	private TextView[] optionViews;
	private int totalQuestions = 0;
	private int currentNumber = 0;
	/**
	 * Counts Skip presses and timeouts alike; if it equals totalQuestions the replay dialog
	 * replaces the score card.
	 */
	private int skippedCount = 0;
	private int wrongCount = 0;
	private LinearLayout thirdOptionLayout = null;
	private int optionIds[] = { ResourceIds.optionOne, ResourceIds.optionTwo,
			ResourceIds.optionThree };

	private ArrayList questions = null;
	/**
	 * Read by the timer task off the UI thread; while true, ticks are dropped, so secondsLeft
	 * holds its value.
	 */
	private boolean paused = false;
	/**
	 * onResume also runs right after onCreate; this flag keeps that first call from showing the
	 * pause overlay.
	 */
	private boolean firstResume = true;
	private SoundPlayer soundPlayer;
	private boolean soundOn = false;
	private SharedPreferences prefs;
	private boolean premium = false;

	/**
	 * With secondsLeft starting at 10, ticks show 10 down to 1 and the eleventh tick finds 0 and
	 * times the question out, about 10.5 s after showQuestion started the timer.
	 */
	private void onSecondTick() {
		// A tick queued before the timer was cancelled finds skip off and does nothing, so a
		// question that was answered, skipped or timed out is not ended twice.
		if (!skipButton.isEnabled()) {
			return;
		}
		/*******************************************************************
		 * Waiting timer check
		 ******************************************************************/
		if (secondsLeft <= 0) {
			secondsLeft = 0;
			skipButton.setEnabled(false);
		
			// -- disable all options
			for (int i = 0; i < optionViews.length; i++) {
				optionViews[i].setEnabled(false);
				if (optionViews[i].getText().toString().equalsIgnoreCase(((PassageHomonym) questions.get(questionIndex)).getCorrectWord())) {
					optionViews[i].setBackgroundResource(DrawableRes.correctAnswer);
				}
			}
			countdownTimer.cancel();
			
			skippedCount++;
			// Every ending path lowers questionIndex by one before advanceQuestion runs;
			// advanceQuestion itself never changes it.
			questionIndex--;
			
            Handler handler2 = new Handler();
            final Runnable r = new Runnable() {
                public void run() {
                    advanceQuestion();
                }
            };
            // The 500 ms delay leaves the marked answer visible before the next question replaces
            // it.
            handler2.postDelayed(r, 500);
			
			
			
		} else {
			timerText.setText("" + secondsLeft);
			secondsLeft--;
		}

		/*******************************************************************
		 * Option click handling
		 ******************************************************************/

		optionViews[0].setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				if (playState == 1) {
					skipButton.setEnabled(false);
					countdownTimer.cancel();
					// -- disable all options
					for (int i = 0; i < optionViews.length; i++) {
						optionViews[i].setEnabled(false);
					}

					// Option text was capitalized by showQuestion, so the match against the stored
					// word ignores case.
					if(optionViews[0].getText().toString().equalsIgnoreCase(((PassageHomonym) questions.get(questionIndex)).getCorrectWord())){
						optionViews[0].setBackgroundResource(DrawableRes.correctAnswer);
						if (soundOn) {
							soundPlayer.play(RawIds.correctSound);
							}
						questionIndex--;

			            Handler handler2 = new Handler();
			            final Runnable r = new Runnable() {
			                public void run() {
			                    advanceQuestion();
			                }
			            };
			            handler2.postDelayed(r, 500);
					}else {
						// On a wrong pick the right option is marked first, then the clicked one
						// is marked wrong.
						for(int i=0;i< optionViews.length;i++){							
							  if(optionViews[i].getText().toString().equalsIgnoreCase(((PassageHomonym) questions.get(questionIndex)).getCorrectWord())){
                              optionViews[i].setBackgroundResource(DrawableRes.correctAnswer); }
						}
						optionViews[0].setBackgroundResource(DrawableRes.wrongAnswer);
						if (soundOn) {
							soundPlayer.play(RawIds.wrongSound);
							}

						wrongCount++;
						questionIndex--;

			            Handler handler2 = new Handler();
			            final Runnable r = new Runnable() {
			                public void run() {
			                    advanceQuestion();
			                }
			            };
			            handler2.postDelayed(r, 500);
					}
				}
			}
		});

		// Same handling as the first option, for the second view.
		optionViews[1].setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				if (playState == 1) {
					skipButton.setEnabled(false);
					countdownTimer.cancel();
					// -- disable all options
					for (int i = 0; i < optionViews.length; i++) {
						optionViews[i].setEnabled(false);
					}


					if(optionViews[1].getText().toString().equalsIgnoreCase(((PassageHomonym) questions.get(questionIndex)).getCorrectWord())){
						optionViews[1].setBackgroundResource(DrawableRes.correctAnswer);
						if (soundOn) {
							soundPlayer.play(RawIds.correctSound);
							}
						questionIndex--;
						
			            Handler handler2 = new Handler();
			            final Runnable r = new Runnable() {
			                public void run() {
			                    advanceQuestion();
			                }
			            };
			            handler2.postDelayed(r, 500);
					}else {
						for(int i=0;i< optionViews.length;i++){							
							  if(optionViews[i].getText().toString().equalsIgnoreCase(((PassageHomonym) questions.get(questionIndex)).getCorrectWord())){
                               optionViews[i].setBackgroundResource(DrawableRes.correctAnswer); }
						}
						optionViews[1].setBackgroundResource(DrawableRes.wrongAnswer);
						if (soundOn) {
							soundPlayer.play(RawIds.wrongSound);
							}

						wrongCount++;
						questionIndex--;

			            Handler handler2 = new Handler();
			            final Runnable r = new Runnable() {
			                public void run() {
			                    advanceQuestion();
			                }
			            };
			            handler2.postDelayed(r, 500);
					}
				}

			}
		});

		// Same handling as the first option, for the third view.
		optionViews[2].setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				if (playState == 1) {
					skipButton.setEnabled(false);
					countdownTimer.cancel();
					// -- disable all options
					for (int i = 0; i < optionViews.length; i++) {
						optionViews[i].setEnabled(false);
					}

					if(optionViews[2].getText().toString().equalsIgnoreCase(((PassageHomonym) questions.get(questionIndex)).getCorrectWord())){
						optionViews[2].setBackgroundResource(DrawableRes.correctAnswer);
						if (soundOn) {
							soundPlayer.play(RawIds.correctSound);
							}
						questionIndex--;
						
			            Handler handler2 = new Handler();
			            final Runnable r = new Runnable() {
			                public void run() {
			                    advanceQuestion();
			                }
			            };
			            handler2.postDelayed(r, 500);
					}else {
						for(int i=0;i< optionViews.length;i++){							
							  if(optionViews[i].getText().toString().equalsIgnoreCase(((PassageHomonym) questions.get(questionIndex)).getCorrectWord())){
                            optionViews[i].setBackgroundResource(DrawableRes.correctAnswer); }
						}
						optionViews[2].setBackgroundResource(DrawableRes.wrongAnswer);
						if (soundOn) {
							soundPlayer.play(RawIds.wrongSound);
							}

						wrongCount++;
						questionIndex--;

			            Handler handler2 = new Handler();
			            final Runnable r = new Runnable() {
			                public void run() {
			                    advanceQuestion();
			                }
			            };
			            handler2.postDelayed(r, 500);
					}
				}

			}
		});

		/*******************************************************************
		 * Do on the Skip button
		 ******************************************************************/
		skipButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// Skip adds to skippedCount like a timeout but marks no answer; the delayed
				// runnable cancels the timer once more before advancing.
				if (playState == 1) {
					skipButton.setEnabled(false);
					skippedCount++;

					// -- disable all options
					for (int i = 0; i < optionViews.length; i++) {
						optionViews[i].setEnabled(false);
					}
					countdownTimer.cancel();
					questionIndex--;
					 Handler handler = new Handler();
				        final Runnable r = new Runnable() {
				            public void run() {
				                countdownTimer.cancel();
								advanceQuestion();
				            }
				        };
				        handler.postDelayed(r, 500);


				}

			}
		});

	}

	/**
	 * Chooses from questionIndex alone: -1 ends the quiz, anything lower only stops the timer, and
	 * any other value re-enables the controls and shows the question at questionIndex.
	 */
	private void advanceQuestion() {
		// An advance posted before the user left the quiz does nothing.
		if (isFinishing() || isDestroyed()) {
			return;
		}

		// -- all questions done
		if (questionIndex == -1) {
			// Clickability is turned off and the timer stopped before the screen is left.
			for(int i = 0; i < 2; i++) { 
				optionViews[i].setClickable(false);
			}
			skipButton.setClickable(false);
			countdownTimer.cancel();
			// Example: 5 questions with 2 skipped and 1 wrong go to the score card as
			// number_of_qus 5, skipped 2, wrongAns 1, along with the current sound setting and the
			// staples and subcatId extras this screen received.
			if (skippedCount != totalQuestions) {
				Intent intent = new Intent(this, HomonymScoreCardActivity.class);
				intent.putExtra("number_of_qus", totalQuestions);
				intent.putExtra("skipped", skippedCount);
				intent.putExtra("wrongAns", wrongCount);
				
				intent.putExtra("staples",
						getIntent().getBooleanExtra("staples", false));
				intent.putExtra("subcatId",
						getIntent().getIntExtra("subcatId", -1));
				intent.putExtra("sound", soundOn);
				finish();
				startActivity(intent);

			} else {
				// With every question skipped there is nothing to score, so a dialog that can't be
				// cancelled offers a replay or closing the quiz.
				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				dialog.setCancelable(false);
				// -- setting custom dialog view
				TextView dialogTitle = new TextView(this);
				dialogTitle.setText(StringIds.allSkippedTitle);
				dialogTitle.setBackgroundColor(getResources().getColor(ColorRes.dialogTitleBackground));
				dialogTitle.setPadding(10, 10, 10, 10);
				dialogTitle.setGravity(android.view.Gravity.CENTER);
				dialogTitle.setTextColor(Color.WHITE);
				dialogTitle.setTextSize(20);
				dialog.setCustomTitle(dialogTitle);
				dialog.setMessage(StringIds.allSkippedMessage);
				dialog.setInverseBackgroundForced(true);

				// -- setting option buttons
				dialog.setPositiveButton("Play Again",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								// Play Again starts a fresh instance with the same count,
								// forwarded extras and current sound setting, then closes this
								// one.
								Intent intent = new Intent(
										HomonymQuizActivity.this,
										HomonymQuizActivity.class);
								intent.putExtra("number_of_qus", totalQuestions);
								intent.putExtra("staples", getIntent()
										.getBooleanExtra("staples", false));
								intent.putExtra("subcatId", getIntent()
										.getIntExtra("subcatId", -1));
								intent.putExtra("sound", soundOn);
								startActivity(intent);
								finish();

							}
						});
				dialog.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								finish();
							}
						});

				// The dialog's message view is looked up only after show() so it can be centred.
				Dialog d = dialog.show();
				TextView messageText = (TextView) d
						.findViewById(android.R.id.message);
				messageText.setGravity(Gravity.CENTER);
				d.show();

			}

		} else if (questionIndex < -1) {
			countdownTimer.cancel();

		} else {
			for (int i = 0; i < optionViews.length; i++) {
				optionViews[i].setEnabled(true);
			}
			skipButton.setEnabled(true);
			showQuestion();
		}
	}

	/**
	 * Fills the views for the question at questionIndex and starts a new countdown timer; each
	 * path that reaches here has already cancelled the previous one.
	 */
	private void showQuestion() {
		ArrayList list = new ArrayList();
		String correctAns = ((PassageHomonym) questions.get(questionIndex)).getCorrectWord();
		
		String op1 = ((PassageHomonym) questions.get(questionIndex)).getFirstAlternative();
		String op2 = ((PassageHomonym) questions.get(questionIndex)).getSecondAlternative();

		list.add(correctAns);
		list.add(op1);
		// An empty second alternative makes a two-option question: the third row is hidden and its
		// old text cleared.
		if(!op2.equalsIgnoreCase("")){
		  list.add(op2);		
		  thirdOptionLayout.setVisibility(View.VISIBLE);	
		}else{
			thirdOptionLayout.setVisibility(View.GONE);
			optionViews[2].setText("");
		}
		
		// Shuffling puts the correct word in a random option view.
		Collections.shuffle(list);
		// Example: with 5 questions, questionIndex 4 shows as question 1 and questionIndex 0 as
		// question 5.
		currentNumber = totalQuestions - questionIndex;
		questionNumberText.setText(Integer.toString(currentNumber));

		for (int i = 0; i < optionIds.length; i++) {
			optionViews[i].setBackgroundResource(DrawableRes.optionDefault);
				
		}

		// -- blank out the correct word in the sentence
		String sentence = ((PassageHomonym) questions.get(questionIndex)).getSentence();
		// Both the capitalized and the stored form are blanked; for "bear", "Bear with the bear"
		// becomes ten underscores, " with the ", then eleven underscores. charAt(0) needs a
		// non-empty correct word.
		String upperCaseWord=Character.toString(correctAns.charAt(0)).toUpperCase() + correctAns.substring(1) ;
		String text = sentence.replace(upperCaseWord, "__________");
		text = text.replace(correctAns, "___________");
		questionText.setText(text);
		
		for (int i = 0; i < list.size(); i++) {
			// Labels get an upper-case first letter; answers are compared ignoring case, so this
			// does not affect scoring.
			String optionLabel = Character.toString(((String) list.get(i)).charAt(0)).toUpperCase() + ((String) list.get(i)).substring(1);
			optionViews[i].setText(optionLabel);			
		}

		secondsLeft = 10;
		countdownTimer = new Timer();
		// The timer thread only posts onSecondTick to the UI thread, where all view and count
		// changes happen; the first tick comes after 500 ms, then one every second.
		countdownTimer.scheduleAtFixedRate(new TimerTask() {

			@Override
			public void run() {
				if (!paused) {
					runOnUiThread(new Runnable() {

						public void run() {
							onSecondTick();
						}
					});
				}
			}
		}, 500, 1000);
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
		// When launchState is 0 the app is restarted and the rest of onCreate is skipped.
		if (SplashActivity.launchState == 0) {
			AppUtils.restartApp(this);
			finish();
			return;
		}
		overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
		setContentView(LayoutIds.homonymQuiz);
		setupActionBar(HomonymQuizActivity.this,
				ResourceIds.toolbar);
		setupActionBar(getString(StringIds.homonymQuizTitle),
				null, null, true);

		showSearch = showOptionsMenu = Boolean.FALSE;

		questionText = (TextView) findViewById(ResourceIds.questionText);
		questionText.setMovementMethod(new ScrollingMovementMethod());
		totalCountText = (TextView) findViewById(ResourceIds.totalQuestionsLabel);
		questionNumberText = (TextView) findViewById(ResourceIds.questionNumberLabel);
		playButton = (Button) findViewById(ResourceIds.playButton);
		timerText = (TextView) findViewById(ResourceIds.timerLabel);
		skipButton = (Button) findViewById(ResourceIds.skipButton);
		soundButton = (Button) findViewById(ResourceIds.soundButton);
		pauseButton = (Button) findViewById(ResourceIds.pauseButton);
		overlayImage = (ImageView) findViewById(ResourceIds.pauseOverlay);
		timerText.setBackground(DrawableUtils.getDrawable(HomonymQuizActivity.this,DrawableRes.timerBackground));
		soundButton.setBackground(DrawableUtils.getDrawable(HomonymQuizActivity.this,DrawableRes.soundOn));
		pauseButton.setBackground(DrawableUtils.getDrawable(HomonymQuizActivity.this,DrawableRes.pauseIcon));
		skipButton.setBackground(DrawableUtils.getDrawable(HomonymQuizActivity.this,DrawableRes.skipIcon));
		
		
		thirdOptionLayout = (LinearLayout) findViewById(ResourceIds.thirdOptionLayout);
		
		// -- getting references to views
		optionViews = new TextView[3];
		for (int i = 0; i < optionIds.length; i++) {
			optionViews[i] = (TextView) findViewById(optionIds[i]);
		}

		soundPlayer = new SoundPlayer(this);

		prefs = getSharedPreferences("myPref", 0);
		// The premium flag is passed to getHomonyms and decides which homonyms are loaded.
		premium = prefs.getBoolean("ispremium", false);

		/*******************************************************************
		 * Initializations
		 ******************************************************************/
		questionIndex = getIntent().getIntExtra("number_of_qus", 1);
		totalCountText.setText("" + questionIndex);

		questions = DictionaryDatabase.getInstance().getHomonyms(premium);
		Collections.shuffle(questions);

		totalQuestions = questionIndex;
		questionIndex = totalQuestions - 1;

		// The first question is shown before the play, sound and pause listeners are attached.
		advanceQuestion();

		playButton.setOnClickListener(new View.OnClickListener() {

			// Resuming re-enables every control and clears paused, so ticks carry on from the held
			// secondsLeft.
			public void onClick(View v) {
				enableControls();
				overlayImage.setVisibility(View.INVISIBLE);
				playButton.setVisibility(View.INVISIBLE);
				paused = false;
				playState = 1;
			}
		});

		/*******************************************************************
		 * Initial sound state
		 ******************************************************************/
		soundOn = prefs.getBoolean("sound", true);
		soundOn = getIntent().getBooleanExtra("sound", soundOn);

		if (soundOn) {
			soundButton.setBackground(DrawableUtils.getDrawable(HomonymQuizActivity.this,DrawableRes.soundOn));
			soundPlayer.play(RawIds.startSound);
		} else {
			soundButton.setBackground(DrawableUtils.getDrawable(HomonymQuizActivity.this,DrawableRes.soundOff));
		}

		/*******************************************************************
		 * Sound button configurations
		 ******************************************************************/

		soundButton.setOnClickListener(new View.OnClickListener() {

			// Toggling changes soundOn only for this screen and the intents it starts; it is not
			// written to preferences.
			public void onClick(View arg0) {
				if (soundOn) {
					soundOn = false;
					soundButton.setBackground(DrawableUtils.getDrawable(HomonymQuizActivity.this,DrawableRes.soundOff));
				} else {
					soundOn = true;
					soundButton.setBackground(DrawableUtils.getDrawable(HomonymQuizActivity.this,DrawableRes.soundOn));
				}
			}
		});

		pauseButton.setOnClickListener(new View.OnClickListener() {

			// Pausing disables all controls and sets playState to 0, which the option and Skip
			// handlers check, and ticks are dropped, so time stops.
			public void onClick(View arg0) {

				disableControls();
				overlayImage.setVisibility(View.VISIBLE);
				playButton.setVisibility(View.VISIBLE);
				paused = true;
				playState = 0;

			}
		});

	}

	@Override
	public void onDestroy() {
		try {
			// Cancelling the timer stops its thread from posting ticks after the activity is gone.
			if (countdownTimer != null) {
				countdownTimer.cancel();
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Leaving the screen freezes the countdown; onResume does not clear paused, so it stays
		// frozen until play is pressed.
		paused = true;
	}

	@Override
	public void onResume() {
		if (firstResume) {
			firstResume = false;
		} else {
			// On each later resume the overlay and play button appear, so the user restarts the
			// frozen countdown with play.
			overlayImage.setVisibility(View.VISIBLE);
			playButton.setVisibility(View.VISIBLE);
		}
		super.onResume();
	}

	@Override
	protected void onStart() {
		try {
			// A failure to log the analytics event is printed and ignored so the screen still
			// starts.
			AnalyticsHelper.getInstance(HomonymQuizActivity.this).logCustomEvent(
					"Homonym Quiz View");	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Used by pause; enableControls undoes it when play is pressed.
	 */
	void disableControls() {
		for (int i = 0; i < optionViews.length; i++) {
			optionViews[i].setEnabled(false);
		}
		skipButton.setEnabled(false);
	
		soundButton.setEnabled(false);

		pauseButton.setEnabled(false);
	}

	void enableControls() {
		for (int i = 0; i < optionViews.length; i++) {
			optionViews[i].setEnabled(true);
		}
		skipButton.setEnabled(true);
		soundButton.setEnabled(true);
		pauseButton.setEnabled(true);
	}
}
