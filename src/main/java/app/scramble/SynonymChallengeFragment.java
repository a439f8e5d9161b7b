/*
 * Runs a timed synonym quiz: setup draws up to 50 random word ids from the database pool, starts a
 * one-second Timer and shows the first word, whose three synonyms are mixed with six other entity
 * names across nine option views. The shared currentIndex counts down through the chosen ids.
 * Every way a word ends (three correct picks, Next, or time up) decrements it and posts
 * showNextQuestion one second later. Each word gets a details entry added as true before it is
 * shown, and skips and time up overwrite it as false. When currentIndex reaches -1,
 * showNextQuestion finishes the activity and opens ScrambleResultActivity with the score, counts
 * and details.
 */
package app.scramble;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.activity.ScrambleResultActivity;

import app.notify.util.SoundPlayer;
import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.RawRes;
import app.resources.ResourceIds;
import app.resources.StringRes;
import app.storage.DictionaryDatabase;

import compat.DrawableUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Timed synonym quiz with up to 50 words and nine options per word, three of which are the word's
 * synonyms. A shared 100-second clock covers the whole run, and the results are handed to
 * ScrambleResultActivity.
 */
public class SynonymChallengeFragment extends Fragment{

	/**
	 * Counts down over wordIds from totalWords - 1 to 0. A value of -1 means the run is over, and
	 * -2 means the result screen has already been opened.
	 */
	private int currentIndex = 0;
	/**
	 * One clock for the whole run, not per word. Besides the countdown, it feeds the score formula
	 * and the last-second check in showNextLabel.
	 */
	private int secondsLeft = 100;
	/**
	 * Recomputed in showNextQuestion as the 1-based number of the word on screen and sent as
	 * number_of_words, so it counts words shown rather than words solved.
	 */
	private int answeredCount = 0;
	private int totalWords = 0;
	/**
	 * Correct picks for the current word only. It is reset to 0 in showNextQuestion, and the word
	 * ends when it reaches 3.
	 */
	private int correctPicks = 0;
	private int wrongCount = 0;
	/**
	 * Id of the word on screen. resumeGame compares it with wordIds at currentIndex to tell
	 * whether that word is still in play.
	 */
	private int currentWordId = -1;

	/**
	 * Running total, raised for each solved word and cut by a percentage on skips and wrong picks,
	 * so the cuts never make it negative.
	 */
	private Float score = 0.0f;

	/**
	 * Its length drives the points for solving the word.
	 */
	private String currentWord = "";

	/**
	 * Set by pauseGame and onPause and cleared only by resumeGame. The timer task reads it on its
	 * own thread.
	 */
	private boolean paused = false;
	/**
	 * Starts true so that the onResume which follows setup is told apart from later returns.
	 */
	private boolean firstResume = true;
	/**
	 * Read before every sound. It is set at setup from the intent or the preference, and flipped
	 * by toggleSound.
	 */
	private boolean soundOn = false;
	private boolean isPremium = false;

	/**
	 * A value of 1 lets option taps count. pauseGame sets it to 0 and resumeGame sets it back to
	 * 1.
	 */
	private int answerState = 1 ;

	/**
	 * The chosen ids in shuffled order. Play reads them from the last index down to the first.
	 */
	private ArrayList wordIds;

	/**
	 * Full candidate pool from the database, shuffled before its first totalWords entries are
	 * copied into wordIds.
	 */
	private ArrayList allWords;

	/**
	 * Nine option texts for the current word: the three synonyms first, then six other names, then
	 * all shuffled together.
	 */
	private ArrayList choices;

	/**
	 * All parts of the current word's synonym string, trimmed and shuffled. The first three are
	 * the ones offered and the only ones that count as correct.
	 */
	private List synonyms;

	/**
	 * Filled in layout order, so position n shows choices entry n.
	 */
	private TextView[] optionViews;

	private SoundPlayer soundPlayer;

	private TextView wordCountText;
	private TextView wrongCountText;
	private TextView questionText;
	private TextView timerText;
	private TextView scoreText;
	private TextView pauseText;
	private TextView feedbackText;

	private Button nextButton;
	private Button pauseButton;
	private Button resumeButton;
	private Button soundButton;

	/**
	 * Runs the tick task at a fixed one-second rate after a 500 ms delay. It is cancelled on time
	 * up, at the end of the run and in onDestroy.
	 */
	private Timer timer;

	// Entries are "Word@@syn1, syn2, syn3@@answered"
	private ArrayList details;

	private SharedPreferences prefs;

	private ImageView pauseImage;

	/**
	 * Runs once a second on the UI thread while not paused. On the last second it ends the run,
	 * whatever word is showing.
	 */
	private void tick() {

		// The countdown shows the value and then decrements it, so the clock stops with 1
		// displayed. The tick sound plays for the last nine seconds while sound is on.
		if (this.secondsLeft > 1) {
			timerText.setText(""+secondsLeft);
			secondsLeft--;
			if (soundOn && secondsLeft < 10) {
				soundPlayer.play(RawRes.tickSound);
			}
		} else {
			// Time up locks Next and the options, so nothing else can move currentIndex before the
			// final showNextQuestion.
			nextButton.setEnabled(false);
			timerText.setText(""+secondsLeft);
			timer.cancel();
			disableOptions();
			showNextLabel();
			feedbackText.setText("Time Up !!!");
			feedbackText.setVisibility(View.VISIBLE);
			// Time up overwrites the current word's "@@true" entry with "@@false". Setting
			// currentIndex to -1 makes the delayed showNextQuestion go to the result screen. After
			// the last word there is no current word to mark, and the index already ends the game.
			if (currentIndex >= 0) {
				details.set((totalWords)-(currentIndex+1),DictionaryDatabase.getInstance().capitalizeFirst(DictionaryDatabase.getInstance().getEntityName((Integer) wordIds.get(currentIndex))) + "@@" + Arrays.asList(DictionaryDatabase.getInstance().getSynonym((Integer) wordIds.get(currentIndex)).split(",")).get(0) + ", " + Arrays.asList(DictionaryDatabase.getInstance().getSynonym((Integer) wordIds.get(currentIndex)).split(",")).get(1) + ", " + Arrays.asList(DictionaryDatabase.getInstance().getSynonym((Integer) wordIds.get(currentIndex)).split(",")).get(2) + "@@false");
				currentIndex = -1;
			}
			// The one-second delay leaves "Time Up !!!" on screen before the result screen opens.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					showNextQuestion();
				}
			}, 1000);
		}
		// The Next listener is installed on each tick, so Next has no handler until the first
		// tick, 500 ms after start.
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Disabled at once so a second tap cannot skip again before the next word is
				// shown.
				nextButton.setEnabled(false);
				// Records the three synonyms offered for the skipped word, marked false.
				details.set((totalWords)-(currentIndex+1),DictionaryDatabase.getInstance().capitalizeFirst(DictionaryDatabase.getInstance().getEntityName((Integer) wordIds.get(currentIndex))) + "@@" + synonyms.get(0) + ", " + synonyms.get(1) + ", " + synonyms.get(2) + "@@false");
				// A skip costs 10% of the score, for example 200 becomes 180.
				if (score > 0) {
					float penalty = (float)((float) score * 0.1);
					score = score - penalty;
				}
				// Moves on from the skipped word. If it was the last word, currentIndex becomes -1
				// and the delayed call opens the results.
				currentIndex--;
				if (currentIndex >= 0) {
					// Each word's details entry is added as "@@true" before the word is shown.
					// Skips and time up later overwrite it with "@@false".
					details.add((totalWords)-(currentIndex+1),DictionaryDatabase.getInstance().capitalizeFirst(DictionaryDatabase.getInstance().getEntityName((Integer) wordIds.get(currentIndex))) + "@@" + Arrays.asList(DictionaryDatabase.getInstance().getSynonym((Integer) wordIds.get(currentIndex)).split(",")).get(0) + ", " + Arrays.asList(DictionaryDatabase.getInstance().getSynonym((Integer) wordIds.get(currentIndex)).split(",")).get(1) + ", " + Arrays.asList(DictionaryDatabase.getInstance().getSynonym((Integer) wordIds.get(currentIndex)).split(",")).get(2) + "@@true");
					disableOptions();
					showNextLabel();
				}
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						showNextQuestion();
					}
				}, 1000);
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((ActionBarImplementation) getActivity()).setupActionBar(getActivity(), ResourceIds.quizContainer);
		setupActionBar();

		this.wrongCountText = ((TextView) getView().findViewById(ResourceIds.wrongCountText));
		this.wrongCountText.setText(""+this.wrongCount);
		this.wordCountText = ((TextView) getView().findViewById(ResourceIds.wordCountText));
		this.timerText = ((TextView) getView().findViewById(ResourceIds.timerText));
		this.scoreText = ((TextView) getView().findViewById(ResourceIds.scoreText));
		this.questionText = ((TextView) getView().findViewById(ResourceIds.questionText));
		this.feedbackText = ((TextView) getView().findViewById(ResourceIds.feedbackText));

		this.nextButton = ((Button) getView().findViewById(ResourceIds.nextButton));
		this.pauseButton = ((Button) getView().findViewById(ResourceIds.pauseButton));
		this.soundButton = ((Button) getView().findViewById(ResourceIds.soundButton));

		// Nine views, matching the nine choices built for each word.
		optionViews = new TextView[9];
		optionViews[0] = ((TextView) getView().findViewById(ResourceIds.option1));
		optionViews[1] = ((TextView) getView().findViewById(ResourceIds.option2));
		optionViews[2] = ((TextView) getView().findViewById(ResourceIds.option3));
		optionViews[3] = ((TextView) getView().findViewById(ResourceIds.option4));
		optionViews[4] = ((TextView) getView().findViewById(ResourceIds.option5));
		optionViews[5] = ((TextView) getView().findViewById(ResourceIds.option6));
		optionViews[6] = ((TextView) getView().findViewById(ResourceIds.option7));
		optionViews[7] = ((TextView) getView().findViewById(ResourceIds.option8));
		optionViews[8] = ((TextView) getView().findViewById(ResourceIds.option9));

		this.pauseText = ((TextView) getView().findViewById(ResourceIds.pauseText));
		this.resumeButton = ((Button) getView().findViewById(ResourceIds.resumeButton));
		this.pauseImage = ((ImageView) getView().findViewById(ResourceIds.pauseImage));

		this.timerText.setBackground(DrawableUtils.getDrawable(getActivity(), DrawableRes.timerBackground));
		this.soundButton.setBackground(DrawableUtils.getDrawable(getActivity(), DrawableRes.soundOn));
		this.pauseButton.setBackground(DrawableUtils.getDrawable(getActivity(), DrawableRes.pauseIcon));
		this.nextButton.setBackground(DrawableUtils.getDrawable(getActivity(), DrawableRes.nextButtonBackground));
		// 50 is the number of words wanted. It is capped to the pool size below and then becomes
		// totalWords.
		this.currentIndex = 50;
		this.prefs = getActivity().getSharedPreferences("myPref", Context.MODE_PRIVATE);
		// The premium flag selects which synonym pool the database returns.
		this.isPremium = prefs.getBoolean("ispremium", false);
		soundPlayer = new SoundPlayer(getActivity());
		this.allWords = DictionaryDatabase.getInstance().getShortSynonymEntityIds(isPremium);
		// The count is capped so the copy loop below never reads past the pool.
		if (allWords.size() < currentIndex) {
			currentIndex = allWords.size();
		}
		// Shuffling the pool and taking its first entries picks a different random set of words on
		// each run.
		Collections.shuffle(this.allWords);
		this.wordIds = new ArrayList();
		for (int i = 0; i < currentIndex; i++) {
			this.wordIds.add((Integer) allWords.get(i));
		}
		this.details = new ArrayList();
		this.totalWords = currentIndex;
		this.timer = new Timer();
		// TimerTask runs off the UI thread, so each tick is posted back to it. While paused the
		// task keeps firing but skips the tick, which freezes the clock.
		this.timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				if (!paused) {
					getActivity().runOnUiThread(new Runnable() {
						public void run() {
							SynonymChallengeFragment.this.tick();
						}
					});
				}
			}
		}, 500, 1000);
		// currentIndex now counts down from totalWords - 1 to 0. The details slot is totalWords -
		// (currentIndex + 1), so entries are stored in the order asked. For example, with 50
		// words, index 49 goes to slot 0.
		currentIndex--;
		details.add((totalWords)-(currentIndex+1),DictionaryDatabase.getInstance().capitalizeFirst(DictionaryDatabase.getInstance().getEntityName((Integer) wordIds.get(currentIndex))) + "@@" + Arrays.asList(DictionaryDatabase.getInstance().getSynonym((Integer) wordIds.get(currentIndex)).split(",")).get(0) + ", " + Arrays.asList(DictionaryDatabase.getInstance().getSynonym((Integer) wordIds.get(currentIndex)).split(",")).get(1) + ", " + Arrays.asList(DictionaryDatabase.getInstance().getSynonym((Integer) wordIds.get(currentIndex)).split(",")).get(2) + "@@true");
		// Shows the word at index totalWords - 1, whose entry was just added.
		showNextQuestion();
		this.pauseButton.setOnClickListener(view -> pauseGame(view));
		this.resumeButton.setOnClickListener(view -> resumeGame(view));
		// Stored preference "sound", which is true when absent.
		this.soundOn = prefs.getBoolean("sound", true);
		// This is an assignment, not a comparison. The intent's "sound" extra wins, and the stored
		// preference is only the fallback.
		if (this.soundOn = getActivity().getIntent().getBooleanExtra("sound", this.soundOn)) {
			soundButton.setBackground(DrawableUtils.getDrawable(getActivity(), DrawableRes.soundOn));
			soundPlayer.play(RawRes.startSound);
		} else {
			soundButton.setBackground(DrawableUtils.getDrawable(getActivity(), DrawableRes.soundOff));
		}
		soundButton.setOnClickListener(view -> toggleSound(view));
	}

	/**
	 * Freezes the clock through paused and blocks every way of answering or moving on until
	 * resumeGame runs.
	 */
	private void pauseGame(View view) {
		this.paused = true;
		disableOptions();
		this.nextButton.setEnabled(false);
		this.pauseButton.setEnabled(false);
		this.pauseImage.setVisibility(View.VISIBLE);
		resumeButton.setVisibility(View.VISIBLE);
		// Option taps are ignored while answerState is 0.
		answerState = 0;
	}

	/**
	 * Undoes both pauseGame and the overlay that onResume shows, because the Resume button is the
	 * only way out of either.
	 */
	private void resumeGame(View view) {
		this.pauseImage.setVisibility(View.INVISIBLE);
		this.pauseText.setVisibility(View.INVISIBLE);
		this.resumeButton.setVisibility(View.INVISIBLE);
		this.paused = false;
		// Only a word still in play comes back: its options not yet picked, and Next. In the
		// second after a word ends, currentIndex has already moved past the word on screen.
		boolean inPlay = currentIndex >= 0 && currentWordId == (Integer) wordIds.get(currentIndex);
		// Picked options are marked selected, so they stay disabled and keep their right or wrong
		// color.
		for (int n = 0; n < this.optionViews.length; ++n) {
			this.optionViews[n].setEnabled(inPlay && !this.optionViews[n].isSelected());
		}
		this.nextButton.setEnabled(inPlay);
		this.pauseButton.setEnabled(true);
		answerState = 1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view to its
		// container.
		View view = inflater.inflate(LayoutRes.synonymQuizFragment, container, false);
		return view;
	}

	@Override
	public void onDestroy() {
		// Cancelling here stops ticks from being posted after the fragment is gone.
		this.timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ticks stop while the fragment is not in front. They resume only through resumeGame, not
		// onResume.
		this.paused = true;
	}

	@Override
	public void onResume() {
        // The first onResume follows setup and must not show the pause overlay. Every later resume
        // shows it and waits for the Resume button.
        if (this.firstResume) {
            this.firstResume = false;
        } else {
            this.pauseImage.setVisibility(View.VISIBLE);
            this.pauseText.setVisibility(View.VISIBLE);
            this.resumeButton.setVisibility(View.VISIBLE);
            disableOptions();
            this.nextButton.setEnabled(false);
            this.pauseButton.setEnabled(false);
        }
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Turns on all nine options. It is called for each new word, after their selected marks are
	 * cleared.
	 */
	public void enableOptions() {
		int n;
		for (n = 0; n < this.optionViews.length; ++n) {
			this.optionViews[n].setEnabled(true);
		}
	}

	/**
	 * Each of the nine options gets its own instance. A tap counts only while answerState is 1.
	 */
	private class OptionClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			if (answerState == 1) {
				TextView textView = (TextView) view;
				// Correct means matching any of the first three synonyms, ignoring case, because
				// only those three were placed among the options.
				if (textView.getText().toString().equalsIgnoreCase((String)synonyms.get(0))||(textView.getText().toString().equalsIgnoreCase((String)synonyms.get(1)))||(textView.getText().toString().equalsIgnoreCase((String)synonyms.get(2)))) {
					textView.setBackgroundResource(DrawableRes.correctAnswer);

					// Disabled so that the same correct option cannot be counted twice toward
					// correctPicks.
					textView.setEnabled(false);
					// Marks the pick, so that resuming from a pause leaves it off
					textView.setSelected(true);
					if (soundOn) {
						soundPlayer.play(RawRes.correctSound);
					}
					correctPicks++;
					// The word is finished only after all three synonyms are picked.
					if (correctPicks == 3) {
						nextButton.setEnabled(false);
						// Points are word length times 10, divided by the seconds elapsed since
						// the run began, times 51. A 6-letter word solved at secondsLeft 90 earns
						// 60 / 10 * 51 = 306. Because the elapsed time covers the whole run, later
						// words earn less.
						if (secondsLeft > 0) {
							// Longer words answered faster score higher
							score += (float)((float)(currentWord.length() * 10) / (100 - secondsLeft) * 51);
						}
						disableOptions();
						showNextLabel();
						// Advances to the next word and, if there is one, adds its entry as true
						// before the delayed showNextQuestion displays it. At -1 the delayed call
						// opens the results.
						currentIndex--;
						if (currentIndex >= 0) {
							details.add((totalWords)-(currentIndex+1),DictionaryDatabase.getInstance().capitalizeFirst(DictionaryDatabase.getInstance().getEntityName((Integer) wordIds.get(currentIndex))) + "@@" + Arrays.asList(DictionaryDatabase.getInstance().getSynonym((Integer) wordIds.get(currentIndex)).split(",")).get(0) + ", " + Arrays.asList(DictionaryDatabase.getInstance().getSynonym((Integer) wordIds.get(currentIndex)).split(",")).get(1) + ", " + Arrays.asList(DictionaryDatabase.getInstance().getSynonym((Integer) wordIds.get(currentIndex)).split(",")).get(2) + "@@true");
						}
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								showNextQuestion();
							}
						}, 1000);
					}
				} else {
					// A wrong pick leaves the word in play. The option is locked and marked, so it
					// cannot be picked again or be re-enabled on resume.
					wrongCount++;
					textView.setBackgroundResource(DrawableRes.wrongAnswer);
					textView.setEnabled(false);
					textView.setSelected(true);
					wrongCountText.setText(String.valueOf(wrongCount));
					feedbackText.setText("Wrong !");
					feedbackText.setTextColor(getResources().getColor(ColorRes.wrongColor));
					feedbackText.setVisibility(View.VISIBLE);
					if (soundOn) {
						soundPlayer.play(RawRes.wrongSound);
					}
					// Fades the "Wrong !" text over 400 ms and hides it when the fade ends.
					Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
					alphaAnimation.setStartTime(5000);
					alphaAnimation.setDuration(400);
					alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationEnd(Animation animation) {
							feedbackText.setVisibility(View.INVISIBLE);
						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationStart(Animation animation) {

						}

					});
					feedbackText.startAnimation(alphaAnimation);
					if (score > 0) {
						// A wrong pick costs 5% of the score, for example 200 becomes 190. The
						// score display updates only when there was something to lose.
						float penalty = (float)((float) score * 0.05);
						score = score - penalty;
						scoreText.setText(String.valueOf(Math.round(score)));
					}
				}
			}
		}
	}

	/**
	 * Only disables the views. Their text, background and selected marks stay as they are.
	 */
	public void disableOptions() {
		int n;
		for (n = 0; n < this.optionViews.length; ++n) {
			this.optionViews[n].setEnabled(false);
		}
	}

	/**
	 * Shows the word at currentIndex, or opens the result screen at -1. Every call comes from
	 * setup or from a post delayed by one second.
	 */
	private void showNextQuestion() {
		int n2;
		// A delayed call that comes after the screen has gone does nothing.
		if (!isAdded()) {
			return;
		}
		// A value of -1 means no words are left and the result screen opens. The end branch then
		// drops currentIndex to -2, so any later pending call only cancels the timer and returns.
		if (currentIndex != -1) {
			if (currentIndex < -1) {
				timer.cancel();
				return;
			}
			// Resets all nine views from the last word to visible, default background and not
			// selected, so resumeGame may enable them again.
			feedbackText.setVisibility(View.INVISIBLE);
			for (int n = 0; n < optionViews.length; ++n) {
				optionViews[n].setVisibility(View.VISIBLE);
				optionViews[n].setBackgroundResource(DrawableRes.optionDefault);
				optionViews[n].setSelected(false);
			}
			correctPicks = 0;
			nextButton.setEnabled(true);
			enableOptions();
			// Both fields are read later: currentWordId by resumeGame and currentWord by the score
			// formula.
			this.currentWordId = (Integer) this.wordIds.get(this.currentIndex);
			this.currentWord = DictionaryDatabase.getInstance().getEntityName((Integer) this.wordIds.get(this.currentIndex));
			String synonymString = DictionaryDatabase.getInstance().getSynonym(currentWordId);
			this.synonyms = new ArrayList();
			// getSynonym must yield at least three comma-separated parts, or the gets below throw.
			// The Arrays.asList list is fixed-size, but shuffle only swaps elements, so this
			// works.
			this.synonyms = Arrays.asList(synonymString.split("\\s*,\\s*"));
			Collections.shuffle(this.synonyms);
			this.questionText.setText("Identify synonyms of '" + this.currentWord.toUpperCase() + "'.");
			// This is the 1-based number of the current word. For example, 50 - 49 = 1 for the
			// first word.
			this.answeredCount = this.totalWords - this.currentIndex;
			this.wordCountText.setText(String.valueOf(this.answeredCount));
			// The score is kept as a float and shown rounded, so 305.6 shows as 306.
			this.scoreText.setText(String.valueOf(Math.round(score)));
			this.choices = new ArrayList();
			this.choices.add((String) this.synonyms.get(0));
			this.choices.add((String) this.synonyms.get(1));
			this.choices.add((String) this.synonyms.get(2));
			// All entity names are shuffled afresh for every word, which gives new distractors
			// each time.
			ArrayList allWords = DictionaryDatabase.getInstance().getEntityNames();
			Collections.shuffle(allWords);
			// Fill the remaining six options with random words that are not synonyms
			int nameIndex = 0;
			// The loop keeps drawing shuffled entity names until there are nine choices, one per
			// option view. It skips any name equal, ignoring case, to one of the three synonyms.
			// The name pool must hold enough other names, or get(nameIndex) runs past its end.
			while (this.choices.size() < 9) {
				Boolean isSynonym = false;
				for (int i = 0; i < 3; i++) {
					// Indexes 0 to 2 of choices always hold the three synonyms, because they were
					// added before any other name.
					if (((String) allWords.get(nameIndex)).equalsIgnoreCase((String) choices.get(i))) {
						isSynonym = true;
						break;
					}
				}
				if (!isSynonym) {
					this.choices.add((String) allWords.get(nameIndex));
				}
				nameIndex++;
			}
			// The shuffle places the three synonyms at random positions among the nine.
			Collections.shuffle(this.choices);
			for (n2 = 0; n2 < this.optionViews.length; ++n2) {
				// Options are shown in upper case, which is why OptionClickListener compares
				// ignoring case. Each view gets a new listener for every word.
				this.optionViews[n2].setText(((String) this.choices.get(n2)).toUpperCase());
				this.optionViews[n2].setOnClickListener(new OptionClickListener());
			}
		} else {
			// At the end of the run, Next is disabled and the clock stopped before the hand-off.
			nextButton.setEnabled(false);
			timer.cancel();
			currentIndex = currentIndex - 1;
			final Intent intent = new Intent(getActivity(), ScrambleResultActivity.class);
			// Number of the last word shown: for example 12 if time ran out on the twelfth word,
			// or totalWords once all are done.
			intent.putExtra("number_of_words", answeredCount);
			// Matches the starting value of secondsLeft.
			intent.putExtra("totaltime", 100);
			// The boxed Float matches the Serializable overload of putExtra, because Java first
			// picks an overload that needs no unboxing, so score travels as a Serializable.
			intent.putExtra("score", score);
			intent.putExtra("wrong", wrongCount);
			// details travels as a Serializable list, in the order the words were asked.
			intent.putExtra("detail", details);
			// Passes on the current sound setting, including any change made with the sound button
			// during play.
			intent.putExtra("sound", soundOn);
			FragmentActivity fragmentActivity = getActivity();
			// The activity is finished before the result activity is started, so Back does not
			// return to the quiz.
			fragmentActivity.finish();
			startActivity(intent);
		}
	}

	/**
	 * Changes soundOn for this run only. The stored preference is not written.
	 */
	private void toggleSound(View view) {
		if (soundOn) {
			soundOn = false;
			this.soundButton.setBackground(DrawableUtils.getDrawable(getActivity(), DrawableRes.soundOff));
		} else {
			soundOn = true;
			this.soundButton.setBackground(DrawableUtils.getDrawable(getActivity(), DrawableRes.soundOn));
		}
	}

	/**
	 * Called whenever a word ends, to show the cue that the next word is coming.
	 */
	public void showNextLabel() {
		// On the last second the current feedback text is kept, and only its color and visibility
		// change.
		if (secondsLeft != 1) feedbackText.setText("NEXT");
		feedbackText.setTextColor(getResources().getColor(ColorRes.nextTextColor));
		feedbackText.setVisibility(View.VISIBLE);
	}

	public void setupActionBar() {
		((ActionBarImplementation) getActivity()).setupActionBar(getActivity().getResources().getString(StringRes.synonymQuizTitle), null, null, true);
		((TextView) getView().findViewById(ResourceIds.headerText)).setText("");
	}
}
