/*
 * Runs one timed unscramble round. onActivityCreated loads and shuffles up to 50 words in the
 * level's length range, starts the timer and lays out the first word. loadNextWord then rebuilds
 * the letter tiles and hidden answer slots for the word at currentIndex. A word ends when all its
 * slots are filled in AnswerDragListener, on a skip through the next button, or at time-up in
 * tick. Each path moves currentIndex down, records the outcome in history and calls loadNextWord
 * one second later. When currentIndex reaches -1 the totals go to the result screen. Quills kept
 * in SharedPreferences pay for clues and shuffles.
 */
package app.scramble;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.activity.ScrambleResultActivity;

import app.notify.util.AnalyticsHelper;
import app.notify.util.SoundPlayer;
import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.ResourceIds;
import app.resources.LayoutRes;
import app.resources.SoundRes;
import app.resources.StringRes;
import app.storage.DictionaryDatabase;

import app.model.WordEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fragment for a timed unscramble round. Letter tiles for each word are dragged onto hidden answer
 * slots, and all words share one 100-second limit. Skips and wrong drops cut the score, and the
 * totals go to ScrambleResultActivity.
 */
public class ScrambleChallengeFragment extends Fragment {
	/**
	 * Index into words of the word on screen. It counts down. -1 means the game is over and -2
	 * that the result screen has already been opened.
	 */
	private int currentIndex = 0;
	private TextView quillsText, messageText, remainingText, wrongText, timerText,
			helpText, hintText, scoreText, hiddenText, dragPreviewText;
	private Button nextButton, shuffleButton, clueButton,
			giveUpButton, continueButton,soundButton;
	private ImageView overlayImage;

	private TextView[] scrambledViews;
	private TextView[] answerViews;
	private int level = 0;
	/**
	 * List of WordEntry, shuffled once. Only indices totalWords - 1 down to 0 are played, in that
	 * order.
	 */
	private ArrayList words;
	private int minWordLength = 0;
	private int maxWordLength = 0;
	/**
	 * Seconds left, lowered by tick. Scoring takes 100 - timeLeft as the time used so far.
	 */
	private int timeLeft = 100;
	/**
	 * Set in loadNextWord as totalWords - currentIndex, so the word on screen counts as played.
	 */
	private int wordsPlayed = 0;
	private int wrongCount = 0;
	/**
	 * Copy of the "quills" preference. refreshQuills reloads it and only spendQuill lowers it.
	 */
	private int quills = 0;
	// Entries of the form "hint@@word@@true|false", one per word played
	private ArrayList history;
	/**
	 * Position in hints of the next clue to show.
	 */
	private int hintIndex = 0;

	/**
	 * A boxed Float. Additions and percentage cuts unbox and rebox it, and the display shows
	 * Math.round of it.
	 */
	private Float score = 0f;
	/**
	 * The word on screen in lower case. The continue button compares it with the word at
	 * currentIndex to tell whether that word is still in play.
	 */
	private String currentWord = "";
	private boolean isPaused = false;
	/**
	 * Lets onResume tell the resume right after onActivityCreated apart from resumes after a
	 * pause.
	 */
	private boolean isFirstResume = true;
	private boolean showFirstQuill = false;
	/**
	 * Letters of currentWord in tile order. scrambledViews[i] always shows element i, so a shuffle
	 * must rewrite every tile from this list.
	 */
	private ArrayList shuffledLetters;
	private int totalWords;
	private LinearLayout scrambledRow, answerRow;
	/**
	 * Slots filled so far for the current word. The word is complete when this equals its length.
	 */
	private int correctLetters = 0;
	/**
	 * Cancelled at time-up, at game end and in onDestroy. A cancelled Timer accepts no new tasks.
	 */
	private Timer timer;

	private SoundPlayer soundPlayer;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	/**
	 * Set from the "sound" preference and the intent near the end of onActivityCreated. Drop and
	 * tick sounds read it on each event.
	 */
	private boolean soundOn = false;
	/**
	 * Read from the "ispremium" preference and passed to the word query.
	 */
	private boolean isPremium = false;

	/**
	 * Rebuilt by buildHints for every word. Clue taps walk it in order through hintIndex.
	 */
	private ArrayList hints;
	// 1 while letters may be dragged, 0 while the game is paused
	private int dragState = 1;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(LayoutRes.scrambleGameFragment, container,
				false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((ActionBarImplementation) getActivity()).setupActionBar(getActivity(),
				ResourceIds.toolbar);
		TextView tvScreenTitle = ((TextView) getView().findViewById(
				ResourceIds.screenTitle));
		tvScreenTitle.setText("");
		wrongText = ((TextView) getView().findViewById(ResourceIds.wrongCountText));
		wrongText.setText("" + wrongCount);
		remainingText = ((TextView) getView().findViewById(ResourceIds.wordCountText));
		timerText = ((TextView) getView().findViewById(ResourceIds.timerText));
		scoreText = ((TextView) getView().findViewById(ResourceIds.scoreText));
		hintText = ((TextView) getView().findViewById(ResourceIds.hintText));
		messageText = ((TextView) getView().findViewById(ResourceIds.messageText));
		nextButton = ((Button) getView().findViewById(ResourceIds.nextButton));
		shuffleButton = ((Button) getView().findViewById(ResourceIds.shuffleButton));
		shuffleButton.setVisibility(View.GONE);
		clueButton = ((Button) getView().findViewById(ResourceIds.clueButton));
		clueButton.setVisibility(View.GONE);
		giveUpButton = ((Button) getView().findViewById(ResourceIds.giveUpButton));
		((ImageView) getView().findViewById(ResourceIds.hiddenImage))
				.setVisibility(View.GONE);
		quillsText = ((TextView) getView().findViewById(ResourceIds.quillsText));
		quillsText.setVisibility(View.GONE);
		scrambledRow = ((LinearLayout) getView().findViewById(ResourceIds.scrambledRow));
		answerRow = ((LinearLayout) getView().findViewById(ResourceIds.answerRow));
		helpText = ((TextView) getView().findViewById(ResourceIds.helpText));
		continueButton = ((Button) getView().findViewById(ResourceIds.continueButton));
		overlayImage = ((ImageView) getView().findViewById(ResourceIds.overlayImage));
		soundButton = ((Button) getView().findViewById(ResourceIds.soundButton));
		dragPreviewText = ((TextView) getView().findViewById(ResourceIds.dragPreviewText));
		hiddenText = ((TextView) getView().findViewById(ResourceIds.hiddenText));
		hiddenText.setVisibility(View.INVISIBLE);

		// The "myPref" file holds every setting this screen reads: ispremium, quills, firstQuill,
		// sound and screenWidth.
		prefs = getActivity().getSharedPreferences("myPref",
				Context.MODE_PRIVATE);
		isPremium = prefs.getBoolean("ispremium", false);
		soundPlayer = new SoundPlayer(getActivity());

		// At most 50 words are played, or fewer when the database returns fewer in this length
		// range.
		currentIndex = 50;
		Intent intent = getActivity().getIntent();
		// A missing "level" extra means level 1.
		level = intent.getIntExtra("level", 1);

		// Level sets the word length range. Any level other than 2 or 3 plays like level 1, with 4
		// to 6 letters.
		if (level == 1) {
			minWordLength = 4;
			maxWordLength = 6;
		} else if (level == 2) {
			minWordLength = 7;
			maxWordLength = 9;
		} else if (level == 3) {
			minWordLength = 10;
			maxWordLength = 13;
		} else {
			minWordLength = 4;
			maxWordLength = 6;
		}
		
		words = DictionaryDatabase.getInstance().getEntitiesByLength(minWordLength, maxWordLength,
				isPremium);
		// Caps the round at the number of words found. With 30 words returned, currentIndex and
		// then totalWords become 30.
		if (words.size() < currentIndex) {
			currentIndex = words.size();
		}

		// The shuffle comes before any indexing, so each round plays a random subset of the
		// matching words.
		Collections.shuffle(words);
		history = new ArrayList();
		// totalWords stays fixed from here. History slots and wordsPlayed are derived from it.
		totalWords = currentIndex;
		timer = new Timer();
		// The TimerTask runs on a background thread, so tick is posted to the UI thread. Ticks are
		// skipped while isPaused, which freezes the countdown. The first tick comes after 500 ms,
		// then one every second.
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				if(!isPaused)
				{
					getActivity().runOnUiThread(new Runnable() {

						@Override
						public void run() {
							tick();
						}
					});
				}
			}
		}, 500, 1000);

		// currentIndex counts down from totalWords - 1 to 0. Reaching -1 ends the game in
		// loadNextWord.
		currentIndex--;
		// Index totalWords - (currentIndex + 1) turns the countdown into play order. With 50
		// words, currentIndex 49 writes slot 0 and 48 writes slot 1. Each word is entered as
		// "true" before it is played and is set to "false" on skip or time-up.
		history.add(totalWords - (currentIndex + 1),
				DictionaryDatabase.getInstance().getMeaning(((WordEntry)words.get(currentIndex)).getId())
				+ "@@" + DictionaryDatabase.getInstance().getEntityName(((WordEntry)words.get(currentIndex)).getId())
				+ "@@true");
		// The timer is already running, but its first tick comes 500 ms later, after this first
		// word is on screen.
		loadNextWord();

		giveUpButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// This pauses the countdown and locks tiles, slots and help buttons behind the
				// overlay until continue is pressed. The current word is kept.
				isPaused = true;
				// The give-up button stays off until continue is pressed, so a second tap cannot
				// pause again.
				giveUpButton.setEnabled(false);
				disableScrambledLetters();
				for (int i = 0; i < answerViews.length; i++) {
					answerViews[i].setEnabled(false);
				}
				disableHelpButtons();

				overlayImage.setVisibility(View.VISIBLE);
				continueButton.setVisibility(View.VISIBLE);
				dragState = 0;
			}
		});

		clueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try
				{
					AnalyticsHelper.getInstance(getContext()).logCustomEvent("Use clues Scramble Challenge");
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

				// Help buttons stay off while a dialog is up. The dialogs' OK and "No, Thanks"
				// buttons turn them back on.
				disableHelpButtons();

				// The first clue or shuffle tap only shows the quill introduction and clears
				// "firstQuill". It spends no quill and gives no clue.
				showFirstQuill = prefs.getBoolean("firstQuill", true);

				if (showFirstQuill) {
					showQuillIntro(showFirstQuill);
				} else {
					if (quills > 0){
						// Clues come from hints, rebuilt for each word with hintIndex reset to 0.
						// Each clue shown costs one quill. Once all are used, the dialog says so
						// and nothing is spent.
						if (hintIndex < hints.size())
						{
							// The quill is spent before the dialog appears. spendQuill saves the
							// new count and refreshes the shown number at once.
							spendQuill();
							enableHelpButtons();
							AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
							builder.setCancelable(false);

							TextView tvTitle = new TextView(getActivity());
							tvTitle.setText(StringRes.clueTitle);
							tvTitle.setBackgroundColor(getResources().getColor(ColorRes.dialogTitleBackground));
							tvTitle.setPadding(10, 10, 10, 10);
							tvTitle.setGravity(Gravity.CENTER);
							tvTitle.setTextColor(Color.WHITE);
							tvTitle.setTextSize(20);

							builder.setCustomTitle(tvTitle);
							builder.setMessage((CharSequence) hints.get(hintIndex));
							// Advanced right after the clue is read, so the next paid tap shows
							// the next clue.
							hintIndex++;
							builder.setNeutralButton("OK",
									new Dialog.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
											enableHelpButtons();
										}
									});
							// builder.show already displays the dialog. The message view exists
							// only after that, so its gravity is set here and not on the builder.
							Dialog dialog = builder.show();
							TextView textView = (TextView) dialog
									.findViewById(android.R.id.message);
							textView.setGravity(Gravity.CENTER);
							dialog.show();
						}else{
							// Every clue for this word has been shown. The dialog says so and no
							// quill is spent.
							AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
							builder.setCancelable(false);

							TextView tvTitle = new TextView(getActivity());
							tvTitle.setText(StringRes.clueTitle);
							tvTitle.setBackgroundColor(getResources().getColor(ColorRes.dialogTitleBackground));
							tvTitle.setPadding(10, 10, 10, 10);
							tvTitle.setGravity(Gravity.CENTER);
							tvTitle.setTextColor(Color.WHITE);
							tvTitle.setTextSize(20);

							builder.setCustomTitle(tvTitle);
							builder.setMessage(StringRes.noMoreClues);
							builder.setNeutralButton("OK",
									new Dialog.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
											enableHelpButtons();
										}
									});
							Dialog dialog = builder.show();
							TextView textView = (TextView) dialog
									.findViewById(android.R.id.message);
							textView.setGravity(Gravity.CENTER);
							dialog.show();
						}
					} else {
						// With no quills, the dialog offers to decline or to buy, and each choice
						// is logged.
						AlertDialog.Builder builder = new AlertDialog.Builder(
								getActivity());
						builder.setCancelable(false);

						TextView tvTitle = new TextView(getActivity());
						tvTitle.setText(StringRes.noQuillsTitle);
						tvTitle.setBackgroundColor(getResources().getColor(
								ColorRes.dialogTitleBackground));
						tvTitle.setPadding(10, 10, 10, 10);
						tvTitle.setGravity(Gravity.CENTER);
						tvTitle.setTextColor(Color.WHITE);
						tvTitle.setTextSize(20);

						builder.setCustomTitle(tvTitle);
						builder.setMessage(StringRes.noQuillsMessage);
						builder.setNegativeButton("No, Thanks",
								new Dialog.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										try
										{
											AnalyticsHelper.getInstance(getContext()).logCustomEvent("More Clues No, Thanks");
										}
										catch (Exception e)
										{
											e.printStackTrace();
										}

										dialog.dismiss();
										enableHelpButtons();
									}
								});

						builder.setPositiveButton("Buy Dracoins",
								new Dialog.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										try
										{
											AnalyticsHelper.getInstance(getContext()).logCustomEvent("More Clues Buy Quills");
										}
										catch (Exception e)
										{
											e.printStackTrace();
										}
									}
								});
						Dialog dialog = builder.show();
						TextView textView = (TextView) dialog
								.findViewById(android.R.id.message);
						textView.setGravity(Gravity.CENTER);
						dialog.show();
					}
				}
			}
		});

		shuffleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				disableHelpButtons();

				showFirstQuill = prefs.getBoolean("firstQuill", true);
				if (showFirstQuill) {
					showQuillIntro(showFirstQuill);
				} else {
					if (quills > 0) {
						spendQuill();
						// Reorders the same letters and rewrites every tile's text by position.
						// Tile visibility is left as it was.
						Collections.shuffle(shuffledLetters);
						for (int i = 0; i < shuffledLetters.size(); i++) {
							scrambledViews[i].setText(shuffledLetters.get(i).toString());
						}
						Toast.makeText(getActivity(), StringRes.lettersShuffledMessage,
								Toast.LENGTH_SHORT).show();
						enableHelpButtons();
					} else {
						AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
						builder.setCancelable(false);

						TextView tvTitle = new TextView(getActivity());
						tvTitle.setText(StringRes.noQuillsTitle);
						tvTitle.setBackgroundColor(getResources().getColor(ColorRes.dialogTitleBackground));
						tvTitle.setPadding(10, 10, 10, 10);
						tvTitle.setGravity(Gravity.CENTER);
						tvTitle.setTextColor(Color.WHITE);
						tvTitle.setTextSize(20);

						builder.setCustomTitle(tvTitle);
						builder.setMessage(StringRes.noQuillsMessage);
						builder.setNegativeButton("No, Thanks",
								new Dialog.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										try
										{
											AnalyticsHelper.getInstance(getContext()).logCustomEvent("More Clues No, Thanks");
										}
										catch (Exception e)
										{
											e.printStackTrace();
										}

										dialog.dismiss();
										enableHelpButtons();
									}
								});

						builder.setPositiveButton("Buy Dracoins",
								new Dialog.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										try
										{
											AnalyticsHelper.getInstance(getContext()).logCustomEvent("More Clues Buy Quills");
										}
										catch (Exception e)
										{
											e.printStackTrace();
										}
									}
								});
						Dialog dialog = builder.show();
						TextView textView = (TextView) dialog
								.findViewById(android.R.id.message);
						textView.setGravity(Gravity.CENTER);
						dialog.show();
					}
				}
			}
		});

		continueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				overlayImage.setVisibility(View.INVISIBLE);
				helpText.setVisibility(View.INVISIBLE);
				continueButton.setVisibility(View.INVISIBLE);
				// Clears the pause set by give-up, onPause or the quill introduction, so the next
				// timer tick counts down again.
				isPaused = false;

				giveUpButton.setEnabled(true);
				// In the second after a word ends, currentIndex has already moved past the word on
				// screen: its tiles, slots and buttons stay off until the next word loads.
				if (currentIndex >= 0 && currentWord.equals(((WordEntry)words.get(currentIndex)).getWord().toLowerCase())) {
					enableScrambledLetters();
					for (int i = 0; i < answerViews.length; i++) {
						answerViews[i].setEnabled(true);
					}
					enableHelpButtons();
				}

				overlayImage.setVisibility(View.INVISIBLE);
				// Drag listeners act again from here on.
				dragState = 1;
			}
		});

		// With no saved setting, sound starts on.
		soundOn = prefs.getBoolean("sound", true);
		// An intent extra overrides the saved sound setting. The button toggles only this screen's
		// flag and does not save it.
		soundOn = getActivity().getIntent().getBooleanExtra("sound", soundOn);
		if(soundOn)
		{
			soundButton.setBackgroundResource(DrawableRes.soundOn);
			// The start sound plays only when sound is on as the round begins.
			soundPlayer.play(SoundRes.gameStart);
		}
		else
		{
			soundButton.setBackgroundResource(DrawableRes.soundOff);
		}

		soundButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(soundOn)
				{
					soundOn = false;
					soundButton.setBackgroundResource(DrawableRes.soundOff);
				}
				else
				{
					soundOn = true;
					soundButton.setBackgroundResource(DrawableRes.soundOn);
				}
			}
		});
	}

	
	public void onResume()
	{
		// Reads the quill count before anything else, so a count changed while away is shown.
		refreshQuills();
		// The first resume follows onActivityCreated and play starts directly. On any later
		// resume, after onPause has set isPaused, the overlay is shown and play restarts only
		// through the continue button.
		if(!isFirstResume)
		{
			overlayImage.setVisibility(View.VISIBLE);
			helpText.setVisibility(View.VISIBLE);
			continueButton.setVisibility(View.VISIBLE);
			giveUpButton.setEnabled(false);
			// Tiles, slots and help buttons stay locked behind the overlay. Only the continue
			// button unlocks them.
			disableScrambledLetters();
			for (int i = 0; i < answerViews.length; i++) {
				answerViews[i].setEnabled(false);
			}
			disableHelpButtons();
		}
		else
		{
			isFirstResume = false;
		}
		super.onResume();
	}
	
	
	
	public void onPause()
	{
		super.onPause();
		// This stops the countdown. Only the continue button clears it.
		isPaused = true;
	}
	
	
	
	public void onStop()
	{
		super.onStop();
	}
	
	
	public void onStart()
	{
		// onStart runs before onResume. After a pause, onResume disables these buttons again
		// before the user can reach them.
		enableHelpButtons();
		super.onStart();
	}
	

	private void loadNextWord() {
		// A delayed call that comes after the screen has gone does nothing.
		if (!isAdded()) {
			return;
		}
		// Three states by currentIndex. -1 ends the game and opens the result screen. Below -1
		// only stops the timer. 0 or more lays out the word at that index.
		if (currentIndex == -1) {
			disableHelpButtons();

			timer.cancel();
			// Moving to -2 means a later loadNextWord call, such as one still pending on a
			// Handler, only cancels the timer and does not open the result screen a second time.
			currentIndex--;

			Intent resultIntent = new Intent(getActivity(),
					ScrambleResultActivity.class);
			// wordsPlayed still holds the value set for the last word that was shown.
			resultIntent.putExtra("number_of_words", wordsPlayed);
			resultIntent.putExtra("level", level);
			resultIntent.putExtra("totaltime",
					100);
			resultIntent.putExtra("score", score);
			resultIntent.putExtra("wrong", wrongCount);
			// history is an ArrayList of strings, so it travels as a Serializable extra.
			resultIntent.putExtra("detail", history);
			resultIntent.putExtra("sound", soundOn);
			// The host activity is finished before the result screen starts, so the ended game is
			// not left under it.
			getActivity().finish();
			startActivity(resultIntent);
		} else if (currentIndex < -1) {
			timer.cancel();
		} else {
			// Turns back on the help buttons that were disabled when the previous word ended.
			enableHelpButtons();

			hintIndex = 0;
			// buildHints reads the word at currentIndex, which at this point is the new word.
			buildHints();

			messageText.setVisibility(View.INVISIBLE);
			dragPreviewText.setVisibility(View.INVISIBLE);

			// The old tiles and slots leave the rows. The arrays are replaced below, so the old
			// views are no longer reached from here.
			scrambledRow.removeAllViews();
			answerRow.removeAllViews();
			correctLetters = 0;

			// One LayoutParams object is shared by every tile and slot of this word. For example,
			// screenWidth 400 at level 2 gives 100x100, and screenWidth 320 at level 3 gives
			// 50x50.
			LinearLayout.LayoutParams lp = null;

			// screenWidth defaults to 0, which falls to the smallest tile sizes. Widths of 600 or
			// more get 50-pixel tiles with larger text.
			if (prefs.getInt("screenWidth", 0) >= 600) {
				lp = (new LinearLayout.LayoutParams(50, 50));
			} else if (prefs.getInt("screenWidth", 0) > 360) {
				if (level == 3) {
					lp = (new LinearLayout.LayoutParams(80, 80));
				} else if (level == 2) {
					lp = (new LinearLayout.LayoutParams(100, 100));
				} else {
					lp = (new LinearLayout.LayoutParams(100, 100));
				}
			} else {
				if (level == 3) {
					lp = (new LinearLayout.LayoutParams(50, 50));
				} else if (level == 2) {
					lp = (new LinearLayout.LayoutParams(60, 60));
				} else {
					lp = (new LinearLayout.LayoutParams(70, 70));
				}
			}
			lp.setMargins(0, 0, 5, 0);
			currentWord = ((WordEntry)words.get(currentIndex))
							.getWord().toLowerCase();
			// The word length sets both rows, so a 7-letter word gets 7 tiles and 7 slots.
			int length = currentWord.length();

			scrambledViews = new TextView[length];
			answerViews = new TextView[length];

			String hint = DictionaryDatabase.getInstance().getMeaning(((WordEntry)words.get(currentIndex)).getId());
			// An empty or null hint leaves the previous word's hint text on screen.
			if (hint != null && !hint.isEmpty()) {
				hintText.setText(hint);
			}
			// Position of the word on screen: 50 - 49 = 1 for the first word. The result screen
			// receives this as number_of_words.
			wordsPlayed = (totalWords - currentIndex);
			remainingText.setText(String.valueOf(wordsPlayed));
			scoreText.setText(String.valueOf(Math.round(score)));
			shuffledLetters = new ArrayList();
			for (int i = 0; i < length; i++) {
				shuffledLetters.add(String.valueOf(currentWord.charAt(i)));
			}
			// The tiles show the letters in this shuffled order. The slots below keep the word's
			// own order.
			Collections.shuffle(shuffledLetters);

			for (int i = 0; i < length; i++) {
				scrambledViews[i] = new TextView(getActivity());
				scrambledViews[i].setLayoutParams(lp);
				scrambledViews[i].setBackgroundResource(DrawableRes.letterTile);
				scrambledViews[i].setText(shuffledLetters.get(i).toString());
				if (prefs.getInt("screenWidth", 0) >= 600) {
					scrambledViews[i].setTextSize(20);
				}
				scrambledViews[i].setTextColor(getResources().getColor(
						ColorRes.letterColor));
				scrambledViews[i].setGravity(Gravity.CENTER);
				scrambledRow.addView(scrambledViews[i]);
				// Each tile gets its own touch listener. All tiles share the dragState check
				// inside it.
				scrambledViews[i].setOnTouchListener(new LetterTouchListener());

				// Answer slots hold the hidden letter, coloured like their background
				answerViews[i] = new TextView(getActivity());
				answerViews[i].setLayoutParams(lp);
				answerViews[i].setBackgroundResource(ColorRes.letterColor);
				answerViews[i].setTextColor(getResources().getColor(
						ColorRes.letterColor));
				// Slot i holds the letter at position i of the word. For "door" the slots are d,
				// o, o, r, so an "o" tile fits slot 1 or slot 2.
				answerViews[i].setText(String.valueOf(currentWord.charAt(i)));
				if (prefs.getInt("screenWidth", 0) >= 600) {
					answerViews[i].setTextSize(20);
				}
				answerViews[i].setGravity(Gravity.CENTER);
				// "false" marks a slot still waiting for its letter. A correct drop sets it to
				// "true".
				answerViews[i].setTag("false");
				answerRow.addView(answerViews[i]);

				try {
					AnswerDragListener answerDragListener = new AnswerDragListener();
					answerViews[i].setOnDragListener(answerDragListener);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Starts a drag when a tile is first touched. The tile itself is passed as local state, so a
	 * slot can read its letter and hide it after a correct drop.
	 */
	private final class LetterTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			// While paused (dragState 0), touches are consumed without starting a drag, so tiles
			// cannot be moved behind the overlay.
			if(dragState == 1)
			{
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					// The clip data is empty. The letter travels only through the local-state
					// view.
					ClipData data = ClipData.newPlainText("", "");
					View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
					try {
						view.startDrag(data, shadowBuilder, view, 0);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return true;
				} else {
					return false;
				}
			}
			else
			{
				return true;
			}
		}
	}

	private void tick() {
		// Called once a second from the timer. The value is shown before it is decremented, so the
		// display runs 100 down to 1. The tick sound plays while 9 down to 2 is shown.
		if (timeLeft > 1) {
			// The tick sound follows the decrement. When 10 is shown, timeLeft becomes 9, which is
			// below 10, so the sound first plays on that tick.
			timerText.setText("" + timeLeft);
			timeLeft--;

			if(soundOn)
			{
				if (timeLeft < 10) {
					soundPlayer.play(SoundRes.countdownTick);
				}
			}
		} else {
			// Here timeLeft is 1. It is shown as the last value, and cancelling the timer stops
			// all further ticks.
			timerText.setText("" + timeLeft);
			timer.cancel();
			messageText.setText("Time Up !!!");
			messageText.setVisibility(View.VISIBLE);
			disableHelpButtons();
			disableScrambledLetters();
			showNextPrompt();
			// Time-up marks the current word failed and forces currentIndex to -1. The delayed
			// loadNextWord then opens the result screen however many words remain. After the last
			// word there is no current word to mark, and the index already ends the game.
			if (currentIndex >= 0) {
				history.set(totalWords - (currentIndex + 1),
						DictionaryDatabase.getInstance().getMeaning(((WordEntry)words.get(currentIndex)).getId())
						+ "@@" + DictionaryDatabase.getInstance().getEntityName(((WordEntry)words.get(currentIndex)).getId())
						+ "@@false");
				currentIndex = -1;
			}
			// tick runs through runOnUiThread, so this Handler posts to the main thread. The
			// one-second delay keeps the time-up message visible before the game ends.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					loadNextWord();
				}
			}, 1000);
		}

		// The listener is assigned again on every tick. It reads currentIndex when clicked, so it
		// acts on the word on screen.
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				disableHelpButtons();
				// Marks the word on screen as failed in its own slot. With totalWords 50 and
				// currentIndex 47, that is slot 2.
				history.set(totalWords - (currentIndex + 1),
						DictionaryDatabase.getInstance().getMeaning(((WordEntry)words.get(currentIndex)).getId())
						+ "@@" + DictionaryDatabase.getInstance().getEntityName(((WordEntry)words.get(currentIndex)).getId())
						+ "@@false");

				if (score > 0) {
					// A skip costs 10% of the score, so 200 becomes 180. A zero score stays zero.
					final float penalty = (float) (score * .10);
					score = score - penalty;
				}
				disableScrambledLetters();
				showNextPrompt();
				// Moves to the following word. From 0 this gives -1, and the delayed loadNextWord
				// ends the game.
				currentIndex--;
				if (currentIndex >= 0) {
					// The following word is entered as "true" in advance, as in onActivityCreated,
					// but only while words remain.
					history.add(totalWords - (currentIndex + 1),
							DictionaryDatabase.getInstance().getMeaning(((WordEntry)words.get(currentIndex)).getId())
							+ "@@" + DictionaryDatabase.getInstance().getEntityName(((WordEntry)words.get(currentIndex)).getId())
							+ "@@true");
				}
				new Handler().postDelayed(new Runnable() {
					public void run() {
						loadNextWord();
					}
				}, 1000);
			}
		});
	}

	private class AnswerDragListener implements View.OnDragListener {
		@Override
		public boolean onDrag(View v, DragEvent event) {
			// While paused, every drag event is ignored, yet true is still returned below.
			if(dragState == 1)
			{
				TextView tv = null;
				// The local state is the tile view passed by LetterTouchListener.startDrag.
				View view = (View) event.getLocalState();
				tv = (TextView) view;
				int action = event.getAction();
				switch (action) {
					case DragEvent.ACTION_DRAG_STARTED:
						// Every answer slot receives DRAG_STARTED, so each one sets the same
						// preview letter.
						dragPreviewText.setText(tv.getText());
						dragPreviewText.setVisibility(View.VISIBLE);
						break;
					case DragEvent.ACTION_DROP:
						try {
							TextView dropTarget = (TextView) v;
							// Each slot already holds its correct letter, hidden because text and
							// background share a colour. A drop is right when the dragged tile's
							// letter equals it. The "false" tag stops a filled slot from taking a
							// second copy of a repeated letter.
							if (dropTarget.getText().equals(tv.getText())
									&& dropTarget.getTag().toString().equals("false")) {
								dropTarget.setText(tv.getText());
								dropTarget.setBackgroundResource(DrawableRes.correctLetterTile);

								if(soundOn)
								{
									soundPlayer.play(SoundRes.correctLetter);
								}
								dropTarget.setTypeface(Typeface.DEFAULT_BOLD);
								// The tile is hidden, not removed, so scrambledViews indices stay
								// aligned with shuffledLetters.
								tv.setVisibility(View.INVISIBLE);
								dropTarget.setTag("true");
								correctLetters++;

								// Shuffling reassigns letters to every tile by position, including
								// tiles already placed and hidden. For that reason the shuffle
								// button is hidden once any letter is in place.
								if (correctLetters > 0) {
									shuffleButton.setVisibility(View.INVISIBLE);
								}

								// The word is complete when every slot is filled. The next word
								// loads one second later, so the finished word stays on screen.
								if (correctLetters == currentWord.length()) {
									disableHelpButtons();
									disableScrambledLetters();
									showNextPrompt();
									// Moves to the next word index before the delayed load, the
									// same way a skip does.
									currentIndex--;
									if (currentIndex >= 0) {
										history.add(
												totalWords - (currentIndex + 1),
												DictionaryDatabase.getInstance().getMeaning(((WordEntry)words.get(currentIndex)).getId())
												+ "@@" + DictionaryDatabase.getInstance().getEntityName(((WordEntry)words.get(currentIndex)).getId())
												+ "@@true");
										System.out.println(DictionaryDatabase
												.getInstance()
												.getEntityName(((WordEntry)words.get(currentIndex)).getId()));
									}
									if (timeLeft > 0) {
										// Faster play scores more. A 5-letter word finished with
										// 80 seconds left gives 5 * 10 / 20 * 51 = 127.5.
										// secondsTaken counts from the start of the whole
										// 100-second round, not from when this word appeared.
										float secondsTaken = (100 - timeLeft);
										final float addScore = (float) ((float) (currentWord.length() * 10)
												/ secondsTaken * 51f);
										score = score + addScore;
									}
									System.out.println("score add on right answer " + String.valueOf(score));
									new Handler().postDelayed(new Runnable() {
										public void run() {
											loadNextWord();
										}
									}, 1000);
								}
							} else {
								// A wrong drop is a letter that differs from the slot's, or a drop
								// onto a slot that is already filled.
								wrongCount++;
								wrongText.setText(String.valueOf(wrongCount));
								messageText.setText("Wrong !");

								messageText.setTextColor(getResources().getColor(ColorRes.wrongColor));
								messageText.setVisibility(View.VISIBLE);
								if(soundOn)
								{
									soundPlayer.play(SoundRes.wrongLetter);
								}

								Animation anim = new AlphaAnimation(1.0f, 0.0f);
								anim.setStartTime(5000);
								anim.setDuration(400);
								anim.setAnimationListener(new Animation.AnimationListener() {
									@Override
									public void onAnimationStart(Animation animation) {

									}
									@Override
									public void onAnimationRepeat(Animation animation) {

									}
									@Override
									public void onAnimationEnd(Animation animation) {
										// After the fade, the "Wrong !" text is hidden until the
										// next message.
										messageText.setVisibility(View.INVISIBLE);
									}
								});
								messageText.startAnimation(anim);
								if (score > 0) {
									// A wrong drop costs 5%, so 200 becomes 190. The shown score
									// is refreshed at once.
									final float penalty = (float) (score * .05);
									score = score - penalty;
									scoreText.setText(String.valueOf(Math.round(score)));
								}
							}
						} catch (Exception e) {

						}
						break;
					// Every slot receives DRAG_ENDED, so the preview letter is hidden whether or
					// not the drop landed. The case falls through to default.
					case DragEvent.ACTION_DRAG_ENDED:
						dragPreviewText.setVisibility(View.INVISIBLE);
					default:
						break;
				}
			}
			// Returning true keeps this view receiving the drag's later events, including the
			// drop.
			return true;
		}
	};

	/**
	 * Turns off the clue, next and shuffle buttons and the quill counter together.
	 * enableHelpButtons is its exact inverse.
	 */
	public void disableHelpButtons() {
		clueButton.setEnabled(false);
		nextButton.setEnabled(false);
		shuffleButton.setEnabled(false);
		quillsText.setEnabled(false);
	}

	/**
	 * Acts on the current word's tiles, so it needs scrambledViews as set by the first
	 * loadNextWord.
	 */
	public void disableScrambledLetters() {
		for (int i = 0; i < scrambledViews.length; i++) {
			scrambledViews[i].setEnabled(false);
		}
	}

	/**
	 * Locks every answer slot of the current word and shows the prompt text in the "next" colour.
	 */
	public void showNextPrompt() {
		for (int i = 0; i < answerViews.length; i++) {
			answerViews[i].setEnabled(false);
		}
		// At time-up timeLeft is still 1, so "Time Up !!!" is kept in place of "NEXT".
		if (timeLeft != 1) {
			messageText.setText("NEXT");
		}
		messageText.setTextColor(getResources().getColor(ColorRes.nextTextColor));
		messageText.setVisibility(View.VISIBLE);
	}

	public void enableHelpButtons() {
		clueButton.setEnabled(true);
		nextButton.setEnabled(true);
		shuffleButton.setEnabled(true);
		quillsText.setEnabled(true);
	}

	public void enableScrambledLetters() {
		for (int i = 0; i < scrambledViews.length; i++) {
			scrambledViews[i].setEnabled(true);
		}
	}

	/**
	 * Pauses the timer and shows the overlay. The dialog's OK turns the help buttons back on, but
	 * play resumes only through the continue button.
	 */
	public void showQuillIntro(boolean showFirstQuill) {
		if (showFirstQuill) {
			isPaused = true;
			overlayImage.setVisibility(View.VISIBLE);
			helpText.setVisibility(View.VISIBLE);
			continueButton.setVisibility(View.VISIBLE);
			// Saved before the dialog is built, so the introduction appears only once across
			// sessions.
			prefsEditor = prefs.edit();
			prefsEditor.putBoolean("firstQuill", false);
			prefsEditor.commit();
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setCancelable(false);
			TextView tvTitle = new TextView(getActivity());
			tvTitle.setText(StringRes.firstQuillTitle);
			tvTitle.setBackgroundColor(getResources()
					.getColor(ColorRes.dialogTitleBackground));
			tvTitle.setPadding(10, 10, 10, 10);
			tvTitle.setGravity(Gravity.CENTER);
			tvTitle.setTextColor(Color.WHITE);
			tvTitle.setTextSize(20);
			builder.setCustomTitle(tvTitle);
			builder.setMessage(StringRes.firstQuillMessage);
			builder.setPositiveButton("OK", new Dialog.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					enableHelpButtons();
				}
			});
			Dialog dialog = builder.show();
			TextView textView = (TextView) dialog
					.findViewById(android.R.id.message);
			textView.setGravity(Gravity.CENTER);
			dialog.show();
		}
	}

	/**
	 * Reads the word at currentIndex, so it must run after currentIndex points at the new word. A
	 * word with neither field gives an empty list, and every clue tap then shows the no-more-clues
	 * dialog.
	 */
	public void buildHints() {
		// The synonym and antonym fields hold comma-separated words. Each one is trimmed and
		// capitalized. Both kinds are mixed and shuffled, so clues come in random order.
		hints = new ArrayList<String>();
		String savedSynonyms = DictionaryDatabase.getInstance()
				.getSynonym(((WordEntry)words.get(currentIndex)).getId());
		if (savedSynonyms != null
				&& !savedSynonyms.isEmpty()) {
			ArrayList<String> synonyms = new ArrayList<String>();
			// Arrays.asList returns a fixed-size view, so it is copied into an ArrayList. A field
			// like "a, b" splits into "a" and " b", which are trimmed before use.
			synonyms = new ArrayList(Arrays.asList(savedSynonyms.split(",")));
			for (int i = 0; i < synonyms.size(); i++) {
				hints.add("'"
						+ DictionaryDatabase.getInstance().capitalizeFirst(
								synonyms.get(i).trim()) + "' is a Synonym.");
			}
		}
		String savedAntonyms = DictionaryDatabase.getInstance()
				.getAntonym(((WordEntry)words.get(currentIndex)).getId());
		if (savedAntonyms != null
				&& !savedAntonyms.isEmpty()) {
			ArrayList<String> antonyms = new ArrayList<String>();
			antonyms = new ArrayList(Arrays.asList(savedAntonyms.split(",")));
			for (int i = 0; i < antonyms.size(); i++) {
				hints.add("'"
						+ DictionaryDatabase.getInstance().capitalizeFirst(
								antonyms.get(i).trim()) + "' is an Antonym.");
			}
		}
		// The shuffle runs after both loops, so synonyms and antonyms are mixed in one random
		// order.
		Collections.shuffle(hints);
	}

	public void refreshQuills() {
		// Quills are read again from preferences each time, so a count changed outside this screen
		// shows on resume.
		prefs = getActivity().getSharedPreferences("myPref",
				Context.MODE_PRIVATE);
		quills = prefs.getInt("quills", 0);
		quillsText.setText(Integer.toString(quills));
		// The counter gets a listener that does nothing, so a tap on it has no effect.
		quillsText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
	}

	public void spendQuill() {
		// commit saves synchronously before refreshQuills reads the value back. Callers spend only
		// when quills > 0.
		quills--;
		// The lowered count is saved and then read back by refreshQuills, which keeps the field,
		// the preference and the shown number equal.
		prefsEditor = prefs.edit();
		prefsEditor.putInt("quills", quills);
		prefsEditor.commit();
		refreshQuills();
	}

	@Override
	public void onDestroy() {
		// Stops the countdown thread when the fragment goes away.
		timer.cancel();
		super.onDestroy();
	}
}
