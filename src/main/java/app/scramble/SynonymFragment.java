/*
 * Runs a timed synonym quiz in which each word shows nine options, and the player must pick the
 * word's three synonyms among them. onActivityCreated picks and shuffles the word ids, sets up the
 * views and buttons, and calls loadNextQuestion. loadNextQuestion fills the options, records a
 * result entry and starts a Timer whose ticks run onTimerTick on the UI thread. Three correct
 * picks in OptionClickListener, or the next button attached in onTimerTick, lower currentIndex and
 * post loadNextQuestion after one second. At -1 it sends the totals to the result screen.
 * currentIndex, score, totalTime and elapsed are changed by listeners, ticks and lifecycle
 * callbacks, while the timer thread itself reads only paused.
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

import app.notify.util.SoundPlayer;
import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.RawRes;
import app.resources.ResourceIds;
import app.resources.StringRes;
import app.storage.DictionaryDatabase;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.activity.ScrambleResultActivity;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs one synonym quiz round. currentIndex counts down from wordCount - 1, and each question uses
 * quizWordIds.get(currentIndex). When it reaches -1 the round ends and the result screen opens.
 * answerDetails holds one entry per question, in the order the questions were asked.
 */
public class SynonymFragment extends Fragment {
	private TextView totalView, questionView, progressView, scoreView, hintView;
	private TextView timerView;
	/**
	 * correctPicks counts right choices for the word on screen. elapsed is the per-word second
	 * counter, reset to 1 for each word and added to totalTime when the word ends.
	 */
	private int currentIndex=0, correctPicks, elapsed=1;
	/**
	 * options holds the nine option strings for the current word. quizWordIds holds this round's
	 * word ids, indexed by currentIndex.
	 */
	private ArrayList options,quizWordIds;
	/**
	 * optionViews holds the nine option labels, which take their text in order from options after
	 * it is shuffled.
	 */
	private TextView [] optionViews, answerViews;
	/**
	 * Shuffled synonym list of the current word. Only its first three entries count as correct,
	 * both for the options and for judging a pick.
	 */
	private List correctAnswers;
	private Button nextButton, pauseButton, soundButton, resumeButton;
	/**
	 * A new Timer is made for each word. It is cancelled when the word is finished or skipped,
	 * when the round ends, and in onDestroy.
	 */
	private Timer timer;
	/**
	 * paused is read on the timer thread to decide whether a tick is posted. soundOn gates every
	 * sound and is passed to the result screen.
	 */
	private boolean paused=false,soundOn;
	/**
	 * Id of the word on screen, compared by the resume button with quizWordIds at currentIndex to
	 * tell whether that word is still in play.
	 */
	private int    currentWordId = -1;
	private ImageView overlayImage;
	/**
	 * score is a boxed Float and is put into the result intent as one. The screen shows it rounded
	 * to a whole number.
	 */
	private Float score=0f;
	/**
	 * Fixed length of the round after capping. Together with currentIndex it gives both the slot
	 * in answerDetails and the progress number.
	 */
	private int wordCount=0;
    private SharedPreferences sharedPrefs;
    private SoundPlayer soundPlayer;
    /**
     * allWordIds is the whole shuffled pool from the database, and the round takes its first
     * wordCount entries.
     */
    private ArrayList answerDetails,allWordIds;
    private TextView nextView, wrongView;
    /**
     * Lets onResume tell the resume that follows creation apart from a return to the screen.
     */
    private boolean firstResume = true;
    private String currentWord;
    /**
     * Read from preferences and passed to getShortSynonymEntityIds, so it decides which pool of
     * words is drawn from.
     */
    private boolean premium = false;
    /**
     * Checked first in OptionClickListener. It is false from a pause press until the resume press.
     */
    private boolean answerEnabled = true;
    /**
     * wrongCount counts wrong picks across the round. totalTime is the sum of elapsed over words
     * that were finished or skipped.
     */
    private int wrongCount = 0, totalTime = 0;


	/**
	 * Runs on the UI thread once a second while not paused. It counts elapsed seconds for the
	 * current word and attaches the next (skip) listener again on every tick.
	 */
	private void onTimerTick() {
		// The label shows elapsed before it is raised, so the first tick shows 1 and leaves
		// elapsed at 2. A word finished after three ticks therefore adds 4 to totalTime.
		if (currentIndex >= 0) {
			timerView.setText(elapsed + "");
			elapsed++;
		} else if (currentIndex < -1) {
			// A tick queued before the last question ended finds -1 and leaves it, so the
			// pending loadNextQuestion still opens the result screen.
			currentIndex--;
			final Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					loadNextQuestion();
				}
			}, 1000);
		}
		// Skipping a word adds its time to totalTime, marks it unanswered and costs score. The
		// next question loads after one second.
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    totalTime = totalTime + elapsed;
				// Cancelling here stops further ticks for the skipped word during the one-second
				// wait.
				timer.cancel();
                timerView.setText("");
                nextButton.setEnabled(false);

                // This is the same slot loadNextQuestion filled for this word, now rewritten to
                // end in "@@false". For example, with wordCount 5 and currentIndex 4 the slot is
                // 0.
                int i = wordCount - (currentIndex+1);
                answerDetails.set(i,DictionaryDatabase.getInstance().capitalizeFirst(DictionaryDatabase.getInstance().getEntityName((Integer)quizWordIds.get(currentIndex ))) +"@@"+correctAnswers.get(0)+", "+correctAnswers.get(1)+", "+correctAnswers.get(2)+"@@false");


                // A skip costs 10% of the current score, so 200 becomes 180. A score of zero stays
                // zero.
                if (score > 0) {
                    float penalty = (float)(score.floatValue() * .1);
                    score = score - penalty;
                }
                // The decrement comes before updateNextButton so that skipping the last word shows
                // "Done".
                currentIndex--;
                // Options stay locked during the wait, so no pick can land on a word that has
                // already been skipped.
                disableOptions();
                updateNextButton();

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        timer.cancel();
                        loadNextQuestion();
                    }
                }, 1000);
			}


		});
	}

	/**
	 * Needs a host activity that implements ActionBarImplementation, or the casts fail. It also
	 * needs the view to be inflated, since every lookup goes through getView().
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((ActionBarImplementation) getActivity()).setupActionBar(getActivity(), ResourceIds.toolbar);
		((ActionBarImplementation) getActivity())
				.setupActionBar(getActivity().getResources().getString(StringRes.quizTitle), null, null, true);
		// Shows the running wrong count, starting at 0 for a new fragment.
		wrongView = (TextView) getView().findViewById(ResourceIds.wrongCountText);
		wrongView.setText("" + wrongCount);


		progressView = (TextView) getView().findViewById(ResourceIds.progressText);
		totalView = (TextView) getView().findViewById(ResourceIds.totalText);
		timerView = (TextView) getView().findViewById(ResourceIds.timerText);
		 scoreView = (TextView)getView().findViewById(ResourceIds.scoreText);
		questionView = (TextView) getView().findViewById(ResourceIds.questionText);
		nextView = (TextView) getView().findViewById(ResourceIds.nextText);
		nextButton = (Button) getView().findViewById(ResourceIds.nextButton);
		pauseButton = (Button) getView().findViewById(ResourceIds.pauseButton);
		soundButton = (Button) getView().findViewById(ResourceIds.soundButton);
		// Nine labels to match the nine options loadNextQuestion builds. Loops index both arrays
		// together, so the sizes must stay equal.
		optionViews = new TextView[9];
		answerViews = new TextView[3];
		optionViews[0] = (TextView) getView().findViewById(ResourceIds.option1);
		optionViews[1] = (TextView) getView().findViewById(ResourceIds.option2);
		optionViews[2] = (TextView) getView().findViewById(ResourceIds.option3);
		optionViews[3] = (TextView) getView().findViewById(ResourceIds.option4);
		optionViews[4] = (TextView) getView().findViewById(ResourceIds.option5);
		optionViews[5] = (TextView) getView().findViewById(ResourceIds.option6);
		optionViews[6] = (TextView) getView().findViewById(ResourceIds.option7);
		optionViews[7] = (TextView) getView().findViewById(ResourceIds.option8);
		optionViews[8] = (TextView) getView().findViewById(ResourceIds.option9);




		hintView = (TextView) getView().findViewById(ResourceIds.hintText);
		resumeButton = (Button) getView().findViewById(ResourceIds.resumeButton);
		overlayImage = (ImageView) getView().findViewById(ResourceIds.overlayImage);
		// Requested number of words, 5 when the extra is missing. totalView shows this value
		// before it is capped to the words available.
		currentIndex = getActivity().getIntent().getIntExtra("no_of_words", 5);
		totalView.setText(" " + currentIndex);
		 // The "myPref" file supplies the premium flag and the default sound setting.
		 sharedPrefs = getActivity().getSharedPreferences("myPref",Context.MODE_PRIVATE);
		 premium = sharedPrefs.getBoolean("ispremium",false);
		 soundPlayer = new SoundPlayer(getActivity());
		 allWordIds = DictionaryDatabase.getInstance().getShortSynonymEntityIds(premium);
         // The round can never ask more words than the database returned.
         if(allWordIds.size()<currentIndex)
         {
             currentIndex = allWordIds.size();
         }
		// Shuffling and then taking the first currentIndex entries gives a random pick with no
		// position used twice.
		Collections.shuffle(allWordIds);
		timerView.setBackground(AppCompatResources.getDrawable(getActivity(), DrawableRes.timerBackground));
		soundButton.setBackground(AppCompatResources.getDrawable(getActivity(), DrawableRes.soundOn));
		pauseButton.setBackground(AppCompatResources.getDrawable(getActivity(), DrawableRes.pauseIcon));
		nextButton.setBackground(AppCompatResources.getDrawable(getActivity(), DrawableRes.nextButtonBackground));
		// For example, asking for 10 words with 7 available gives 7 ids here, wordCount 7, and a
		// first question at index 6.
		quizWordIds = new ArrayList();
		for(int i=0;i<currentIndex;i++)
        {
            quizWordIds.add(allWordIds.get(i));
        }
		answerDetails = new ArrayList();
		// wordCount keeps the round length. currentIndex becomes the index of the first question.
		wordCount = currentIndex;
        currentIndex--;

		// Must come after quizWordIds, answerDetails and wordCount are set, because
		// loadNextQuestion reads all three.
		loadNextQuestion();
		// Pause leaves the timer scheduled. Ticks still fire but post nothing while paused is
		// true, so elapsed stops growing.
		pauseButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// paused stops the tick from counting time. answerEnabled blocks option clicks
				// while the overlay is up.
				paused = true;
				disableOptions();
				nextButton.setEnabled(false);
                pauseButton.setEnabled(false);
                overlayImage.setVisibility(View.VISIBLE);
                resumeButton.setVisibility(View.VISIBLE);
                answerEnabled = false;
			}
		});

		// Hides the overlay and hint that pause or onResume showed, and lets ticks count again.
		resumeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                overlayImage.setVisibility(View.INVISIBLE);
                hintView.setVisibility(View.INVISIBLE);
                resumeButton.setVisibility(View.INVISIBLE);
				paused = false;

                // Only a word still in play comes back: its options not yet picked, and Next. In
                // the second after a word ends, currentIndex has already moved past the word on
                // screen.
                boolean inPlay = currentIndex >= 0 && currentWordId == (Integer) quizWordIds.get(currentIndex);
                for (int i = 0; i < optionViews.length; i++) {
                    optionViews[i].setEnabled(inPlay && !optionViews[i].isSelected());
                }
				nextButton.setEnabled(inPlay);
                answerEnabled = true;
                pauseButton.setEnabled(true);
			}
		});
		 // The stored "sound" preference is the default, true when it is missing.
		 soundOn = sharedPrefs.getBoolean("sound", true);
		 // The intent extra overrides the stored preference. The toggle below changes only this
		 // flag, which is then passed on to the result screen.
		 soundOn = getActivity().getIntent().getBooleanExtra("sound", soundOn);
		if(soundOn){
			soundButton.setBackgroundResource(DrawableRes.soundOn);
			// The start sound plays once, at setup, and only when sound is on.
			soundPlayer.play(RawRes.startSound);
		}else{
			soundButton.setBackgroundResource(DrawableRes.soundOff);
		}
		soundButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(soundOn){
					soundOn = false;
					soundButton.setBackgroundResource(DrawableRes.soundOff);
				}else{
					soundOn = true;
					soundButton.setBackgroundResource(DrawableRes.soundOn);
				}
			}
		});

	}

	/**
	 * Called from onActivityCreated and from the delayed callbacks after a word is finished or
	 * skipped. currentIndex decides whether it ends the round or shows the word at that index.
	 */
	private void loadNextQuestion() {
		// A delayed call that comes after the screen has gone does nothing.
		if (!isAdded()) {
			return;
		}

		// -1 means every word has been asked or skipped, so the totals and per-word details go to
		// the result screen.
		if (currentIndex == -1) {
			nextButton.setEnabled(false);
			timer.cancel();
			Intent intent = new Intent(getActivity(),ScrambleResultActivity.class);
			intent.putExtra("number_of_words", wordCount);
            intent.putExtra("totaltime", totalTime);
			intent.putExtra("score",score);
            intent.putExtra("wrong",wrongCount);
            intent.putExtra("detail",answerDetails);
			intent.putExtra("sound",soundOn);
			// Finishes the quiz activity and then starts the result activity from this fragment,
			// with wordCount, totalTime, score, wrongCount, answerDetails and soundOn as extras.
			getActivity().finish();
			startActivity(intent);
		}else if(currentIndex < -1){
			// An index below -1 only stops the timer and shows nothing new.
			timer.cancel();
		}else{
			// Clears the previous word's marks. The selected flag is what resume uses to keep
			// picked options disabled, so it must be reset here.
			nextView.setVisibility(View.INVISIBLE);
			for (int i = 0; i < optionViews.length; i++) {
				optionViews[i].setVisibility(View.VISIBLE);
                optionViews[i].setBackgroundResource(DrawableRes.optionDefault);
                optionViews[i].setSelected(false);
			}
			correctPicks = 0;
			nextButton.setEnabled(true);
			enableOptions();
            currentWordId = (Integer) quizWordIds.get(currentIndex );
            currentWord = DictionaryDatabase.getInstance().getEntityName((Integer)quizWordIds.get(currentIndex ));


            // Comma-separated synonyms of the word, split below with any spaces around the commas
            // removed.
            String synonym = DictionaryDatabase.getInstance().getSynonym(currentWordId);

            correctAnswers = new ArrayList();
            // The synonym string must hold at least three comma-separated entries. After the
            // shuffle, the first three become the correct options.
            correctAnswers = Arrays.asList(synonym.split("\\s*,\\s*"));
            Collections.shuffle(correctAnswers);




			questionView.setText("Identify synonyms of '" +currentWord.toUpperCase()+"'.");
			// One-based progress. With wordCount 5, index 4 shows 1 and index 0 shows 5.
			progressView.setText(String.valueOf(wordCount - currentIndex));
            scoreView.setText(String.valueOf(Math.round(score)));
			options = new ArrayList();
			options.add(correctAnswers.get(0));
			options.add(correctAnswers.get(1));
			options.add(correctAnswers.get(2));

            // result entry: word @@ its synonyms @@ whether it was answered rather than skipped
            int i = wordCount - (currentIndex+1);
            // Stored as answered. A skip later replaces this slot with the same text ending in
            // "false".
            answerDetails.add(i,DictionaryDatabase.getInstance().capitalizeFirst(DictionaryDatabase.getInstance().getEntityName((Integer)quizWordIds.get(currentIndex ))) +"@@"+options.get(0)+", "+options.get(1)+", "+options.get(2)+"@@true");


			// Names shuffled here give the distractors, so the wrong options change from word to
			// word.
			ArrayList entityNames = DictionaryDatabase.getInstance().getEntityNames();
            Collections.shuffle(entityNames);
            int j = 0;
            // fill the remaining six options with other words, skipping the synonyms
			while(options.size()<9){
				Boolean isSynonym = false;
				for(int k = 0;k<3;k++){

					// Only the three correct synonyms are excluded, ignoring case. entityNames
					// must hold enough other names to reach nine options, or j runs past its end.
					if(((String)entityNames.get(j)).equalsIgnoreCase((String)options.get(k))){
						isSynonym = true;
						break;
					}
				}
				if(!isSynonym){
					options.add(entityNames.get(j));
				}
				j++;

			}
			// Without this shuffle the correct answers would always fill the first three views.
			Collections.shuffle(options);
			// Each label gets a new listener for this word, and its text is upper-cased, which is
			// why matching ignores case.
			for (int k = 0; k < optionViews.length; k++) {
				optionViews[k].setText(((String)options.get(k)).toUpperCase());
				optionViews[k].setOnClickListener(new OptionClickListener());
			}
			// elapsed is reset before the new Timer is scheduled, so the first tick of this word
			// shows 1.
			elapsed = 1;
			timer = new Timer();
			// The timer thread cannot touch views, so each tick is posted to the UI thread. The
			// first tick comes after 500 ms and then one follows every second. elapsed restarts at
			// 1 for each word.
			timer.scheduleAtFixedRate(new TimerTask() {
				@Override
				public void run() {
					if (!paused) {
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								onTimerTick();
							}
						});
					}
				}
			}, 500, 1000);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates the quiz layout without attaching it, as the fragment manager attaches the view
		// itself.
		return inflater.inflate(LayoutRes.scrambleQuizFragment, container, false);
	}

	@Override
	public void onDestroy() {
		// Stops the timer so no further tick is posted to an activity that is going away.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// The timer keeps running but stops counting. It resumes only through the resume button.
		paused = true;
		super.onPause();
	}

    @Override
    public void onResume() {
        // The first onResume follows creation and needs no overlay. Every later one shows the
        // overlay and hint and locks the options until resume is pressed.
        if(firstResume){
            firstResume = false;
        }else {
            overlayImage.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.VISIBLE);
            disableOptions();
            nextButton.setEnabled(false);
            pauseButton.setEnabled(false);
        }
        super.onResume();
    }

    /**
     * onStart and onStop only pass through to Fragment.
     */
    @Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * A new instance is set on each label for every word. It judges a pick by the label text
	 * against the first three correct answers.
	 */
	private class OptionClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

            // Clicks while answerEnabled is false are ignored, even if the view is still enabled.
            if(answerEnabled){

			TextView view = (TextView) v;

			// Labels are upper-cased, so the match against the three correct synonyms ignores
			// case.
			if (view.getText().toString().equalsIgnoreCase((String)correctAnswers.get(0))||view.getText().toString().equalsIgnoreCase((String)correctAnswers.get(1))||view.getText().toString().equalsIgnoreCase((String)correctAnswers.get(2))) {
				view.setBackgroundResource(DrawableRes.correctAnswer);
                view.setEnabled(false);
                // Marks the pick, so that resuming from a pause leaves it off
                view.setSelected(true);
				if(soundOn){
					soundPlayer.play(RawRes.correctSound);
				}
                // Counts correct picks for this word. loadNextQuestion resets it, and the third
                // pick finishes the word.
                correctPicks++;


                // The third correct pick ends the word. Time is added, score is raised, options
                // are locked, and the next word follows after one second.
                if(correctPicks==3){
                    nextButton.setEnabled(false);
                    totalTime = totalTime + elapsed;
                    timer.cancel();

                    // Score is word length over time, so a quick answer on a long word earns most.
                    // Division by elapsed needs it to be above zero.
                    if (elapsed > 0) {
                        // Word score is length * 10 / elapsed * 51. For example, 6 letters
                        // at elapsed 10 gives 60 / 10 * 51 = 306.
                        float wordMark = ((float) (currentWord.length() * 10)) / elapsed * 51;
                        score = score + wordMark;
                    }
                    disableOptions();
                    updateNextButton();
                    currentIndex--;
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadNextQuestion();
                        }
                    }, 1000);
                }
			} else {
                // A wrong pick costs 5% of the score, so 200 becomes 190, and it disables that
                // option.
                wrongCount++;
				view.setBackgroundResource(DrawableRes.wrongAnswer);
                view.setEnabled(false);
                view.setSelected(true);
                wrongView.setText(String.valueOf(wrongCount));
                nextView.setText("Wrong !");
                nextView.setTextColor(getResources().getColor(ColorRes.wrongColor));
                nextView.setVisibility(View.VISIBLE);
				if(soundOn){
					soundPlayer.play(RawRes.wrongSound);
				}
                // Fades the "Wrong !" label from fully shown to hidden over 400 ms.
                Animation fadeOut = new AlphaAnimation(1, 0);  // AlphaAnimation
                // controls
                // transparency
                // of
                // Animation
                fadeOut.setStartTime(5000);
                fadeOut.setDuration(400);
                // The listener hides nextView once the fade ends, so the message does not stay on
                // screen.
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        nextView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
                nextView.startAnimation(fadeOut);

                if (score > 0) {
                    float penalty = (float)(score.floatValue() * .05);
                    score = score - penalty;
                    scoreView.setText(String.valueOf(Math.round(score)));
                }

			}

            }


		}
	}

	/**
	 * Shows "Done" when currentIndex is below zero and "NEXT" otherwise. For example, skipping the
	 * word at index 0 lowers it to -1 first and shows "Done".
	 */
	public void updateNextButton(){
		if(currentIndex< 0){
			nextView.setText("Done");
		}else{
			nextView.setText("NEXT");
		}
		nextView.setTextColor(getResources().getColor(ColorRes.nextTextColor));
		nextView.setVisibility(View.VISIBLE);
	}


	/**
	 * Locks all nine options. A view's selected mark is left as it is, so resume can still tell
	 * which options were picked.
	 */
	public void disableOptions() {
		for (int i = 0; i < optionViews.length; i++) {
			optionViews[i].setEnabled(false);
		}
	}

	/**
	 * Unlocks all nine options. It is called only from loadNextQuestion, after the selected marks
	 * are cleared.
	 */
	public void enableOptions() {
		for (int i = 0; i < optionViews.length; i++) {
			optionViews[i].setEnabled(true);
		}
	}
}
