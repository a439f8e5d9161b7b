/*
 * Plays one timed round of a word-guessing game. It loads words whose length fits the chosen
 * level, shuffles them, and serves them from the last index down to 0. For each word it builds
 * hidden letter tiles, gives away 40% of the letters, and lets the player drag alphabet keys onto
 * the tiles. Each word has its own Timer, which posts ticks to the UI thread. Finishing or
 * skipping a word cancels that timer, lowers wordIndex and calls showNextWord after half a second;
 * at -1 that call opens the result screen with the totals. The paused and dragEnabled flags are
 * set by onPause, revealWord and the clue introduction, and only the continue button clears them.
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
import android.text.method.ScrollingMovementMethod;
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

import androidx.fragment.app.Fragment;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.activity.ScrambleResultActivity;

import app.notify.util.AnalyticsHelper;
import app.notify.util.SoundPlayer;
import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.ResourceIds;
import resources.LayoutRes;
import resources.RawRes;
import resources.StringRes;
import app.storage.DictionaryDatabase;

import app.model.WordEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs one Guess the Word game: words are served from the end of a shuffled list down to index 0, and
 * the player fills hidden letter tiles by dragging alphabet keys onto them.
 */
public class GuessWordFragment extends Fragment{
	/**
	 * Counts down. It is the list index of the word on screen, and -1 means the round is over.
	 */
	private int wordIndex = 0;
	/**
	 * Comes from the intent and defaults to 1. It chooses both the word length range and, on
	 * narrow screens, the tile width.
	 */
	private int level=0;
	/**
	 * Length bounds passed to the database query, set from level in onActivityCreated.
	 */
	private int minLength=0,maxLength=0;
	/**
	 * Starts at 1, so the score formula never divides by zero.
	 */
	private int elapsedSeconds=1;
	/**
	 * Size of the round after the cap to the database result. It stays fixed, and
	 * totalWords-(wordIndex+1) turns the countdown index into a play-order position.
	 */
	private int totalWords=0;
	/**
	 * Starts each word at revealCount and is raised by each correct drop. When it equals
	 * currentWord.length(), the word is complete.
	 */
	private int filledLetters=0;
	/**
	 * Wrong drops over the whole round. It is never reset between words and is passed to the
	 * result screen as "wrong".
	 */
	private int wrongCount=0;
	/**
	 * Number of letters given away for the current word, computed in showNextWord.
	 */
	private int revealCount=0;
	/**
	 * Coin balance cached from the "quills" preference. loadQuills refreshes it and spendQuill
	 * lowers it.
	 */
	private int quills=0;
	/**
	 * Position in hints of the next unused clue. It is reset to 0 for every word.
	 */
	private int hintIndex=0;
	/**
	 * Sum of elapsedSeconds for every word that was completed or skipped. It is sent to the result
	 * screen.
	 */
	private int totalTime=0;
	/**
	 * Running score. Rewards add to it, and penalties remove a percentage only while it is above
	 * zero, so these penalties never push it below zero.
	 */
	private Float score=0f;
	/**
	 * Upper-cased word on screen. Drops compare its length with filledLetters, and the continue
	 * button compares it with words[wordIndex].
	 */
	private String currentWord="";
	/**
	 * While true, timer ticks do nothing, so elapsedSeconds stops counting.
	 */
	private boolean paused=false;
	/**
	 * Lets onResume tell the first resume after creation apart from a return to the game.
	 */
	private boolean firstResume=true;
	/**
	 * Copy of the "firstQuill" preference, read again on every clue request.
	 */
	private boolean firstQuill=false;
	/**
	 * Decides whether the start, correct and wrong sounds play.
	 */
	private boolean soundOn=false;
	/**
	 * Read from the "ispremium" preference and passed to the word query.
	 */
	private boolean premium=false;
	/**
	 * 1 lets drops on tiles be handled. 0 makes LetterDropListener ignore them while the overlay
	 * is shown.
	 */
	private int dragEnabled=1;
	/**
	 * Views looked up once in onActivityCreated. Every later method assumes they are set.
	 */
	private TextView wrongView,progressView,wordCountView,timerView,hintView,messageView,statusView,quillsView,scoreView;
	private ImageView resultImage;
	private Button nextButton,revealButton,clueButton,continueButton,soundButton;
	private LinearLayout answerLayout,topLayout,bottomLayout;
	/**
	 * A new Timer is made for every word. It is cancelled when the word is completed or skipped,
	 * when the round ends, and in onDestroy.
	 */
	private Timer timer;
	/**
	 * Database entries, shuffled once per round. Elements are cast to WordEntry wherever they are
	 * read.
	 */
	private ArrayList words;
	private ArrayList results;
	/**
	 * Random order of tile positions for the current word. The first revealCount entries are the
	 * letters given away.
	 */
	private ArrayList shuffledIndices;
	/**
	 * Clue strings for the current word, rebuilt by loadHints.
	 */
	private ArrayList hints;
	/**
	 * Handle to the "myPref" preferences. loadQuills replaces it with a fresh handle.
	 */
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	/**
	 * One tile per letter of currentWord. It is rebuilt for every word.
	 */
	private TextView letterTiles[];
	/**
	 * The 26 draggable keys. Index i holds the letter 'A'+i.
	 */
	private TextView alphabetKeys[];
	/**
	 * Plays the start, correct and wrong sounds when soundOn is set.
	 */
	private SoundPlayer soundPlayer;
	
	/**
	 * Only inflates the layout. Views are looked up in onActivityCreated, once getView() returns
	 * this layout.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// attachToRoot is false because the fragment manager adds the view to the container
		// itself.
		View view = inflater.inflate(LayoutRes.scrambleGameFragment, container, false);

		return view;
	}
	/**
	 * Looks up the views, loads and shuffles the words, shows the first word, then attaches the
	 * listeners. The views must be found before showNextWord runs, because it writes to them.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((ActionBarImplementation)getActivity()).setupActionBar(getActivity().getResources().getString(StringRes.gameTitle), null, null, true);
		((ActionBarImplementation)getActivity()).setupActionBar(getActivity(),ResourceIds.rootLayout);
		
		// The wrong count shows 0 from the start.
		wrongView=(TextView)getView().findViewById(ResourceIds.wrongCount);
		wrongView.setText(""+wrongCount);
		progressView=(TextView)getView().findViewById(ResourceIds.wordProgress);
		wordCountView=(TextView)getView().findViewById(ResourceIds.wordTotal);
		timerView=(TextView)getView().findViewById(ResourceIds.timerText);
		scoreView=(TextView)getView().findViewById(ResourceIds.scoreText);
		hintView=(TextView)getView().findViewById(ResourceIds.hintText);
		// Long definitions can then scroll inside the hint view.
		hintView.setMovementMethod(new ScrollingMovementMethod());
		statusView=(TextView)getView().findViewById(ResourceIds.statusText);
		nextButton=(Button)getView().findViewById(ResourceIds.nextButton);
		revealButton=(Button)getView().findViewById(ResourceIds.revealButton);
		
		// hide coins icon in this game screen
		ImageView coinsIcon = (ImageView)getView().findViewById(ResourceIds.coinsIcon);
		coinsIcon.setVisibility(View.GONE);
		quillsView=(TextView)getView().findViewById(ResourceIds.quillsText);
		// hide coins count view in this activity/game screen
		quillsView.setVisibility(View.GONE);
		// The shown code only hides the clue button. enableActions and disableActions change
		// whether it is enabled, never whether it is visible.
		clueButton=(Button)getView().findViewById(ResourceIds.clueButton);
		clueButton.setVisibility(View.GONE);
		answerLayout=(LinearLayout)getView().findViewById(ResourceIds.answerLayout);
		topLayout=(LinearLayout)getView().findViewById(ResourceIds.topLayout);
		bottomLayout=(LinearLayout)getView().findViewById(ResourceIds.bottomLayout);
		soundButton=(Button)getView().findViewById(ResourceIds.soundButton);
		
		// Index 0 is A through index 25 Z, matching the key ids below.
		alphabetKeys=new TextView[26];
		alphabetKeys[0]=(TextView)getView().findViewById(ResourceIds.keyA);//a
		alphabetKeys[1]=(TextView)getView().findViewById(ResourceIds.keyB);
		alphabetKeys[2]=(TextView)getView().findViewById(ResourceIds.keyC);
		alphabetKeys[3]=(TextView)getView().findViewById(ResourceIds.keyD);
		alphabetKeys[4]=(TextView)getView().findViewById(ResourceIds.keyE);
		alphabetKeys[5]=(TextView)getView().findViewById(ResourceIds.keyF);
		alphabetKeys[6]=(TextView)getView().findViewById(ResourceIds.keyG);
		alphabetKeys[7]=(TextView)getView().findViewById(ResourceIds.keyH);
		alphabetKeys[8]=(TextView)getView().findViewById(ResourceIds.keyI);
		alphabetKeys[9]=(TextView)getView().findViewById(ResourceIds.keyJ);
		alphabetKeys[10]=(TextView)getView().findViewById(ResourceIds.keyK);
		alphabetKeys[11]=(TextView)getView().findViewById(ResourceIds.keyL);
		alphabetKeys[12]=(TextView)getView().findViewById(ResourceIds.keyM);
		alphabetKeys[13]=(TextView)getView().findViewById(ResourceIds.keyN);
		alphabetKeys[14]=(TextView)getView().findViewById(ResourceIds.keyO);
		alphabetKeys[15]=(TextView)getView().findViewById(ResourceIds.keyP);
		alphabetKeys[16]=(TextView)getView().findViewById(ResourceIds.keyQ);
		alphabetKeys[17]=(TextView)getView().findViewById(ResourceIds.keyR);
		alphabetKeys[18]=(TextView)getView().findViewById(ResourceIds.keyS);
		alphabetKeys[19]=(TextView)getView().findViewById(ResourceIds.keyT);
		alphabetKeys[20]=(TextView)getView().findViewById(ResourceIds.keyU);
		alphabetKeys[21]=(TextView)getView().findViewById(ResourceIds.keyV);
		alphabetKeys[22]=(TextView)getView().findViewById(ResourceIds.keyW);
		alphabetKeys[23]=(TextView)getView().findViewById(ResourceIds.keyX);
		alphabetKeys[24]=(TextView)getView().findViewById(ResourceIds.keyY);
		alphabetKeys[25]=(TextView)getView().findViewById(ResourceIds.keyZ);
		messageView=(TextView)getView().findViewById(ResourceIds.messageText);
		continueButton=(Button)getView().findViewById(ResourceIds.continueButton);
		resultImage=(ImageView)getView().findViewById(ResourceIds.resultImage);
		
		// One preferences file holds the coin count, the premium flag, the first-clue flag, the
		// sound setting and the screen width.
		prefs = getActivity().getSharedPreferences("myPref", Context.MODE_PRIVATE);
		premium = prefs.getBoolean("ispremium", false);
		
		soundPlayer=new SoundPlayer(getActivity());
		// Number of words wanted, 5 if the caller gives none. It is capped below to what the
		// database returned.
		wordIndex = getActivity().getIntent().getIntExtra("no_of_words",5);
		// Level 1 is the default when the intent has no level.
		level = getActivity().getIntent().getIntExtra("level",1);
		// Shows the requested count. It is set before the cap below.
		wordCountView.setText(" "+wordIndex);
		
		// Level picks the word length range: 1 gives 4–6, 2 gives 7–9, 3 gives 10–13, and any
		// other value falls back to 4–6.
		if(level==1)
		{
		    minLength=4;
		    maxLength=6;
		}
		else if(level==2)
		{
		    minLength=7;
		    maxLength=9;
		}
		else if(level==3)
		{
		    minLength=10;
		    maxLength=13;
		}
		else
		{
		    minLength=4;
		    maxLength=6;
		}
		// Returns the candidate words for this level's length range. The premium flag is passed
		// along to the query.
		words=DictionaryDatabase.getInstance().getEntitiesByLength(minLength,maxLength,premium);
		// If the database has fewer words than requested, the round uses them all. For example, 5
		// requested and 3 found gives 3 words.
		if(words.size()<wordIndex)
		{
		    wordIndex=words.size();
		}
		// Shuffling makes the play order different each round. Words are then taken from the end
		// of the list.
		Collections.shuffle(words);
		results=new ArrayList();
		// Turns the count into the index of the first word. For example, 5 words gives wordIndex 4
		// and totalWords 5.
		wordIndex-=1;
		totalWords=wordIndex+1;
		// With no words, wordIndex is -1 here, so showNextWord goes straight to the result screen.
		showNextWord();
		
		// The reveal button opens the continue overlay through revealWord.
		revealButton.setOnClickListener((View v) -> {revealWord(v);});
		clueButton.setOnClickListener((View v) -> {useClue(v);});
		
		// Undoes the overlay shown by revealWord, onResume and showFirstQuillDialog, and lets the
		// timer run again.
		continueButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0)
			{
				// Hides the overlay views shown by revealWord, onResume and showFirstQuillDialog.
				resultImage.setVisibility(View.INVISIBLE);
				messageView.setVisibility(View.INVISIBLE);
				continueButton.setVisibility(View.INVISIBLE);
				// Clearing paused lets the next timer tick count again.
				paused=false;
				revealButton.setEnabled(true);
				// In the half second after a word ends, wordIndex has already moved past the word on
				// screen: its keys, tiles and buttons stay off until the next word loads.
				if(wordIndex>=0 && currentWord.equals(((WordEntry)words.get(wordIndex)).getWord().toUpperCase()))
				{
					enableAlphabet();
					for(int i=0;i<letterTiles.length;i++)
					{
					    letterTiles[i].setEnabled(true);
					}
					enableActions();
				}
				// Hides the result image again along with the overlay, then shows the game areas
				// that revealWord hid.
				resultImage.setVisibility(View.INVISIBLE);
				topLayout.setVisibility(View.VISIBLE);
				bottomLayout.setVisibility(View.VISIBLE);
				// Drops on tiles are handled again from here on.
				dragEnabled=1;
				
			}
		});
		
		// Sound is on by default when nothing is stored.
		soundOn = prefs.getBoolean("sound",true);
		// An intent extra, if present, overrides the stored sound setting.
		soundOn = getActivity().getIntent().getBooleanExtra("sound",soundOn);
		if(soundOn)
		{
			soundButton.setBackgroundResource(DrawableRes.soundOn);
			// The start sound plays once, only when the round begins with sound on.
			soundPlayer.play(RawRes.startSound);
		}
		else
		{
			soundButton.setBackgroundResource(DrawableRes.soundOff);
		}
		// The toggle is kept only in memory and is handed on to the result screen.
		soundButton.setOnClickListener(new View.OnClickListener() {
			// Flips soundOn and swaps the button image to match.
			public void onClick(View arg0)
			{
				if(soundOn)
				{
					soundOn=false;
					soundButton.setBackgroundResource(DrawableRes.soundOff);
				}
				else
				{	
					soundOn=true;
					soundButton.setBackgroundResource(DrawableRes.soundOn);	
				}
			}
		});
	}
	
	@Override
	public void onDestroy()
	{
		// Stops the background timer thread of the current word. A level without words ends before
		// any timer exists.
		if(timer!=null)
			timer.cancel();
		super.onDestroy();
	}
	
	/**
	 * Any interruption, such as leaving the app, stops the word timer from counting.
	 */
	@Override
	public void onPause()
	{
		super.onPause();
		// Timer ticks are skipped while paused. Only the continue button clears this flag.
		paused=true;
	}
	
	/**
	 * On every resume after the first, the game shows the continue overlay and blocks input until
	 * the player taps continue.
	 */
	@Override
	public void onResume()
	{
		// Re-reads the coin count, so a balance changed elsewhere shows here.
		loadQuills();
		// Only a return after an interruption needs the overlay. By then onActivityCreated has
		// built letterTiles.
		if(!firstResume)
		{
		    resultImage.setVisibility(View.VISIBLE);
		    messageView.setVisibility(View.VISIBLE);
		    continueButton.setVisibility(View.VISIBLE);
		    // Blocks the reveal button, keys, tiles and actions until continue is tapped.
		    revealButton.setEnabled(false);
		    disableAlphabet();
		    for(int i=0;i<letterTiles.length;i++)
		    {
		    	letterTiles[i].setEnabled(false);
		    }
		    disableActions();
		}
		else
		{
		    firstResume=false;
		}
		// Calls super after the overlay is set up.
		super.onResume();
	}
	/**
	 * Enables the actions each time the fragment starts. On a later start, onResume then disables
	 * them again behind the overlay.
	 */
	@Override
	public void onStart()
	{
		enableActions();
		super.onStart();
	}
	/**
	 * Has no game logic beyond the superclass call.
	 */
	@Override
	public void onStop()
	{
		super.onStop();
	}
	
	/**
	 * Either builds the screen for words[wordIndex] and starts its timer, or, at -1, opens the
	 * result screen.
	 */
	private void showNextWord()
	{
		// A delayed call that comes after the screen has gone does nothing.
		if(!isAdded())
			return;
		// -1 means every word is done, which happens exactly once per round.
		if(wordIndex == -1)
		    {
                        // Stops skip and clue requests while the result screen opens.
                        disableActions();
                        // A level without words ends here before any timer exists.
                        if(timer!=null)
                        	timer.cancel();
                        // Moves past -1, so any later call only cancels the timer and never starts
                        // a second result screen.
                        wordIndex--;
                        // The result screen gets the totals, the score, the wrong count, the
                        // per-word results and the current sound setting.
                        Intent intent=new Intent(getActivity(),ScrambleResultActivity.class);
                        intent.putExtra("number_of_words",totalWords);
                        intent.putExtra("level",level);
                        intent.putExtra("totaltime",totalTime);
                        intent.putExtra("score",score);
                        intent.putExtra("wrong",wrongCount);
                        intent.putExtra("detail",results);
                        intent.putExtra("sound",soundOn);
                        // Finishing the game activity keeps it from staying on the back stack
                        // under the result screen.
                        getActivity().finish();
                        startActivity(intent);
		    }
		else if(wordIndex<-1)
		{
			// Reached only once the result screen has already been launched.
			timer.cancel();
		}
		else
		{
			// Clues are per word, so the clue position starts over.
			hintIndex=0;
	    		// loadHints reads words[wordIndex], so wordIndex must already point at the word
	    		// being shown.
	    		loadHints();
			enableActions();
	    		enableAlphabet();
	    		// Hides the "NEXT", "Done" or "Wrong" text left from the previous word.
	    		statusView.setVisibility(View.INVISIBLE);
	    		// Removes the previous word's tiles before the new ones are added.
	    		answerLayout.removeAllViews();
	    		// Stores "definition@@word@@true" at the slot for this word's position in play
	    		// order. Skipping later changes the flag to false.
	    		results.add((totalWords-(wordIndex+1)),DictionaryDatabase.getInstance().getMeaning(((WordEntry)words.get(wordIndex)).getId())+"@@"+((WordEntry)words.get(wordIndex)).getWord()+"@@true");
	    		// With no stored width the value is 0, so the level-based narrow widths apply.
	    		int screenWidth = prefs.getInt("screenWidth",0);
	    		// Tile width is 60 px on wide screens. Otherwise longer words get narrower tiles:
	    		// 50 px on level 3, 60 px on level 2, 70 px on other levels.
	    		LinearLayout.LayoutParams params = screenWidth>=600?new LinearLayout.LayoutParams(60,LinearLayout.LayoutParams.MATCH_PARENT):
						    level==3?new LinearLayout.LayoutParams(50,LinearLayout.LayoutParams.MATCH_PARENT):
							    level==2?new LinearLayout.LayoutParams(60,LinearLayout.LayoutParams.MATCH_PARENT):
								    new LinearLayout.LayoutParams(70,LinearLayout.LayoutParams.MATCH_PARENT);
	    			
	    		// A 5 px right margin separates the tiles.
	    		params.setMargins(0, 0, 5, 0);
	    		// Upper-casing the answer matches the upper-case keys and makes the tiles look the
	    		// same whatever case is stored.
	    		currentWord=((WordEntry)words.get(wordIndex)).getWord().toUpperCase();
	    		int length=currentWord.length();
	    		// Holds the positions 0 to length-1 before they are shuffled. For example, 5
	    		// letters gives [0,1,2,3,4], and a shuffle might give [3,0,4,1,2].
	    		shuffledIndices=new ArrayList<Integer>();
	    		for(int i=0;i<length;i++)
	    		{
	    		    shuffledIndices.add(i);
	    		}
			Collections.shuffle(shuffledIndices);
			// 40% of letters, rounded down, are given away. For example, 7 letters gives 2 and 10
			// letters gives 4.
			revealCount=(int)(0.4*length);
			// Given letters count as filled, so the word is complete when the count reaches the
			// length.
			filledLetters=revealCount;
			// A new array is made for each word, so tiles from the previous word are not reused.
			letterTiles=new TextView[length];
			// Shows the definition in the hint area when there is one.
			String message = DictionaryDatabase.getInstance().getMeaning(((WordEntry)words.get(wordIndex)).getId());
			if(message!=null && !message.isEmpty())
			{
		    		hintView.setText(message);
			}
			// Shows which word this is, 1-based. For example, 5 words at wordIndex 4 shows 1.
			progressView.setText(""+(totalWords-wordIndex));
			// display current score when a word starts with up-to date score
			scoreView.setText(String.valueOf(Math.round(score)));
			// A new touch listener is set on every key for each word.
			for(int i=0;i<alphabetKeys.length;i++)
			{
			    alphabetKeys[i].setOnTouchListener(new DragStartListener());
			}
			for(int i=0;i<length;i++)
			{
			    // Each tile is created in code with the shared layout params, so all tiles of a
			    // word have the same size.
			    letterTiles[i]=new TextView(getActivity());
			    letterTiles[i].setLayoutParams(params);
			    // Text and background share one colour, so the letter is present but hidden until
			    // a correct drop changes the background.
			    letterTiles[i].setBackgroundResource(ColorRes.tileColor);
			    letterTiles[i].setTextColor(this.getResources().getColor(ColorRes.tileColor));
			    letterTiles[i].setText(currentWord.charAt(i)+"");
			    // Larger text on screens 600 px or wider, to match their wider tiles.
			    letterTiles[i].setTextSize((screenWidth>=600)?20f:15f);
			    letterTiles[i].setGravity(Gravity.CENTER);
			    // The String "false" marks a tile that still accepts a drop.
			    letterTiles[i].setTag("false");
			    // Tiles are added left to right in word order, so tile i holds the letter at
			    // position i.
			    answerLayout.addView(letterTiles[i]);
			    // If setting the drop listener throws, the error is printed and the tile is still
			    // shown.
			    try
			    {
			    	letterTiles[i].setOnDragListener(new LetterDropListener());
			    }
			    catch(Exception e)
			    {
			    	e.printStackTrace();
			    }
			}
			// Gives away the tiles at the first revealCount shuffled positions. For example, 5
			// letters gives revealCount 2, so with [3,0,...] tiles 3 and 0 are shown.
			for(int i=0;i<revealCount;i++)
			{
			    letterTiles[(Integer)shuffledIndices.get(i)].setBackgroundResource(DrawableRes.revealedTile);
			    // A Boolean true, whose text is "true", so drops on given letters are rejected.
			    letterTiles[(Integer)shuffledIndices.get(i)].setTag(true);
			}
			// Each word's time starts again at 1. The first tick shows 1.
			elapsedSeconds=1;
			// The previous word's timer was cancelled before this one is made, except on the first
			// word, when there is none.
			timer=new Timer();
			// Ticks run on a timer thread, and the work is posted to the UI thread: first tick
			// after 0.5 s, then every second.
			timer.scheduleAtFixedRate(new TimerTask()
			{
			    // Runs on the Timer's own thread. It touches no views and only posts the tick when
			    // the game is not paused.
			    public void run()
			    {
				if(!paused)
				{
				    getActivity().runOnUiThread(new Runnable()
				    {
					public void run()
					{
						onTimerTick();  
					}
				    });
				}
			    }
			},500l,1000l);
		}
	}

	/**
	 * Shows and advances the seconds for the current word.
	 */
	private void onTimerTick()
	{
		// While a word is active, the shown value is the count before the increment. So after n
		// ticks the display reads n and elapsedSeconds is n+1.
		if(wordIndex>=0)
		{
			// Shows the seconds before the increment, so the first tick shows 1.
			timerView.setText(""+elapsedSeconds);
			elapsedSeconds++;
		}
		// A tick queued before the last word ended finds -1 and leaves it, so the pending
		// showNextWord still opens the result screen.
		else if(wordIndex<-1)
		{
			// Pushes the index further below -1 and calls showNextWord again, which then only
			// cancels the timer.
			wordIndex--;
			new Handler().postDelayed(new Runnable()
			{
			    public void run()
			    {
				showNextWord();
			    }
			},500);
		}
		// Set again on every tick, so it always acts on the current wordIndex.
		nextButton.setOnClickListener(new View.OnClickListener()
		{
		    // Skips the word on screen. It uses the wordIndex of the moment the button is tapped,
		    // because the handler reads the field.
		    public void onClick(View arg0)
		    {
			// The skipped word's time still counts toward the round total.
			totalTime+=elapsedSeconds;
			// Stopped before wordIndex changes, so no tick runs with the index between words.
			timer.cancel();
			timerView.setText("");
			disableActions();
			// A skipped word is recorded as not solved.
			results.set((totalWords-(wordIndex+1)),(DictionaryDatabase.getInstance().getMeaning(((WordEntry)words.get(wordIndex)).getId())+"@@"+((WordEntry)words.get(wordIndex)).getWord()+"@@false"));
			// Skipping costs 10% of the score, for example 200 becomes 180.
			if(score>0f)
			{
		   		// Ten percent of the current score. A score of 0 stays 0 because of the check
		   		// above.
		   		float changeScore=(float)(score*0.10);
		    		score-=changeScore;
			}
			// Lowering the index before showWordStatus makes it show "Done" on the last word and
			// "NEXT" otherwise.
			wordIndex--;
			disableAlphabet();
			showWordStatus();
			// The half-second delay lets the status text show before showNextWord clears it and
			// builds the next word or ends the round.
			new Handler().postDelayed(new Runnable()
			{
			    public void run()
			    {
				showNextWord();
			    }
			},500);
		    }
		});
	}
	
	/**
	 * Pauses the timer, blocks all input and shows the continue overlay.
	 */
	private void revealWord(View arg0)
	{
		// Setting paused stops the timer from counting while the overlay is shown.
		paused=true;
		revealButton.setEnabled(false);
		disableAlphabet();
		for(int i=0;i<letterTiles.length;i++)
		{
			letterTiles[i].setEnabled(false);
		}
		disableActions();
		topLayout.setVisibility(View.INVISIBLE);
		bottomLayout.setVisibility(View.INVISIBLE);
		resultImage.setVisibility(View.VISIBLE);
		continueButton.setVisibility(View.VISIBLE);
		// With this at 0, LetterDropListener ignores drops until continue sets it back to 1.
		dragEnabled=0;
		
	}
	
	
	/**
	 * Starts a drag from an alphabet key on touch down. The key view itself travels as the local
	 * state.
	 */
	private final class DragStartListener implements View.OnTouchListener {
        /**
         * Handles only touch-down. Returning true consumes the event, and other actions are left
         * to the view.
         */
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // Empty clip, because the drop reads the letter from the dragged view.
                ClipData data = ClipData.newPlainText("", "");
                try
                {
                	// Passing the key view as local state is what lets LetterDropListener read the
                	// dragged letter. If the drag fails to start, the error is printed and the
                	// touch is still consumed.
                	view.startDrag(data,
                        new View.DragShadowBuilder(view), view, 0);
                }
                catch(Exception e)
                {
                	e.printStackTrace();
                }
                return true;
            } else {
                return false;
            }
        }
    }
	

	/**
	 * Accepts a dragged key on a tile only when the letters match and the tile is still open.
	 */
	private class LetterDropListener implements View.OnDragListener {
		/**
		 * Every drag event reaches this method, but only ACTION_DROP changes the game, and only
		 * while dragEnabled is 1.
		 */
		public boolean onDrag(View dropView, DragEvent event) {
			if(dragEnabled==1)
			{
			    switch(event.getAction())
			    {
			    case DragEvent.ACTION_DROP:
				try
				{
					// The local state is the key view passed by DragStartListener.
					View draggedView = (View)event.getLocalState();
					TextView dropTarget = (TextView)dropView;
					TextView dragSource = (TextView)draggedView;
					// Tile text holds the answer letter. The comparison ignores case, and the tag
					// must still be "false".
					if(dropTarget.getText().toString().equalsIgnoreCase((String)dragSource.getText()) && dropTarget.getTag().toString().equals("false"))
					{
					    if(soundOn)
					    {
					    	soundPlayer.play(RawRes.correctSound);
					    }
					    // Puts the key's letter on the tile and shows it by changing the
					    // background.
					    dropTarget.setText(dragSource.getText());
					    dropTarget.setBackgroundResource(DrawableRes.revealedTile);
					    dropTarget.setTypeface(Typeface.DEFAULT_BOLD);
					    // The tag becomes "true", so a second drop on this tile counts as wrong.
					    dropTarget.setTag("true");
					    // A correct drop adds one letter. For example, 7 letters with 2 given away
					    // needs 5 correct drops.
					    filledLetters++;
					    // Stops the timer, banks the time and moves to the next word after 0.5 s.
					    if(filledLetters==currentWord.length()) //completed current word
					    {
						disableActions();
						disableAlphabet();
						// Lowering the index before showWordStatus makes the last word show
						// "Done".
						wordIndex--;
						showWordStatus();
						// Banks this word's seconds before the timer is cancelled.
						totalTime+=elapsedSeconds;
						// No more ticks run for this word once it is complete.
						timer.cancel();
						// Faster and longer words score more. For example, 5 letters in 10 s gives
						// 5*10/10*51 = 255.
						float increment=(float)(currentWord.length()*10.0)/elapsedSeconds*51;
						score+=increment;
						new Handler().postDelayed(new Runnable()
				    		{
				    		   public void run()
				    		   {
				    		    showNextWord();
				    		   }
				    		},500);
					    }
					}
					else    //wrong drop
			        	{
						// Every rejected drop counts, both a wrong letter and a drop on a tile
						// that is already filled or given away.
						wrongCount++;
						wrongView.setText(String.valueOf(wrongCount));
						statusView.setText("Wrong");
						statusView.setTextColor(getResources().getColor(ColorRes.wrongColor));
						statusView.setVisibility(View.VISIBLE);
						if(soundOn)
						{
						soundPlayer.play(RawRes.wrongSound);
						}
						// Fades the "Wrong" text from fully opaque to transparent over 0.4 s. The
						// listener then hides it.
						Animation anim=new AlphaAnimation(1.0f,0.0f);
						anim.setStartTime(5000l);
						anim.setDuration(400l);
						anim.setAnimationListener(new Animation.AnimationListener()
						{
						    public void onAnimationEnd(Animation arg0)
						    {
							statusView.setVisibility(View.INVISIBLE);
						    }
					
						    public void onAnimationRepeat(Animation arg0) {}

						    public void onAnimationStart(Animation arg0) {}
						});
						statusView.startAnimation(anim);
						// Only a positive score is reduced, so a wrong drop at 0 stays at 0.
						if(score>0f)
						{
			   				// A wrong drop costs 5% of the score, for example 200 becomes 190.
			   				float changeScore=(float)(score*0.05);
			    				score-=changeScore;
							// update display with latest score after deduction
							scoreView.setText(String.valueOf(Math.round(score)));
						}
			        	}
				}
				catch(Exception e){}
				// Any exception in the drop handling is ignored, and the event still returns true.
				break;
			}
		    }
			// Returning true for every event keeps this view receiving the drag, including the
			// drop.
			return true;
		}//end of onDrag
	}//end of class LetterDropListener
	
	/**
	 * Called from the clue button. It handles three cases: the introduction, a paid clue or the
	 * no-more-clues notice, and the no-coins dialog.
	 */
	private void useClue(View arg0)
	{
		try
		{
			// If logging the analytics event fails, the error is printed and the clue flow still
			// runs.
			AnalyticsHelper.getInstance(getContext()).logCustomEvent("Use clues Guess the word");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// The actions stay disabled until a dialog path enables them again.
		disableActions();
		// Defaults to true, so the first clue request only shows an introduction and costs
		// nothing.
		firstQuill=prefs.getBoolean("firstQuill",true);
		if(firstQuill)
		{
		    showFirstQuillDialog(firstQuill);
		}
		else
		{
			// With no coins, the no-coins dialog is shown instead of a clue.
			if(quills>0)
			{
				// A coin is spent only while unused clues remain.
				if(hintIndex<hints.size())
				{
					// The coin is deducted before the clue is shown.
					spendQuill();
					// The actions are enabled again once the coin has been spent.
					enableActions();
					AlertDialog.Builder clueDialog = new AlertDialog.Builder(getActivity());
					clueDialog.setCancelable(false);
					TextView customTitleText = new TextView(getActivity());
					customTitleText.setText(StringRes.clueTitle);
					customTitleText.setBackgroundColor(this.getResources().getColor(ColorRes.dialogTitleBackground));
					customTitleText.setPadding(10,10,10,10);                   
					customTitleText.setGravity(Gravity.CENTER);
				     	customTitleText.setTextColor(Color.WHITE);
				     	customTitleText.setTextSize(20f);
				     	clueDialog.setCustomTitle(customTitleText);
					clueDialog.setMessage((String)hints.get(hintIndex));
					// Each clue is shown once per word.
					hintIndex++;
					clueDialog.setPositiveButton("OK",new HintOkListener(this));
					// The message view is looked up after show(), because the dialog builds its
					// content when it is shown.
					Dialog dialog = clueDialog.show();
					TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
					messageText.setGravity(Gravity.CENTER);
					dialog.show();
				}
				else
				{
					// No clues are left for this word, so no coin is taken.
					AlertDialog.Builder clueDialog = new AlertDialog.Builder(getActivity());
					clueDialog.setCancelable(false);
					TextView customTitleText = new TextView(getActivity());
					customTitleText.setText(StringRes.clueTitle);
					customTitleText.setBackgroundColor(this.getResources().getColor(ColorRes.dialogTitleBackground));
					customTitleText.setPadding(10,10,10,10);                   
					customTitleText.setGravity(Gravity.CENTER);
				     	customTitleText.setTextColor(Color.WHITE);
				     	customTitleText.setTextSize(20f);
				     	clueDialog.setCustomTitle(customTitleText);
					clueDialog.setMessage(StringRes.noMoreClues);
					clueDialog.setPositiveButton("OK",new FinalOkListener(this));
					Dialog dialog = clueDialog.show();
					TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
					messageText.setGravity(Gravity.CENTER);
					dialog.show();
				}
			}
			else
			{
			    // Offers a choice between buying coins and declining. Each button has its own
			    // listener.
			    AlertDialog.Builder coinsDialog = new AlertDialog.Builder(getActivity());
			    coinsDialog.setCancelable(false);
			    TextView customTitleText = new TextView(getActivity());
			    customTitleText.setText(StringRes.noQuillsTitle);
			    customTitleText.setBackgroundColor(this.getResources().getColor(ColorRes.dialogTitleBackground));
			    customTitleText.setPadding(10,10,10,10);                   
			    customTitleText.setGravity(Gravity.CENTER);
		     	    customTitleText.setTextColor(Color.WHITE);
		     	    customTitleText.setTextSize(20f);
		     	    coinsDialog.setCustomTitle(customTitleText);
			    coinsDialog.setMessage(StringRes.noQuillsMessage);
			    coinsDialog.setNegativeButton("No, Thanks",new ClueNoThanksListener(this));
			    coinsDialog.setPositiveButton("Buy Dracoins",new BuyQuillsListener(this));
			    Dialog dialog = coinsDialog.show();
		     	    TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
		    	    messageText.setGravity(Gravity.CENTER);
		    	    dialog.show();
			}
		}
	}
	
        /**
         * Called from onResume and after every spend, so the shown count follows the stored count.
         */
        public void loadQuills()
	{
		// Reloads preferences so the count reflects any outside change.
		prefs=this.getActivity().getSharedPreferences("myPref", Context.MODE_PRIVATE);
		// The balance is 0 when nothing is stored.
		quills = prefs.getInt("quills", 0);
		quillsView.setText(Integer.toString(quills));
		quillsView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
			}
		});
	}
	
	/**
	 * Takes one coin, stores it and refreshes the display.
	 */
	public void spendQuill()
	{
		// useClue calls this only when quills is above zero, so this path never stores a negative
		// count.
		quills--;
		prefsEditor = prefs.edit(); 
		prefsEditor.putInt("quills",quills);
		// commit writes synchronously, so the new count is stored before loadQuills reads it.
		prefsEditor.commit();
		loadQuills();
	}
	
	/**
	 * Disables only the clue button, the next button and the coin count. The keys and tiles are
	 * handled separately.
	 */
	public void disableActions()
	{
		clueButton.setEnabled(false);
		nextButton.setEnabled(false);
		quillsView.setEnabled(false);
	}
	/**
	 * Disabling every key blocks new drags.
	 */
	public void disableAlphabet()
	{
		for(int i=0;i<alphabetKeys.length;i++)
		{
			alphabetKeys[i].setEnabled(false);
		}
	}
	/**
	 * Enables the same three controls that disableActions turns off.
	 */
	public void enableActions()
	{
		clueButton.setEnabled(true);
		nextButton.setEnabled(true);
		quillsView.setEnabled(true);
	}
	/**
	 * Enables every key so drags can start again.
	 */
	public void enableAlphabet()
	{
		for(int i=0;i<alphabetKeys.length;i++)
		{
			alphabetKeys[i].setEnabled(true);
		}
	}
	
	/**
	 * Shows "Done" once wordIndex is below zero, otherwise "NEXT", and locks the tiles until the
	 * next word rebuilds them.
	 */
	public void showWordStatus()
	{
		// Completion and skip lower wordIndex before calling this, so below zero means the last
		// word has just ended.
		if(wordIndex<0)
		{
			statusView.setText("Done");
		}
		else
		{
		    statusView.setText("NEXT");
		}
		statusView.setTextColor(getResources().getColor(ColorRes.nextTextColor));
		statusView.setVisibility(View.VISIBLE);
		// Disabling the tiles keeps them locked until the next word replaces them.
		for(int i=0;i<letterTiles.length;i++)
		{
		    letterTiles[i].setEnabled(false);
		}
	}
	
	/**
	 * Pauses the timer and shows the continue overlay under a one-time introduction dialog. Its OK
	 * button only enables the actions again, so play resumes only when continue is tapped.
	 */
	public void showFirstQuillDialog(boolean firstQuill)
	{
		if(firstQuill)
		{
			// The timer stops counting while the introduction is shown.
			paused=true;
			resultImage.setVisibility(View.VISIBLE);
			messageView.setVisibility(View.VISIBLE);
			continueButton.setVisibility(View.VISIBLE);
			// The introduction is shown only once.
			prefsEditor = prefs.edit(); 
			prefsEditor.putBoolean("firstQuill",false);
			prefsEditor.commit();
			// The dialog cannot be cancelled, so OK is the only way to close it.
			AlertDialog.Builder firstQuillDialog = new AlertDialog.Builder(getActivity());
			firstQuillDialog.setCancelable(false);
			TextView customTitleText = new TextView(getActivity());
			customTitleText.setText(StringRes.firstQuillTitle);
			customTitleText.setBackgroundColor(this.getResources().getColor(ColorRes.dialogTitleBackground));
			customTitleText.setPadding(10,10,10,10);                   
			customTitleText.setGravity(Gravity.CENTER);
		     	customTitleText.setTextColor(Color.WHITE);
		     	customTitleText.setTextSize(20f);
		     	firstQuillDialog.setCustomTitle(customTitleText);
			firstQuillDialog.setMessage(StringRes.firstQuillMessage);
			firstQuillDialog.setPositiveButton("OK",new DialogInterface.OnClickListener()
			{
			    public void onClick(DialogInterface dialog, int which)
			    {
				dialog.dismiss();
				// Gives back the actions that useClue disabled.
				enableActions();
			    }
			});
			Dialog dialog = firstQuillDialog.show();
		     	TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
		    	messageText.setGravity(Gravity.CENTER);
		    	dialog.show();
		}
	}
	
	/**
	 * Builds this word's clues from its synonyms and antonyms, in random order.
	 */
	public void loadHints()
	{
		// A new list is made for each word, so clues from earlier words never carry over.
		hints=new ArrayList<String>();
		// Looks up the synonyms stored for the current word's entry id.
		String synonyms = DictionaryDatabase.getInstance().getSynonym(((WordEntry)words.get(wordIndex)).getId());
		if(synonyms != null && ! synonyms.isEmpty())
		{
		    	// The words come as a comma-separated list, and each one is trimmed before use.
		    	List parts = Arrays.asList(synonyms.split(","));
		    	for(int i=0;i<parts.size();i++)
		    	{
		    	   String part = (String)parts.get(i);
		    	   String synonym = DictionaryDatabase.getInstance().capitalizeFirst(part.trim());
		    	   hints.add(synonym+" is a Synonym.");
		    	}
		}
		// Antonyms follow the same comma-separated format and are added after the synonyms, before
		// the shuffle.
		String antonyms = DictionaryDatabase.getInstance().getAntonym(((WordEntry)words.get(wordIndex)).getId());
		if(antonyms != null && ! antonyms.isEmpty())
		{
		    List parts = Arrays.asList(antonyms.split(","));
		    for(int i=0;i<parts.size();i++)
		    {
		    	String part = (String)parts.get(i);
		    	String antonym = DictionaryDatabase.getInstance().capitalizeFirst(part.trim());
		    	hints.add(antonym+" is an Antonym.");
		    }
		}
		// Shuffling mixes synonyms and antonyms, so the first clue bought may be of either kind.
		Collections.shuffle(hints);
	}
}
