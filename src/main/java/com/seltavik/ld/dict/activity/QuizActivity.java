/*
 * Runs a timed, four-option vocabulary quiz over a list of word ids passed in the launching
 * intent. onCreate sets questionIndex to the last position and calls showNextQuestion, which loads
 * that word's synonyms, antonyms and usage sentence and hands off to setupQuestion. setupQuestion
 * fills the options and starts a one-second Timer whose ticks run onTimerTick on the UI thread. An
 * answer, a skip or a timeout lowers questionIndex and calls showNextQuestion again after 500 ms.
 * When questionIndex reaches -1, the activity opens the score card, or shows a dialog if every
 * question was skipped or timed out.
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
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.notify.util.AnalyticsHelper;
import app.notify.util.SoundPlayer;
import app.resources.AnimIds;
import app.resources.ColorRes;
import app.resources.DrawableRes;
import resources.LayoutIds;
import resources.RawIds;
import app.resources.ResourceIds;
import resources.StringIds;
import app.storage.AppUtils;
import app.storage.DictionaryDatabase;
import app.storage.DictionaryManager;

import compat.DrawableUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class QuizActivity extends ActionBarImplementation {

	private TextView questionText;
	private TextView totalText, questionNumberText, timerText;
	private Button resumeButton, skipButton, soundButton, pauseButton;
	private TextView[] optionViews;
	/**
	 * Ids of all entries allowed for the premium flag, reshuffled for each question and used as
	 * the source of wrong options.
	 */
	private ArrayList wordPool;
	private LinearLayout overlayLayout;
	private ImageView overlayImage;

	private SoundPlayer soundPlayer;
	private SharedPreferences prefs;

	/**
	 * quizIds is consumed from its last position down to 0; stapleIds collects the id of each
	 * question answered wrongly.
	 */
	private ArrayList<Integer> quizIds, stapleIds;
	private Timer countdownTimer = new Timer();
	private Random random = new Random();

	/**
	 * Comma-split views of the raw strings, rebuilt for each question; an empty list means that
	 * question kind cannot be asked.
	 */
	private List synonyms, antonyms;
	private String antonymsRaw = "", synonymsRaw = "";

	private String sentence = "";

	private int singleQuizId = -1;
	/**
	 * Position in quizIds of the current question; it counts down, and -1 means every question has
	 * been handled.
	 */
	private int questionIndex = 0;
	/**
	 * Slot 0 to 3 that holds the right answer for the current question.
	 */
	private int correctIndex = -1;
	private int secondsLeft = 10;
	/**
	 * 0 is a fill-in-the-blank question, 1 a synonym question and 2 an antonym question.
	 */
	private int questionType = 0;
	private int totalQuestions = 0;
	private int questionNumber = 0;
	/**
	 * Counts both skips and timeouts; if it equals totalQuestions at the end, the score card is
	 * not opened.
	 */
	private int skippedCount = 0;
	private int[] optionIds = { ResourceIds.option1, ResourceIds.option2, ResourceIds.option3, ResourceIds.option4 };

	/**
	 * Also read on the timer thread; while true, ticks are dropped, so the countdown freezes.
	 */
	private boolean paused = false;
	/**
	 * Lets the first onResume after onCreate pass without showing the pause overlay.
	 */
	private boolean firstResume = true;
	private boolean soundEnabled = false;
	private boolean premium = false;

	/**
	 * 1 lets the option and skip handlers act; 0 (set by the pause button) makes them ignore
	 * clicks.
	 */
	private int inputEnabled = 1;

	/**
	 * Runs on the UI thread once per timer tick. It shows or ends the countdown and then attaches
	 * the option and skip click handlers again. Every path that ends the question disables skip,
	 * cancels the timer, lowers questionIndex and posts showNextQuestion after 500 ms, so the
	 * highlighted answer stays visible briefly.
	 */
	private void onTimerTick() {
		// A tick queued before the timer was cancelled finds skip off and does nothing, so a
		// question that was answered, skipped or timed out is not ended twice.
		if (!skipButton.isEnabled()) {
			return;
		}
		// With secondsLeft starting at 10, ticks at 0.5 s to 9.5 s display 10 down to 1, and the
		// tick at 10.5 s lands here.
		if (secondsLeft <= 0) {
			secondsLeft = 0;
			skipButton.setEnabled(false);

			for (int i = 0; i < optionViews.length; i++) {
				optionViews[i].setEnabled(false);
			}
			optionViews[correctIndex].setBackgroundResource(DrawableRes.correctAnswer);
			countdownTimer.cancel();
			// A timeout is counted like a skip and is not added to stapleIds.
			skippedCount++;
			questionIndex--;
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					showNextQuestion();
				}
			}, 500);
		} else {
			timerText.setText("" + secondsLeft);
			secondsLeft--;
		}
		// Each option handler compares its own slot with correctIndex: a miss marks both the right
		// slot and the clicked slot and records the word, and a hit only marks the right slot.
		optionViews[0].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (inputEnabled == 1) {
					skipButton.setEnabled(false);
					for (int i = 0; i < optionViews.length; i++) {
						optionViews[i].setEnabled(false);
					}
					countdownTimer.cancel();
					if (correctIndex != 0) {
						optionViews[correctIndex].setBackgroundResource(DrawableRes.correctAnswer);
						optionViews[0].setBackgroundResource(DrawableRes.wrongAnswer);
						if (soundEnabled) {
							soundPlayer.play(RawIds.wrongAnswerSound);
						}
						// This read must come before the decrement below, so that the recorded id
						// is the current question's.
						stapleIds.add((Integer) quizIds.get(questionIndex));
						questionIndex--;
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								showNextQuestion();
							}
						}, 500);
					} else {
						optionViews[correctIndex].setBackgroundResource(DrawableRes.correctAnswer);
						if (soundEnabled) {
							soundPlayer.play(RawIds.correctAnswerSound);
						}
						questionIndex--;

						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								showNextQuestion();

							}

						}, 500);

					}
				}
			}
		});
		optionViews[1].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (inputEnabled == 1) {

					skipButton.setEnabled(false);
					for (int i = 0; i < optionViews.length; i++) {
						optionViews[i].setEnabled(false);
					}
					countdownTimer.cancel();
					if (correctIndex != 1) {
						optionViews[correctIndex].setBackgroundResource(DrawableRes.correctAnswer);
						optionViews[1].setBackgroundResource(DrawableRes.wrongAnswer);
						if (soundEnabled) {
							soundPlayer.play(RawIds.wrongAnswerSound);
						}
						stapleIds.add((Integer) quizIds.get(questionIndex));
						questionIndex--;
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								showNextQuestion();

							}
						}, 500);
					} else {
						optionViews[correctIndex].setBackgroundResource(DrawableRes.correctAnswer);
						if (soundEnabled) {
							soundPlayer.play(RawIds.correctAnswerSound);
						}
						questionIndex--;
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								showNextQuestion();

							}
						}, 500);

					}
				}
			}
		});
		optionViews[2].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (inputEnabled == 1) {
					skipButton.setEnabled(false);
					for (int i = 0; i < optionViews.length; i++) {
						optionViews[i].setEnabled(false);
					}

					countdownTimer.cancel();
					if (correctIndex != 2) {
						optionViews[correctIndex].setBackgroundResource(DrawableRes.correctAnswer);
						optionViews[2].setBackgroundResource(DrawableRes.wrongAnswer);
						if (soundEnabled) {
							soundPlayer.play(RawIds.wrongAnswerSound);
						}
						stapleIds.add((Integer) quizIds.get(questionIndex));
						questionIndex--;
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								showNextQuestion();

							}
						}, 500);
					} else {
						optionViews[correctIndex].setBackgroundResource(DrawableRes.correctAnswer);
						if (soundEnabled) {
							soundPlayer.play(RawIds.correctAnswerSound);
						}
						questionIndex--;

						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								showNextQuestion();

							}
						}, 500);

					}
				}
			}
		});
		optionViews[3].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (inputEnabled == 1) {
					skipButton.setEnabled(false);
					for (int i = 0; i < optionViews.length; i++) {
						optionViews[i].setEnabled(false);
					}
					countdownTimer.cancel();
					if (correctIndex != 3) {
						optionViews[correctIndex].setBackgroundResource(DrawableRes.correctAnswer);
						optionViews[3].setBackgroundResource(DrawableRes.wrongAnswer);
						if (soundEnabled) {
							soundPlayer.play(RawIds.wrongAnswerSound);
						}
						stapleIds.add((Integer) quizIds.get(questionIndex));
						questionIndex--;
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								showNextQuestion();

							}
						}, 500);
					} else {
						optionViews[correctIndex].setBackgroundResource(DrawableRes.correctAnswer);
						if (soundEnabled) {
							soundPlayer.play(RawIds.correctAnswerSound);
						}
						questionIndex--;

						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								showNextQuestion();

							}
						}, 500);

					}
				}
			}
		});
		// Skipping counts toward skippedCount and shows no correct answer, unlike a timeout.
		skipButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (inputEnabled == 1) {
					skipButton.setEnabled(false);
					skippedCount++;
					for (int i = 0; i < optionViews.length; i++) {
						optionViews[i].setEnabled(false);
					}
					countdownTimer.cancel();
					questionIndex--;

					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							countdownTimer.cancel();
							showNextQuestion();
						}
					}, 500);
				}

			}
		});
	}

	/**
	 * Called once from onCreate and then after each answered, skipped or timed-out question. The
	 * value of questionIndex decides whether the quiz ends or the next word is loaded.
	 */
	private void showNextQuestion() {
		// A step posted before the user left the quiz does nothing.
		if (isFinishing() || isDestroyed()) {
			return;
		}
		// When no questions were requested, totalQuestions is 0 and the starting index is already
		// -1. skippedCount then equals totalQuestions, and the no-answer dialog appears at once.
		if (questionIndex == -1) {
			/* no question left in the Array set */
			for (int i = 0; i < 4; i++) {
				optionViews[i].setClickable(false);
			}
			skipButton.setClickable(false);
			countdownTimer.cancel();
			/* destroy the quiz */
			if (skippedCount != totalQuestions) {
				// The score card receives the asked ids, the wrongly answered ids and the skip
				// count, plus the settings needed to start the quiz again.
				Intent a = new Intent(QuizActivity.this, ScoreCardActivityToefl.class);
				a.putExtra("number_of_qus", totalQuestions);
				a.putExtra("skipped", skippedCount);
				a.putIntegerArrayListExtra("quizId", quizIds);
				a.putIntegerArrayListExtra("staplesId", stapleIds);

				a.putExtra("staples", getIntent().getBooleanExtra("staples", false));
				a.putExtra("subcatId", getIntent().getIntExtra("subcatId", -1));
				a.putExtra("sound", soundEnabled);
				finish();
				startActivity(a);
			} else {
				/* no question with answer */
				AlertDialog.Builder b = new AlertDialog.Builder(this);
				// The dialog can only be left through one of its two buttons.
				b.setCancelable(false);

				TextView titleTextView = new TextView(this);
				titleTextView.setText(StringIds.noAnswerTitle);
				titleTextView.setBackgroundColor(getResources().getColor(ColorRes.dialogTitleBackground));
				titleTextView.setPadding(10, 10, 10, 10); // Set Padding
															// 10px
				titleTextView.setGravity(Gravity.CENTER);
				titleTextView.setTextColor(Color.WHITE);
				titleTextView.setTextSize(20);

				b.setCustomTitle(titleTextView);
				b.setMessage(StringIds.noAnswerMessage);
				b.setInverseBackgroundForced(true);
				b.setPositiveButton("Play Again", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Play Again restarts the quiz with the same ids and count, and passes on
						// the current sound setting.
						Intent a = new Intent(QuizActivity.this, QuizActivity.class);
						a.putIntegerArrayListExtra("quizId", quizIds);
						a.putExtra("number_of_qus", totalQuestions);
						a.putExtra("staples", getIntent().getBooleanExtra("staples", false));
						a.putExtra("subcatId", getIntent().getIntExtra("subcatId", -1));
						a.putExtra("sound", soundEnabled);
						startActivity(a);
						finish();
					}
				});
				b.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				});
				// The message view exists only after show() has built the dialog, so it is looked
				// up and centred here.
				Dialog d = b.show();
				TextView messageText = (TextView) d.findViewById(android.R.id.message);
				messageText.setGravity(Gravity.CENTER);
				d.show();
			}
		} else if (questionIndex < -1) {
			// Any lower index only stops the timer; no screen is opened.
			countdownTimer.cancel();
		} else {
			// Re-enables the controls that the previous question's handler disabled.
			for (int i = 0; i < 4; i++) {
				optionViews[i].setEnabled(true);
			}
			skipButton.setEnabled(true);
			synonymsRaw = "";
			synonymsRaw = DictionaryDatabase.getInstance().getSynonym((Integer) quizIds.get(questionIndex));
			antonymsRaw = "";
			antonymsRaw = DictionaryDatabase.getInstance().getAntonym((Integer) quizIds.get(questionIndex));

			sentence = "";
			sentence = DictionaryDatabase.getInstance().getUsage((Integer) quizIds.get(questionIndex));

			try {
				synonyms = new ArrayList<>();
				if (synonymsRaw != null && !synonymsRaw.isEmpty()) {
					// Entries are split on commas with no trimming, so "a, b" yields "a" and " b".
					synonyms = Arrays.asList(synonymsRaw.split(","));
				}

				antonyms = new ArrayList<>();
				if (antonymsRaw != null && !antonymsRaw.isEmpty()) {
					antonyms = Arrays.asList(antonymsRaw.split(","));
				}
			} catch (Exception e) {
			}

			setupQuestion();
		}
	}

	/**
	 * Builds the current question from quizIds[questionIndex] and the lists prepared by
	 * showNextQuestion, then starts its countdown.
	 */
	private void setupQuestion() {
		// Reshuffling gives each question a different set of wrong options.
		Collections.shuffle(wordPool);

		// Example: with 5 questions the index runs from 4 to 0, so the displayed number runs from
		// 1 to 5.
		questionNumber = (totalQuestions - questionIndex);
		questionNumberText.setText(Integer.toString(questionNumber));
		for (int i = 0; i < optionIds.length; i++) {
			optionViews[i].setBackgroundResource(DrawableRes.optionDefault);
		}
		for (int i = 0; i < 4; i++) {
			// Each pass overwrites correctIndex, so only the last draw decides the slot.
			correctIndex = random.nextInt(4);
		}
		questionType = random.nextInt(3);
		// A fill-in-the-blank question (type 0) is possible only when the word has both synonyms
		// and antonyms. With one list, that kind is always asked.
		if (antonyms.size() > 0 && synonyms.size() > 0) {
			if (questionType == 1) {
				/* Synonym question */
				questionText.setText("Synonym of '"
						+ DictionaryManager.getInstance().getWordName((Integer) quizIds.get(questionIndex)) + "' is?");
				int poolIndex = 0, distractorsPlaced = 0;
				for (int i = 0; i < 4; i++) {
					if (i == correctIndex) {
						// Which synonym is correct depends on the slot, because distractorsPlaced counts
						// the distractors already placed. Slots 0, 1 and 2 use entries 0, 1 and 2,
						// and slot 3 falls back to entry 0. More than two entries are required so
						// that entry 2 exists.
						if (synonyms.size() > 2 && distractorsPlaced < 3) {
							optionViews[i].setText((String) synonyms.get(distractorsPlaced));
						} else {
							optionViews[i].setText((String) synonyms.get(0));
						}

					} else {
						// Wrong options come from wordPool in order, skipping the quiz word
						// itself. Example: pool [7, 42, 9, 5], quiz word 42, correctIndex 2 gives
						// slot 0 = 7, slot 1 = 9 (42 is skipped), and slot 3 = 5.
						if (!wordPool.get(poolIndex).equals(quizIds.get(questionIndex))) {
							optionViews[i].setText(DictionaryManager.getInstance().getWordName((Integer) wordPool.get(poolIndex)));
							poolIndex++;
						} else {
							optionViews[i].setText(DictionaryManager.getInstance().getWordName((Integer) wordPool.get(poolIndex + 1)));
							poolIndex += 2;
						}
						distractorsPlaced++;
					}
				}
			} else if (questionType == 2) {
				/* Antonym question */
				questionText.setText("Antonym of '"
						+ DictionaryManager.getInstance().getWordName((Integer) quizIds.get(questionIndex)) + "' is?");
				int poolIndex = 0, distractorsPlaced = 0;
				for (int i = 0; i < 4; i++) {
					if (i == correctIndex) {
						// The right antonym is chosen by slot in the same way as the synonym case
						// above.
						if (antonyms.size() > 2 && distractorsPlaced < 3) {
							optionViews[i].setText((String) antonyms.get(distractorsPlaced));
						} else {
							optionViews[i].setText((String) antonyms.get(0));
						}
					} else {
						if (!wordPool.get(poolIndex).equals(quizIds.get(questionIndex))) {
							optionViews[i].setText(DictionaryManager.getInstance().getWordName((Integer) wordPool.get(poolIndex)));
							poolIndex++;
						} else {
							optionViews[i].setText(DictionaryManager.getInstance().getWordName((Integer) wordPool.get(poolIndex + 1)));
							poolIndex += 2;
						}
						distractorsPlaced++;
					}
				}

			} else {
				/* Typical Fill in the blanks exercise */
				String word = DictionaryManager.getInstance().getWordName((Integer) quizIds.get(questionIndex));
				// String.replace blanks every exact, case-sensitive occurrence of the word; a
				// sentence without that exact text is shown unchanged.
				questionText.setText(sentence.replace(word, "_____"));

				/* Logic for optionViews */
				int poolIndex = 0;
				for (int i = 0; i < 4; i++) {
					if (i == correctIndex) {
						optionViews[i].setText(word);
					} else {
						if (!wordPool.get(poolIndex).equals(quizIds.get(questionIndex))) {
							optionViews[i].setText(DictionaryManager.getInstance().getWordName((Integer) wordPool.get(poolIndex)));
							poolIndex++;
						} else {
							optionViews[i].setText(DictionaryManager.getInstance().getWordName((Integer) wordPool.get(poolIndex + 1)));
							poolIndex += 2;
						}
					}
				}
			}
		} else if (antonyms.size() > 0) {
			/* Antonym question */
			questionText.setText("Antonym of '" + DictionaryManager.getInstance().getWordName((Integer) quizIds.get(questionIndex)) + "' is?");
			// Only antonyms exist, so an antonym question is asked regardless of questionType.
			int poolIndex = 0, distractorsPlaced = 0;
			for (int i = 0; i < 4; i++) {
				if (i == correctIndex) {
					if (antonyms.size() > 2 && distractorsPlaced < 3) {
						optionViews[i].setText((String) antonyms.get(distractorsPlaced));
					} else {
						optionViews[i].setText((String) antonyms.get(0));
					}
				} else {
					if (!wordPool.get(poolIndex).equals(quizIds.get(questionIndex))) {
						optionViews[i].setText(DictionaryManager.getInstance().getWordName((Integer) wordPool.get(poolIndex)));
						poolIndex++;
					} else {
						optionViews[i].setText(DictionaryManager.getInstance().getWordName((Integer) wordPool.get(poolIndex + 1)));
						poolIndex += 2;
					}
					distractorsPlaced++;
				}
			}
		} else if (synonyms.size() > 0) {
			/* Synonym question */
			questionText.setText("Synonym of '" + DictionaryManager.getInstance().getWordName((Integer) quizIds.get(questionIndex)) + "' is?");
			// Only synonyms exist, so a synonym question is asked regardless of questionType.
			int poolIndex = 0, distractorsPlaced = 0;
			for (int i = 0; i < 4; i++) {
				if (i == correctIndex) {
					if (synonyms.size() > 2 && distractorsPlaced < 3) {
						optionViews[i].setText((String) synonyms.get(distractorsPlaced));
					} else {
						optionViews[i].setText((String) synonyms.get(0));
					}

				} else {
					if (!wordPool.get(poolIndex).equals(quizIds.get(questionIndex))) {
						optionViews[i].setText(DictionaryManager.getInstance().getWordName((Integer) wordPool.get(poolIndex)));
						poolIndex++;
					} else {
						optionViews[i].setText(DictionaryManager.getInstance().getWordName((Integer) wordPool.get(poolIndex + 1)));
						poolIndex += 2;
					}
					distractorsPlaced++;
				}
			}
		} else {
			// This is the only change made when the word has neither list; the timer below still
			// starts.
			Toast.makeText(this, "No quiz available for this word.", Toast.LENGTH_SHORT).show();
		}

		/* Timer to control every question flip in seconds */
		secondsLeft = 10;
		// A cancelled java.util.Timer cannot be scheduled again, so a new one is created for each
		// question.
		countdownTimer = new Timer();
		countdownTimer.scheduleAtFixedRate(
				new TimerTask() {
					@Override
					public void run() {
						// This runs on the Timer's own thread, so a pause drops the tick instead
						// of delaying it.
						if (!paused) {
							// Views may only be touched on the UI thread.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									onTimerTick();
								}
							});
						}
					}
				}, 500, // Delay for the first execution (0.5 second)
				1000 // Repeat interval of the code inside run() (1 second)
		);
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
		// When launchState is 0, the app is restarted and this activity finishes before any view
		// is set up.
		if (SplashActivity.launchState == 0) {
			AppUtils.restartApp(this);
			this.finish();
			return;
		} else {
			overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
		}
		setContentView(LayoutIds.activity_quiz);
		setupActionBar(this, ResourceIds.toolbar);

		setupActionBar(getString(StringIds.quizTitle), null, null, true);

		showSearch = showOptionsMenu = Boolean.FALSE;

		questionText = (TextView) findViewById(ResourceIds.questionText);
		totalText = (TextView) findViewById(ResourceIds.totalQuestionsText);
		questionNumberText = (TextView) findViewById(ResourceIds.questionNumberText);
		resumeButton = (Button) findViewById(ResourceIds.resumeButton);
		timerText = (TextView) findViewById(ResourceIds.timerText);
		skipButton = (Button) findViewById(ResourceIds.skipButton);
		soundButton = (Button) findViewById(ResourceIds.soundButton);
		pauseButton = (Button) findViewById(ResourceIds.pauseButton);
		overlayImage = (ImageView) findViewById(ResourceIds.pauseOverlayImage);
		overlayLayout = (LinearLayout) findViewById(ResourceIds.pauseOverlayLayout);
		timerText.setBackground(DrawableUtils.getDrawable(this, DrawableRes.timerBackground));
		soundButton.setBackground(DrawableUtils.getDrawable(this, DrawableRes.soundOn));
		pauseButton.setBackground(DrawableUtils.getDrawable(this, DrawableRes.pauseIcon));
		skipButton.setBackground(DrawableUtils.getDrawable(this, DrawableRes.skipIcon));

		// The four option views are matched to slots 0 to 3 in the order of optionIds.
		optionViews = new TextView[4];
		for (int i = 0; i < optionIds.length; i++) {
			optionViews[i] = (TextView) findViewById(optionIds[i]);
		}

		soundPlayer = new SoundPlayer(this);
		prefs = getSharedPreferences("myPref", 0);

		premium = prefs.getBoolean("ispremium", false);
		stapleIds = new ArrayList<>();

		wordPool = new ArrayList();
		// wordPool is replaced here by the database's id list for the current premium flag.
		wordPool = DictionaryDatabase.getInstance().getEntityIds(premium);
		quizIds = getIntent().getIntegerArrayListExtra("quizId");
		// A non-negative "cube_move" extra replaces the id list with that single id.
		singleQuizId = getIntent().getIntExtra("cube_move", -1);

		// questionIndex holds the requested count until it is turned into the starting index
		// below.
		questionIndex = getIntent().getIntExtra("number_of_qus", 1);

		if (singleQuizId >= 0) {
			quizIds = new ArrayList<>();
			quizIds.add(singleQuizId);
		} else {
			// Example: 3 ids with "number_of_qus" 10 gives 3 questions and a starting index of 2.
			if (quizIds.size() < questionIndex)
				questionIndex = quizIds.size();
			Collections.shuffle(quizIds);
		}
		totalQuestions = questionIndex;
		totalText.setText(totalQuestions + "");
		questionIndex = totalQuestions - 1;

		// The first question is built before the handlers below are attached.
		showNextQuestion();

		// Resume restores the controls and clears both flags, so the next tick counts down again.
		resumeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				resumeQuiz();
				overlayImage.setVisibility(View.INVISIBLE);
				resumeButton.setVisibility(View.INVISIBLE);
				overlayLayout.setVisibility(View.INVISIBLE);
				paused = false;
				inputEnabled = 1;
			}
		});



		soundEnabled = prefs.getBoolean("sound", true);

		// An intent extra takes priority over the saved "sound" preference.
		soundEnabled = getIntent().getBooleanExtra("sound", soundEnabled);
		if (soundEnabled) {
			soundButton.setBackground(DrawableUtils.getDrawable(this, DrawableRes.soundOn));
			soundPlayer.play(RawIds.quizStartSound);
		} else {
			soundButton.setBackground(DrawableUtils.getDrawable(this, DrawableRes.soundOff));
		}
		// The toggle changes only the in-memory flag, which is passed on in the extras of the next
		// screen.
		soundButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (soundEnabled) {
					soundEnabled = false;
					soundButton.setBackground(DrawableUtils.getDrawable(QuizActivity.this, DrawableRes.soundOff));
				} else {
					soundEnabled = true;
					soundButton.setBackground(DrawableUtils.getDrawable(QuizActivity.this, DrawableRes.soundOn));
				}

			}
		});

		// Pausing disables every control except resume, and stops the ticks through the paused
		// flag.
		pauseButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				overlayImage.setVisibility(View.VISIBLE);
				resumeButton.setVisibility(View.VISIBLE);
				overlayLayout.setVisibility(View.VISIBLE);
				pauseQuiz();
				paused = true;
				inputEnabled = 0;
			}
		});

	}

	/**
	 * Stops further ticks once the activity is gone.
	 */
	@Override
	public void onDestroy() {
		try {
			if (countdownTimer != null) {
				countdownTimer.cancel();
			}
		} catch (Exception e) {
		}

		super.onDestroy();
	}

	/**
	 * Freezes the countdown when the activity leaves the foreground; only the resume button clears
	 * the flag again.
	 */
	@Override
	public void onPause() {
		super.onPause();
		paused = true;
	}

	/**
	 * After the first resume, returning to the activity shows the pause overlay, because onPause
	 * has left the countdown frozen.
	 */
	@Override
	public void onResume() {
		if (firstResume) {
			firstResume = false;
		} else {
			overlayImage.setVisibility(View.VISIBLE);
			resumeButton.setVisibility(View.VISIBLE);
			overlayLayout.setVisibility(View.VISIBLE);
		}

		super.onResume();
	}

	/**
	 * Analytics errors are printed and ignored, so they never stop the quiz from starting.
	 */
	@Override
	protected void onStart() {
		try {
			AnalyticsHelper.getInstance(this).logCustomEvent("Quiz View");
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
	 * Disables every control except resume, including sound and pause.
	 */
	void pauseQuiz() {
		for (int i = 0; i < optionViews.length; i++) {
			optionViews[i].setEnabled(false);
		}
		skipButton.setEnabled(false);
		soundButton.setEnabled(false);
		pauseButton.setEnabled(false);

	}

	/**
	 * Enables all four options and skip without checking whether the current question is still
	 * open.
	 */
	void resumeQuiz() {
		for (int i = 0; i < optionViews.length; i++) {
			optionViews[i].setEnabled(true);
		}
		skipButton.setEnabled(true);
		soundButton.setEnabled(true);
		pauseButton.setEnabled(true);

	}

}
