/*
 * Runs a short multiple-choice quiz about one dictionary word whose id arrives in the launching
 * intent. onCreate builds up to five questions from the word's synonyms, antonyms, era and origin,
 * shuffles them, and shows the first one. For each question, showQuestion puts the answer at a
 * random one of four positions, fills the others from a shuffled pool, and starts a one-second
 * Timer whose ticks run tickCountdown on the UI thread. An answer, a skip or a timeout lowers
 * remaining and posts nextQuestion half a second later. When remaining reaches -1, nextQuestion
 * opens the score card, or shows a replay dialog if every question was skipped.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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

import androidx.appcompat.content.res.AppCompatResources;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.storage.AppUtils;
import app.storage.DictionaryDatabase;
import app.storage.DictionaryManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import app.resources.AnimIds;
import app.resources.ColorRes;
import app.resources.DrawableRes;
import resources.LayoutRes;
import app.resources.ResourceIds;
import resources.SoundRes;
import resources.StringRes;

import app.notify.util.AnalyticsHelper;
import app.notify.util.SoundPlayer;

public class SingleQuizActivity extends ActionBarImplementation {
	private Button skipButton, soundButton, pauseButton, resumeButton;
	private TextView[] optionViews;
	/**
	 * The order here fixes which view is optionViews[0..3], and correctIndex and the four click
	 * listeners refer to these positions.
	 */
	private int[] optionIds = { ResourceIds.option1, ResourceIds.option2, ResourceIds.option3, ResourceIds.option4 };
	/**
	 * secondsLeft is the per-question countdown; clickMode 1 lets option and skip clicks through,
	 * while 0, set by the pause button, makes their handlers ignore clicks.
	 */
	private int questionNumber = 0, wrongCount = 0, skippedCount = 0, 
			 secondsLeft = 10, clickMode = 1;
	private Timer countdownTimer;
	private Random random = new Random();
	private SoundPlayer soundPlayer;
	/**
	 * firstResume lets the onResume that follows creation pass without showing the pause overlay.
	 */
	private boolean soundOn = false,firstResume = true, premium = false;
	private SharedPreferences prefs;
	private List synonymList, antonymList;
	private String antonymsText = "", synonymsText = "", wordText= "";
	private TextView  timerText, totalText, questionNumberText, questionTitle; 
	/**
	 * shuffledIds is the pool of entity ids for wrong Synonym and Antonym options and is
	 * reshuffled for each question; playedIds holds only the quiz word and is passed to the score
	 * card.
	 */
	private ArrayList questionList, shuffledIds, playedIds;
	/**
	 * remaining counts the questions still to come and is also the questionList index of the
	 * current one, running from totalQuestions-1 down to 0, with -1 meaning the quiz is over.
	 */
	private int wordId = -1,  remaining = 0, 
			correctIndex = -1, totalQuestions=0;
	/**
	 * Read on the Timer's background thread to drop ticks, and set by the pause button, onPause
	 * and back.
	 */
	private boolean paused = false;
	private LinearLayout overlayLayout;
	private ImageView overlayImage;


	@Override
	public void onBackPressed() {
		// While paused, back acts like the resume button and keeps the activity open.
		if(paused){
			enableControls();
			overlayImage.setVisibility(View.INVISIBLE);
			overlayLayout.setVisibility(View.INVISIBLE);
			paused = false;
			clickMode = 1;
		}else{
			// Not paused: leave the quiz, disabling controls first so nothing reacts while the
			// activity closes.
			super.onBackPressed();
			disableControls();
			overlayImage.setVisibility(View.VISIBLE);
			paused = true;
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		AppUtils.init();
		// When launchState is 0 the app is restarted and this activity ends before any view or
		// question is built.
		if (SplashActivity.launchState == 0) {
			AppUtils.restartApp(this);
			finish();
			return;
		}

		overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
		
		setContentView(LayoutRes.activitySingleQuiz);	

		setupActionBar(this,ResourceIds.mainContainer);
		
		setupActionBar("Quiz", null, null, true);

		// Turns off the search and options menu flags that this class does not declare itself, so
		// the quiz screen shows neither.
		showSearch = showOptionsMenu = Boolean.FALSE;


		questionTitle= (TextView)findViewById(ResourceIds.questionTitle);
		totalText = (TextView)findViewById(ResourceIds.totalText);		
		questionNumberText = (TextView)findViewById(ResourceIds.scoreText);
		resumeButton = (Button)findViewById(ResourceIds.resumeButton);

		overlayLayout=(LinearLayout)findViewById(ResourceIds.overlayLayout);
		timerText = (TextView)findViewById(ResourceIds.timerText);
		skipButton = (Button)findViewById(ResourceIds.skipButton);
		overlayImage = (ImageView)findViewById(ResourceIds.overlayImage);
		soundButton = (Button)findViewById(ResourceIds.soundButton);
		pauseButton= (Button)findViewById(ResourceIds.pauseButton);
		optionViews = new TextView[4];
		for(int i=0;i<optionIds.length;i++){
			optionViews[i] = (TextView)findViewById(optionIds[i]);
		}

		timerText.setBackground(AppCompatResources.getDrawable(this,DrawableRes.timerBackground));
		soundButton.setBackground(AppCompatResources.getDrawable(this,DrawableRes.soundOn));
		pauseButton.setBackground(AppCompatResources.getDrawable(this,DrawableRes.pauseIcon));
		skipButton.setBackground(AppCompatResources.getDrawable(this,DrawableRes.skipIcon));

		soundPlayer = new SoundPlayer(this);

		prefs= getSharedPreferences("myPref", Context.MODE_PRIVATE);

		// The premium flag is passed to getEntityIds, so it decides which ids can appear as wrong
		// options.
		premium = prefs.getBoolean("ispremium", false);

		shuffledIds = new ArrayList();
		shuffledIds = DictionaryDatabase.getInstance().getEntityIds(premium);

		playedIds = new ArrayList();

		// The word id comes from the "cube_move" extra, with -1 when the extra is absent.
		wordId = getIntent().getIntExtra("cube_move", -1);
		playedIds.add(wordId);

		synonymsText = "";
		synonymsText = DictionaryDatabase.getInstance().getSynonym(wordId);

		antonymsText = "";
		antonymsText = DictionaryDatabase.getInstance().getAntonym(wordId);

		wordText = DictionaryManager.getInstance().getWordName(wordId);

		// Both lists are comma-split with no trimming, e.g. "big, large" gives "big" and " large";
		// showQuestion trims each answer later.
		try{
			synonymList = new ArrayList();

			if(synonymsText!=null && !synonymsText.isEmpty())
				synonymList = Arrays.asList(synonymsText.split(","));

			antonymList = new ArrayList();

			if(antonymsText!=null && !antonymsText.isEmpty())
				antonymList = Arrays.asList(antonymsText.split(","));

		}catch(Exception e){}
		// Each entry is "<type>@ <answer>"
		questionList = new ArrayList();
		for(int i=0;i<synonymList.size();i++){
			questionList.add("Synonym@ "+synonymList.get(i));
		}
		for(int i=0;i<antonymList.size();i++){
			questionList.add("Antonym@ "+antonymList.get(i));
		}
		// Era and Origin are always added, so there are at least two questions even when a word
		// has no synonyms or antonyms.
		questionList.add("Era@ "+DictionaryDatabase.getInstance().getEra(wordId));
		questionList.add("Origin@ "+DictionaryDatabase.getInstance().getOrigin(wordId));

		// Example: 3 synonyms and 2 antonyms give 7 entries, capped to 5; totalQuestions is 5 and
		// remaining drops to 4, the index of the first question.
		remaining = questionList.size();

		if(remaining>5) remaining = 5;
		totalText.setText(""+remaining);

		// Only indices totalQuestions-1 down to 0 are ever read, so shuffling first makes a random
		// subset of the entries.
		Collections.shuffle(questionList);

		totalQuestions=remaining;
		remaining--;

		// Shows the first question and starts its timer before the listeners below are set.
		nextQuestion();

		resumeButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				enableControls();
				overlayImage.setVisibility(View.INVISIBLE);
				overlayLayout.setVisibility(View.INVISIBLE);
				paused = false;
				clickMode = 1;
			}
		});

		soundOn = prefs.getBoolean("sound", true);
		// The intent's "sound" extra overrides the stored preference, so a replay keeps the sound
		// state of the previous round.
		soundOn = getIntent().getBooleanExtra("sound", soundOn);
		if(soundOn){
			soundButton.setBackground(AppCompatResources.getDrawable(this,DrawableRes.soundOn));
			soundPlayer.play(SoundRes.quizStart);
		}else
			soundButton.setBackground(AppCompatResources.getDrawable(this, DrawableRes.soundOff));

		// The toggle changes only the in-memory flag; it is carried on through the score card and
		// replay intents, not written to prefs.
		soundButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if(soundOn){
					soundOn = false;
					soundButton.setBackground(AppCompatResources.getDrawable(SingleQuizActivity.this, DrawableRes.soundOff));
				}else{
					soundOn = true;
					soundButton.setBackground(AppCompatResources.getDrawable(SingleQuizActivity.this,DrawableRes.soundOn));
				}
			}
		});

		// Besides the overlay, setting paused makes the timer task skip its ticks, and clickMode 0
		// blocks option and skip handlers.
		pauseButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				overlayImage.setVisibility(View.VISIBLE);
				overlayLayout.setVisibility(View.VISIBLE);
				disableControls();
				paused = true;
				clickMode = 0;
			}
		});
	}
	
	/**
	 * Cancelling here stops the Timer's background thread from posting ticks to a destroyed
	 * activity; any failure is ignored so super.onDestroy still runs.
	 */
	@Override
	public void onDestroy() {
		try {
			if(countdownTimer!=null)
			countdownTimer.cancel();
		} catch (Exception e) {}
		super.onDestroy();
	}

	/**
	 * Setting paused stops timer ticks while the screen is hidden; only the resume button or back
	 * clears it.
	 */
	@Override
	public void onPause() {
		super.onPause();
		paused = true;
	}

	/**
	 * On every resume except the first, the pause overlay is shown and controls are disabled, so
	 * play continues only once the user taps resume.
	 */
	@Override
	public void onResume() {
		if(firstResume){
			firstResume = false;
		}else{
			overlayImage.setVisibility(View.VISIBLE);
			overlayLayout.setVisibility(View.VISIBLE);
			disableControls();
		}
		super.onResume();
	}

	/**
	 * The analytics event is logged on each start; a failure is printed and does not stop the
	 * activity from starting.
	 */
	@Override
	protected void onStart() {
		try {
			AnalyticsHelper.getInstance(this).logCustomEvent("One Word Quiz View");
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
	 * Called once from onCreate and then 500 ms after each answer, skip or timeout, which is when
	 * the lowered remaining value is acted on.
	 */
	private void nextQuestion() {
		// A step posted before the user left the quiz does nothing.
		if (isFinishing() || isDestroyed()) {
			return;
		}
		// The last question has been handled: clicks are blocked and the timer cancelled before
		// leaving.
		if(remaining == -1){
			for(int i=0;i<4;i++){
				optionViews[i].setClickable(false);
			}
			skipButton.setClickable(false);
			countdownTimer.cancel();
			// At least one question was answered, so the counts go to the score card; otherwise
			// the user is offered a replay.
			if(skippedCount!=totalQuestions){	
				Intent scoreCardIntent = new Intent(this,ScoreCardActivityToefl.class);
				scoreCardIntent.putExtra("singleQuiz", true);
				scoreCardIntent.putExtra("number_of_qus", totalQuestions);
				scoreCardIntent.putExtra("skipped", skippedCount);
				scoreCardIntent.putIntegerArrayListExtra("staplesId", playedIds);
				scoreCardIntent.putExtra("wrongAns", wrongCount);
				scoreCardIntent.putExtra("sound", soundOn);
				// Finishing first removes this quiz from the back stack, so back from the score
				// card does not return to a finished quiz.
				finish();
				startActivity(scoreCardIntent);
			}else{
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
				alertDialog.setCancelable(false);
				TextView myMsg = new TextView(this);
				myMsg.setText(StringRes.allSkippedTitle);
				myMsg.setBackgroundColor(getResources().getColor(ColorRes.dialogTitleBackground));
				myMsg.setPadding(10, 10, 10, 10);
				myMsg.setGravity(Gravity.CENTER);
				myMsg.setTextColor(Color.WHITE);
				myMsg.setTextSize(20);
				alertDialog.setCustomTitle(myMsg);
				alertDialog.setMessage(StringRes.allSkippedMessage);


				alertDialog.setInverseBackgroundForced(true);
				alertDialog.setPositiveButton("Play Again",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {
						// Replay starts a fresh quiz for the same word with the current sound
						// state, then closes this one.
						Intent replayIntent = new Intent(SingleQuizActivity.this,SingleQuizActivity.class);
						replayIntent.putExtra("cube_move", wordId);
						replayIntent.putExtra("sound", soundOn);
						startActivity(replayIntent);
						finish();
					}
				});
				alertDialog.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();
						finish();
					}
				});

				// The message view is looked up only after show(), because the dialog builds its
				// views then.
				Dialog dialog = alertDialog.show();
				TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
				messageText.setGravity(Gravity.CENTER);
				dialog.show();

			}
		}else if(remaining < -1){
			countdownTimer.cancel();
			return;
		}else{
			// Options and skip were disabled when the previous question ended, so they are
			// re-enabled before the next one is drawn.
			for(int i=0;i<4;i++){
				optionViews[i].setEnabled(true);
			} 
			skipButton.setEnabled(true);
			showQuestion();
		}
	}

	/**
	 * Fills the title and the four options for questionList[remaining], then starts a new
	 * ten-second timer.
	 */
	private void showQuestion() {

		// A fresh shuffle gives different wrong synonym and antonym options on each question.
		Collections.shuffle(shuffledIds);

		// Example: with 5 questions, remaining 4 shows question 1 and remaining 0 shows question
		// 5.
		questionNumber=totalQuestions-remaining;
		questionNumberText.setText(Integer.toString(questionNumber));
		for(int i=0;i<optionIds.length;i++){
			optionViews[i].setBackground(AppCompatResources.getDrawable(this, DrawableRes.optionDefault));
		}
		// Only the last draw is kept, so correctIndex ends as one random value from 0 to 3.
		for(int i=0;i<4;i++){
			correctIndex = random.nextInt(4);
		}

		// Example: "Antonym@ small" splits into "Antonym" and " small", and trim gives "small";
		// only the piece after the first '@' is used as the answer.
		String questionParts[] = ((String)questionList.get(remaining)).split("@");
		String correctanswer = questionParts[1].trim();
		if(questionParts[0].equalsIgnoreCase("Synonym")){

			questionTitle.setText("Synonym of '"+wordText+"' is?");

			// index walks shuffledIds and steps over the quiz word itself. Example: ids [7, 42,
			// 9], wordId 42, correctIndex 0: option 1 gets word 7 and index becomes 1; option 2
			// finds 42, takes word 9, and index becomes 3.
			int index = 0;
			for(int i=0;i<4;i++){
				if(i==correctIndex){
					optionViews[i].setText(correctanswer);
				}else{
					if((int) shuffledIds.get(index) != wordId){
						String text = DictionaryManager.getInstance().getWordName((int) shuffledIds.get(index));
						optionViews[i].setText(text);
						index++;

					}else{
						String text = DictionaryManager.getInstance().getWordName((int) shuffledIds.get(index+1));
						optionViews[i].setText(text);
						index=index+2;					
					}
				}
			}
		}else if(questionParts[0].equalsIgnoreCase("Antonym")){
			// Builds the options the same way as the Synonym branch, walking shuffledIds and
			// stepping over the quiz word.
			questionTitle.setText("Antonym of '"+wordText+"' is?");

			int index = 0;
			for(int i=0;i<4;i++){
				if(i==correctIndex){
					optionViews[i].setText(correctanswer);
				}else{
					if((int) shuffledIds.get(index) != wordId){
						String text = DictionaryManager.getInstance().getWordName((int) shuffledIds.get(index));
						optionViews[i].setText(text);
						index++;
					}else{
						String text = DictionaryManager.getInstance().getWordName((int) shuffledIds.get(index+1));
						optionViews[i].setText(text);
						index=index+2;

					}
				}
			}
		}else if(questionParts[0].equalsIgnoreCase("Era")){

			questionTitle.setText("Era of '"+wordText+"' is?");

			// Wrong options come from the subcategory names of category 8; a value equal to the answer, ignoring case,
			// is stepped over, so the list needs at least four values.
			int index = 0;
			ArrayList eraList = DictionaryDatabase.getInstance().getSubcategoryNames(8);
			Collections.shuffle(eraList);

			for(int i=0;i<4;i++){
				if(i==correctIndex){
					optionViews[i].setText(correctanswer);

				}else{
					if(!correctanswer.equalsIgnoreCase(((String)eraList.get(index)).toLowerCase())){
						String text = (String) eraList.get(index);
						optionViews[i].setText(text);
						index++;
					}else{
						String text = (String) eraList.get(index+1);
						optionViews[i].setText(text);
						index=index+2;					
					}
				}
			}

		}else{

			// Any type other than Synonym, Antonym or Era is treated as Origin.
			questionTitle.setText("Origin of '"+wordText+"' is?");			
			int index = 0;
			// Same rule as the Era branch, using category 7.
			ArrayList originList = DictionaryDatabase.getInstance().getSubcategoryNames(7);
			Collections.shuffle(originList);

			for(int i=0;i<4;i++){
				if(i==correctIndex){
					optionViews[i].setText(correctanswer);

				}else{
					if(!correctanswer.equalsIgnoreCase(((String)originList.get(index)).toLowerCase())){
						String text = (String) originList.get(index);
						optionViews[i].setText(text);
						index++;
					}else{
						String text = (String) originList.get(index+1);
						optionViews[i].setText(text);
						index=index+2;					
					}
				}
			}
		}


		// The first tick comes after 500 ms and then once a second. Ticks skipped while paused are
		// not made up, so the count resumes from where it stopped.
		secondsLeft = 10;
		countdownTimer = new Timer();
		countdownTimer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				// This runs on the Timer's own thread, so UI work is moved to the main thread
				// below.
				if (paused) {
					return;
				}
				runOnUiThread(new Runnable() {
					public void run() {
						tickCountdown();
					}
				});

			}
		}, 500L, 1000L);

	}

	/**
	 * Shows the remaining seconds and ends the question when they run out. It also sets the option
	 * and skip click handlers, which read correctIndex and remaining from the fields at click
	 * time.
	 */
	private void tickCountdown() {
		// A tick queued before the timer was cancelled finds skip off and does nothing, so a
		// question that was answered, skipped or timed out is not ended twice.
		if (!skipButton.isEnabled()) {
			return;
		}
		// Timeout is counted as a skip, with the correct option highlighted.
		if (secondsLeft <= 0) {
			secondsLeft = 0;
			skipButton.setEnabled(false);
			for(int i=0;i<optionViews.length;i++){
				optionViews[i].setEnabled(false);
			}
			optionViews[correctIndex]
					.setBackground(AppCompatResources.getDrawable(this, DrawableRes.correctAnswer));
			skippedCount = skippedCount + 1;
			countdownTimer.cancel();
			remaining = remaining - 1;
			Handler handler = new Handler();
			Runnable runnable = new Runnable() {
				public void run() {
					nextQuestion();
				}
			};
			handler.postDelayed(runnable, 500);
		} else {
			// Example: starting at 10, ticks show 10 down to 1, and the eleventh tick, about 10.5
			// s in, finds 0 and ends the question.
			timerText.setText(secondsLeft + "");
			secondsLeft--;
		}

		// Each handler first disables skip and all options. This makes queued ticks return early
		// and blocks a second click before nextQuestion runs.
		optionViews[0].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(clickMode == 1){
					skipButton.setEnabled(false);
					for(int i=0;i<optionViews.length;i++){
						optionViews[i].setEnabled(false);
					}
					countdownTimer.cancel();
					// Wrong choice: both the correct and the chosen option are marked, and
					// wrongCount is raised. Correct answers are not counted here, only wrong and
					// skipped ones.
					if(correctIndex!=0){
						optionViews[correctIndex]
								.setBackground(AppCompatResources.getDrawable(SingleQuizActivity.this, DrawableRes.correctAnswer));
						optionViews[0].setBackground(AppCompatResources.getDrawable(SingleQuizActivity.this,
								DrawableRes.wrongAnswer));
						if(soundOn)
							soundPlayer.play(SoundRes.wrongAnswer);
						wrongCount=wrongCount+1;
						remaining = remaining - 1;
						Handler handler = new Handler();
						Runnable runnable = new Runnable() {
							public void run() {
								nextQuestion();
							}
						};
						handler.postDelayed(runnable, 500);
					}else{
						// Correct choice: only that option is marked, and no counter changes.
						optionViews[correctIndex]
								.setBackground(AppCompatResources.getDrawable(SingleQuizActivity.this, DrawableRes.correctAnswer));
						if(soundOn)
							soundPlayer.play(SoundRes.correctAnswer);
						remaining = remaining - 1;
						Handler handler = new Handler();
						Runnable runnable = new Runnable() {
							public void run() {
								nextQuestion();
							}
						};
						handler.postDelayed(runnable, 500);
					}
				}
			}
		});

		// Same handling as the first option, for position 1.
		optionViews[1].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(clickMode == 1){
					skipButton.setEnabled(false);
					for(int i=0;i<optionViews.length;i++){
						optionViews[i].setEnabled(false);
					}
					countdownTimer.cancel();
					if(correctIndex!=1){
						optionViews[correctIndex]
								.setBackground(AppCompatResources.getDrawable(SingleQuizActivity.this, DrawableRes.correctAnswer));
						optionViews[1].setBackground(AppCompatResources.getDrawable(SingleQuizActivity.this,
								DrawableRes.wrongAnswer));
						if(soundOn)
							soundPlayer.play(SoundRes.wrongAnswer);
						wrongCount++;
						remaining = remaining - 1;
						Handler handler = new Handler();
						Runnable runnable = new Runnable() {
							public void run() {
								nextQuestion();
							}
						};
						handler.postDelayed(runnable, 500);
					}else{
						optionViews[correctIndex]
								.setBackground(AppCompatResources.getDrawable(SingleQuizActivity.this, DrawableRes.correctAnswer));
						if(soundOn)
							soundPlayer.play(SoundRes.correctAnswer);
						remaining = remaining - 1;
						Handler handler = new Handler();
						Runnable runnable = new Runnable() {
							public void run() {
								nextQuestion();
							}
						};
						handler.postDelayed(runnable, 500);
					}
				}
			}
		});

		// Same handling as the first option, for position 2.
		optionViews[2].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(clickMode == 1){
					skipButton.setEnabled(false);
					for(int i=0;i<optionViews.length;i++){
						optionViews[i].setEnabled(false);
					}
					countdownTimer.cancel();
					if(correctIndex!=2){
						optionViews[correctIndex]
								.setBackground(AppCompatResources.getDrawable(SingleQuizActivity.this, DrawableRes.correctAnswer));
						optionViews[2].setBackground(AppCompatResources.getDrawable(SingleQuizActivity.this,
								DrawableRes.wrongAnswer));
						if(soundOn)
							soundPlayer.play(SoundRes.wrongAnswer);
						wrongCount++;
						remaining = remaining - 1;
						Handler handler = new Handler();
						Runnable runnable = new Runnable() {
							public void run() {
								nextQuestion();
							}
						};
						handler.postDelayed(runnable, 500);
					}else{
						optionViews[correctIndex]
								.setBackground(AppCompatResources.getDrawable(SingleQuizActivity.this, DrawableRes.correctAnswer));
						if(soundOn)
							soundPlayer.play(SoundRes.correctAnswer);
						remaining = remaining - 1;
						Handler handler = new Handler();
						Runnable runnable = new Runnable() {
							public void run() {
								nextQuestion();
							}
						};
						handler.postDelayed(runnable, 500);
					}
				}
			}
		});
		// Same handling as the first option, for position 3.
		optionViews[3].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(clickMode == 1){
					skipButton.setEnabled(false);
					for(int i=0;i<optionViews.length;i++){
						optionViews[i].setEnabled(false);
					}
					countdownTimer.cancel();
					if(correctIndex!=3){
						optionViews[correctIndex]
								.setBackground(AppCompatResources.getDrawable(SingleQuizActivity.this, DrawableRes.correctAnswer));
						optionViews[3].setBackground(AppCompatResources.getDrawable(SingleQuizActivity.this,
								DrawableRes.wrongAnswer));
						if(soundOn)
							soundPlayer.play(SoundRes.wrongAnswer);
						wrongCount++;
						remaining = remaining - 1;
						Handler handler = new Handler();
						Runnable runnable = new Runnable() {
							public void run() {
								nextQuestion();
							}
						};
						handler.postDelayed(runnable, 500);
					}else{
						optionViews[correctIndex]
								.setBackground(AppCompatResources.getDrawable(SingleQuizActivity.this, DrawableRes.correctAnswer));
						if(soundOn)
							soundPlayer.play(SoundRes.correctAnswer);
						remaining = remaining - 1;
						Handler handler = new Handler();
						Runnable runnable = new Runnable() {
							public void run() {
								nextQuestion();
							}
						};
						handler.postDelayed(runnable, 500);
					}
				}
			}
		});

		// A skip counts like a timeout but does not reveal the correct option.
		skipButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				if(clickMode == 1){
					skipButton.setEnabled(false);
					for(int i=0;i<optionViews.length;i++){
						optionViews[i].setEnabled(false);
					}
					countdownTimer.cancel();
					skippedCount++;
					remaining = remaining - 1;
					Handler handler = new Handler();
					Runnable runnable = new Runnable() {
						public void run() {
							// Cancelling a Timer a second time has no effect, so this repeat is
							// harmless.
							countdownTimer.cancel();
							nextQuestion();
						}
					};
					handler.postDelayed(runnable, 500);
				}
			}
		});
	}

	/**
	 * Used by pause, back and onResume to freeze the whole screen, including the sound and pause
	 * buttons.
	 */
	void disableControls(){
		for(int i=0;i<optionViews.length;i++){
			optionViews[i].setEnabled(false);
		}
		skipButton.setEnabled(false);
		soundButton.setEnabled(false);
		pauseButton.setEnabled(false);
	}
	
	/**
	 * Undoes disableControls for all of these controls, whatever state the current question is in.
	 */
	void enableControls(){
		for(int i=0;i<optionViews.length;i++){
			optionViews[i].setEnabled(true);
		}
		skipButton.setEnabled(true);
		soundButton.setEnabled(true);
		pauseButton.setEnabled(true);
	}
}
