/*
 * Runs a timed word-unscrambling game inside a fragment. Words in a length range picked by level
 * are loaded from DictionaryDatabase, shuffled, and played from the end of the list toward index 0
 * as currentIndex counts down. Each word's letters appear shuffled as draggable tiles, and
 * DropListener accepts a tile only on an unfilled answer slot holding the same letter. A solved or
 * skipped word adds its time, adjusts the score and, one second later, loads the next word. A
 * java.util.Timer ticks once per second while inputLocked is false, and the reveal, first-clue and
 * resume overlays set that flag to pause it; clues and shuffles spend quills kept in the "myPref"
 * shared preferences, and when currentIndex reaches -1 the totals and per-word results go to
 * ScrambleResultActivity.
 */
package app.scramble;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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

import app.model.WordEntry;
import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.ResourceIds;
import app.resources.ResourceIdsA;
import app.resources.ResourceIdsC;
import app.resources.ResourceIdsD;
import app.notify.util.AnalyticsHelper;
import app.notify.util.SoundPlayer;
import app.storage.DictionaryDatabase;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.activity.ScrambleResultActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ScrambleFragment extends Fragment{
	/**
	 * First holds the requested word count, then the index into words of the word being played. It
	 * starts at the word count minus one, drops by one as each word ends, and -1 means the round
	 * is over.
	 */
	private int currentIndex = 0;
	private String currentWord = "";
	private TextView meaningView,timerView,wrongCountView, progressView, countView,scoreView, statusView, dragLetterView,helpTextView,quillsView;
	private TextView[] letterTiles, answerSlots;
	/**
	 * Raw lists of String: the current word's letters in tile order, and the clue sentences that
	 * buildHints makes for the current word.
	 */
	private ArrayList scrambledLetters, hints;
	/**
	 * Raw list of WordEntry objects from DictionaryDatabase, shuffled once per round and read from
	 * the back to the front.
	 */
	private ArrayList words;
	private Button nextButton, shuffleButton, clueButton, revealButton,continueButton,soundButton;
	private LinearLayout scrambledContainer, answerContainer;
	private int level=0;
	/**
	 * minLength and maxLength hold the level's word length range. elapsedSeconds is the per-word
	 * clock shown by tick, totalTime sums it over solved and skipped words, and correctLetters
	 * counts the slots filled for the current word.
	 */
	private int minLength=0,maxLength=0,elapsedSeconds=1,totalWords=0,correctLetters=0,wrongCount=0,totalTime=0;
	/**
	 * inputLocked stops timer ticks from reaching the UI thread; firstResume lets onResume skip
	 * its pause overlay only on the fragment's first resume.
	 */
	private boolean inputLocked=false,firstResume=true,firstQuill=false,soundOn=false,isPremium=false;
	/**
	 * At 1, tiles start drags and slots take drops; the reveal overlay sets it to 0 and Continue
	 * sets it back to 1.
	 */
	private int dragEnabled=1;
	private Timer timer;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
    private SoundPlayer soundPlayer;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        
        View view = inflater.inflate(ResourceIdsA.scrambleFragment, container, false);
     
        return view;
    }
    
    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
		((ActionBarImplementation) getActivity()).setupActionBar(getActivity(),ResourceIds.scrambleActionBar);
		wrongCountView = (TextView)getView().findViewById(ResourceIds.scrambleWrongCount);
		wrongCountView.setText(""+wrongCount);
		
		progressView =(TextView)getView().findViewById(ResourceIds.scrambleProgress);
		countView=(TextView)getView().findViewById(ResourceIds.scrambleWordCount);
		timerView = (TextView)getView().findViewById(ResourceIds.scrambleTimer);
		scoreView = (TextView)getView().findViewById(ResourceIds.scrambleScore);
		meaningView=(TextView)getView().findViewById(ResourceIds.scrambleMeaning);
		statusView = (TextView)getView().findViewById(ResourceIds.statusText);
		nextButton = (Button)getView().findViewById(ResourceIds.scrambleNext);
		shuffleButton = (Button)getView().findViewById(ResourceIds.scrambleShuffle);
		shuffleButton.setVisibility(View.GONE);
		clueButton = (Button)getView().findViewById(ResourceIds.scrambleClue);
		clueButton.setVisibility(View.GONE);
		
		revealButton=(Button)getView().findViewById(ResourceIds.scrambleReveal);
		
		ImageView premiumImage=(ImageView)getView().findViewById(ResourceIds.premiumImage);
		premiumImage.setVisibility(View.GONE);
		
		quillsView=(TextView)getView().findViewById(ResourceIds.scrambleQuills);
		quillsView.setVisibility(View.GONE);
		scrambledContainer = (LinearLayout)getView().findViewById(ResourceIds.scrambledContainer);
		answerContainer = (LinearLayout)getView().findViewById(ResourceIds.answerContainer);
		helpTextView=(TextView)getView().findViewById(ResourceIds.helpText);
		continueButton=(Button)getView().findViewById(ResourceIds.continueButton);
		hintImage= (ImageView)getView().findViewById(ResourceIds.hintImage);
		soundButton=(Button)getView().findViewById(ResourceIds.soundButton);
		dragLetterView=(TextView)getView().findViewById(ResourceIds.dragLetter);
		
		// Requested number of words, five when the extra is missing; it is clamped to the words
		// available and then turned into the starting index below.
		currentIndex = getActivity().getIntent().getIntExtra("no_of_words", 5);
		level=getActivity().getIntent().getIntExtra("level", 1);
		countView.setText(" "+currentIndex);
		prefs = getActivity().getSharedPreferences("myPref", 0);
		isPremium=prefs.getBoolean("ispremium", false);
		soundPlayer=new SoundPlayer(getActivity());
		// Level 1 and any unknown level use lengths 4 to 6, level 2 uses 7 to 9 and level 3 uses
		// 10 to 13; these bounds go to getEntitiesByLength.
		if(level==1){minLength=4;maxLength=6;}
		else if(level==2){minLength=7;maxLength=9;}
		else if(level==3){minLength=10;maxLength=13;}
		else{minLength=4;maxLength=6;}

        words=DictionaryDatabase.getInstance().getEntitiesByLength(minLength,maxLength, isPremium);
        
        // Fewer matching words than requested shortens the round; with none, the count becomes 0
        // and loadNextWord ends the round at once.
        if(words.size()<currentIndex)
        	currentIndex=words.size();
		// The single shuffle here sets the round's word order, and each index is used once, so no
		// word repeats within a round.
		Collections.shuffle(words);
        results=new ArrayList();
		
		// With five words the first index is 4 and totalWords is 5, so words[4] is played first
		// and its results slot, totalWords-(currentIndex+1), is 0.
		currentIndex=currentIndex-1;
		totalWords=currentIndex+1;
		loadNextWord();
		// pauses the game and shows the overlay
		revealButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// inputLocked stops the clock while the overlay is up, and dragEnabled 0 below
				// makes tiles and slots ignore touches and drops.
				inputLocked=true;
				revealButton.setEnabled(false);
				disableLetterTiles();
				for(int i=0;i<answerSlots.length;i++){
					answerSlots[i].setEnabled(false);
				}
				disableButtons();
				hintImage.setVisibility(View.VISIBLE);
				continueButton.setVisibility(View.VISIBLE);
				dragEnabled=0;
			}
		});
		clueButton.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				// An analytics failure is printed and ignored so the clue flow goes on.
				try {
					AnalyticsHelper.getInstance(getContext()).logCustomEvent("Use clues Scramble");
				}catch (Exception ex){
					ex.printStackTrace();
				}
				
				// The buttons stay off until a dialog's OK or No, Thanks button calls
				// enableButtons.
				disableButtons();
				// The first press on clue or shuffle only shows the quill introduction, which
				// stores false; from the second press on, quills are checked and spent.
				firstQuill=prefs.getBoolean("firstQuill", true);
				if(firstQuill){showFirstQuillDialog(firstQuill);}
				else{
					if(quills>0){
						// clueIndex walks through this word's shuffled hints and loadNextWord
						// resets it to 0; once all are shown, the "no more clues" dialog appears
						// and no quill is spent.
						if(clueIndex<hints.size()){
							spendQuill();
							enableButtons();
							final AlertDialog.Builder builder = new AlertDialog.Builder(
									getActivity());
							builder.setCancelable(false);
							TextView tv = new TextView(getActivity());
							tv.setText(ResourceIdsD.clueTitle);
							tv.setBackgroundColor(getResources().getColor(
									ColorRes.dialogTitleBackground));
							tv.setPadding(10, 10, 10, 10);
							tv.setGravity(Gravity.CENTER);
							tv.setTextColor(Color.WHITE);
							tv.setTextSize(20);
							builder.setCustomTitle(tv);
							builder.setMessage((CharSequence) hints.get(clueIndex));
							clueIndex++;
							builder.setNeutralButton("OK",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											enableButtons();
										}
									});
							// The message view exists only after the dialog is shown, so centering
							// it has to come after builder.show().
							Dialog dialog=builder.show();
							((TextView)dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
							
							dialog.show();
						}
						else{

							final AlertDialog.Builder builder = new AlertDialog.Builder(
									getActivity());
							builder.setCancelable(false);
							TextView tv = new TextView(getActivity());
							tv.setText(ResourceIdsD.clueTitle);
							tv.setBackgroundColor(getResources().getColor(
									ColorRes.dialogTitleBackground));
							tv.setPadding(10, 10, 10, 10);
							tv.setGravity(Gravity.CENTER);
							tv.setTextColor(Color.WHITE);
							tv.setTextSize(20);
							builder.setCustomTitle(tv);
							builder.setMessage(ResourceIdsD.noMoreClues);
							builder.setNeutralButton("OK",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											enableButtons();
										}
									});
							Dialog dialog=builder.show();
							((TextView)dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
							
							dialog.show();
						
						}
					}
					else{
						// With no quills left, a dialog offers to buy more; declining logs the
						// choice and turns the buttons back on.
						final AlertDialog.Builder builder = new AlertDialog.Builder(
								getActivity());
						builder.setCancelable(false);
						TextView tv = new TextView(getActivity());
						tv.setText(ResourceIdsD.noQuillsTitle);
						tv.setBackgroundColor(getResources().getColor(
								ColorRes.dialogTitleBackground));
						tv.setPadding(10, 10, 10, 10);
						tv.setGravity(Gravity.CENTER);
						tv.setTextColor(Color.WHITE);
						tv.setTextSize(20);
						builder.setCustomTitle(tv);
						builder.setMessage(ResourceIdsD.noQuillsMessage);
						
						builder.setNegativeButton("No, Thanks",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										try {
											AnalyticsHelper.getInstance(getContext()).logCustomEvent("More Clues No, Thanks");
										}catch (Exception ex){
											ex.printStackTrace();
										}
										dialog.dismiss();
										enableButtons();
									}
								});
						// This button only logs the event, after which the dialog closes.
						builder.setPositiveButton("Buy Dracoins", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								try {
									AnalyticsHelper.getInstance(getContext()).logCustomEvent("More Clues Buy Quills");
								}catch (Exception ex){
									ex.printStackTrace();
								}
							}
						});
						Dialog dialog=builder.show();
						((TextView)dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
						
						dialog.show();
					}
				}
			}
			
		});
		shuffleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				disableButtons();
				firstQuill=prefs.getBoolean("firstQuill", true);
				if(firstQuill){showFirstQuillDialog(firstQuill);}
				else{
					if(quills>0){
						spendQuill();
						// The shuffle reorders scrambledLetters and rewrites tile texts in place,
						// so tile i always shows scrambledLetters.get(i); the tiles keep their
						// positions and visibility.
						Collections.shuffle(scrambledLetters);
						for(int i=0;i<scrambledLetters.size();i++){
							letterTiles[i].setText((String) scrambledLetters
									.get(i));
							
						}
						Toast.makeText(getActivity(), ResourceIdsD.lettersShuffled, Toast.LENGTH_SHORT).show();
						enableButtons();
					}
					else{
						final AlertDialog.Builder builder = new AlertDialog.Builder(
								getActivity());
						builder.setCancelable(false);
						TextView tv = new TextView(getActivity());
						tv.setText(ResourceIdsD.noQuillsTitle);
						tv.setBackgroundColor(getResources().getColor(
								ColorRes.dialogTitleBackground));
						tv.setPadding(10, 10, 10, 10);
						tv.setGravity(Gravity.CENTER);
						tv.setTextColor(Color.WHITE);
						tv.setTextSize(20);
						builder.setCustomTitle(tv);
						builder.setMessage(ResourceIdsD.noQuillsMessage);
						
						builder.setNegativeButton("No, Thanks",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										try {
											AnalyticsHelper.getInstance(getContext()).logCustomEvent("More Clues No, Thanks");
										}catch (Exception ex){
											ex.printStackTrace();
										}
										dialog.dismiss();
										enableButtons();
									}
								});
						builder.setPositiveButton("Buy Dracoins", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								try {
									AnalyticsHelper.getInstance(getContext()).logCustomEvent("More Clues Buy Quills");
								}catch (Exception ex){
									ex.printStackTrace();
								}
							}
						});
						Dialog dialog=builder.show();
						((TextView)dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
						
						dialog.show();
					}
				}
			}
		});
		// resumes the game and hides the overlay
		continueButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hintImage.setVisibility(View.INVISIBLE);
				helpTextView.setVisibility(View.INVISIBLE);
				continueButton.setVisibility(View.INVISIBLE);
				inputLocked=false;
				revealButton.setEnabled(true);
				// In the second after a word ends, currentIndex has already moved past the word on
				// screen: its tiles, slots and buttons stay off until the next word loads.
				if(currentIndex>=0 && currentWord.equals(DictionaryDatabase.getInstance().getEntityName(((WordEntry) words.get(currentIndex)).getId()))){
					enableLetterTiles();
					for(int i=0;i<answerSlots.length;i++){
						answerSlots[i].setEnabled(true);
					}
					enableButtons();
				}
				hintImage.setVisibility(View.INVISIBLE);
				dragEnabled=1;
			}
		});
		
		// The saved "sound" preference, on by default, is the starting value, and a "sound" extra
		// in the launching intent overrides it.
		soundOn=prefs.getBoolean("sound", true);
		soundOn=getActivity().getIntent().getBooleanExtra("sound", soundOn);
		if(soundOn){
			soundButton.setBackgroundResource(DrawableRes.soundOn);
		    soundPlayer.play(ResourceIdsC.gameStart);}
		else{soundButton.setBackgroundResource(DrawableRes.soundOff);}
		// The toggle changes only the in-memory flag and the icon; the value reaches the result
		// screen through the intent extra in loadNextWord.
		soundButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundOn){
					soundOn=false;
					soundButton.setBackgroundResource(DrawableRes.soundOff);
				}
				else{
					soundOn=true;
					soundButton.setBackgroundResource(DrawableRes.soundOn);
					
				}
			}
		});
    }
    

	@Override
	public void onResume() {
		// The quill count is reread on each resume, so a count changed elsewhere while the
		// fragment was away shows up here.
		refreshQuills();
		// Every resume after the first shows the pause overlay with tiles, slots and buttons off;
		// onPause has already set inputLocked, so the clock stays stopped until Continue.
		if(!(firstResume)){
			
				hintImage.setVisibility(View.VISIBLE);
				helpTextView.setVisibility(View.VISIBLE);
				continueButton.setVisibility(View.VISIBLE);
				
				disableLetterTiles();
				for(int i=0;i<answerSlots.length;i++){
					answerSlots[i].setEnabled(false);
				}
				disableButtons();
				revealButton.setEnabled(false);
		      		
		}
		else{firstResume=false;}
		super.onResume();
		
	}

	@Override
	public void onStart() {
		// onStart runs before onResume, so on a later resume the overlay code in onResume turns
		// these buttons off again.
		enableButtons();
		super.onStart();
	}


	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onDestroy() {
		// The timer thread keeps running after the view is gone unless cancelled here. A level
		// without words ends before any timer exists.
		if(this.timer!=null)this.timer.cancel();
		
		super.onDestroy();
	}
	@Override
	public void onPause() {
		
		super.onPause();
		// Locking input on pause keeps the timer from counting time while the fragment is not in
		// the foreground.
		this.inputLocked=true;
		
	}
	
	/**
	 * Starts a drag when a letter tile is pressed, passing the tile view itself as the drag's
	 * local state so DropListener can read its letter and hide it.
	 */
	private final class TileTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			// While dragEnabled is 0 the touch is still consumed by returning true, so no drag
			// begins.
			if(dragEnabled==1){
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					// The clip data is empty; a drop is matched through the tile's text in the
					// local state, not through the clip.
					ClipData data = ClipData.newPlainText("", "");
					try{
						view.startDrag(data, new View.DragShadowBuilder(view), view, 0);
					}catch(Exception e){e.printStackTrace();}
					
					return true;
				} else {
					return false;
				}
			}
			else{return true;}
		}
	}
private ImageView hintImage;
private int quills=0,clueIndex=0;

/**
 * Reloads the shared preferences and shows the stored quill count, 0 when none is stored;
 * spendQuill uses this to update the label after saving.
 */
public void refreshQuills(){
	prefs = getActivity().getSharedPreferences("myPref", 0);
	quills=prefs.getInt("quills", 0);
	quillsView.setText(Integer.toString (quills));
	quillsView.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
		}
	});
}
/**
 * Takes one quill and saves the new count with commit, which writes before returning, so
 * refreshQuills reads back the value just stored. Callers check quills>0 first.
 */
public void spendQuill(){
	
	quills=quills-1;
	prefsEditor=prefs.edit();
	prefsEditor.putInt("quills", quills);
	prefsEditor.commit();
	refreshQuills();
}

/**
 * Set on each answer slot. Every slot receives the drag start and end events, which show and hide
 * the floating dragLetter label, while only the slot under the finger receives the drop.
 */
private class DropListener implements View.OnDragListener {
	@Override
	public boolean onDrag(View v, DragEvent event) {

		// The local state is the letter tile that TileTouchListener passed to startDrag.
		View draggedView = (View) event.getLocalState();
		if(dragEnabled==1){
			TextView currentTextView = (TextView) draggedView;
			switch (event.getAction()) {
			case DragEvent.ACTION_DRAG_STARTED:

				dragLetterView.setText(currentTextView.getText());
				dragLetterView.setVisibility(View.VISIBLE);

				break;

			case DragEvent.ACTION_DRAG_ENDED:
				dragLetterView.setVisibility(View.INVISIBLE);
				break;

			case DragEvent.ACTION_DROP:
				try {
					TextView dropTarget = (TextView) v;

					// A slot's text is its expected letter, drawn in the same colour resource as
					// its background, and its tag is "false" until filled. Any unfilled slot with
					// the same letter accepts the tile, so a repeated letter fits either matching
					// slot; a drop on a filled slot counts as wrong.
					if (dropTarget.getText().equals(currentTextView.getText())
							&& dropTarget.getTag().toString().equals("false")) {
						TextView answerSlot = (TextView) v;
						answerSlot.setText(((TextView) draggedView)
								.getText());
						answerSlot
								.setBackgroundResource(DrawableRes.filledSlot);
						if(soundOn){soundPlayer.play(ResourceIdsC.correctDrop);}
						answerSlot.setTypeface(Typeface.DEFAULT_BOLD);
						draggedView.setVisibility(View.INVISIBLE);
						answerSlot.setTag("true");
						// Each slot can be filled only once, so the word is complete when
						// correctLetters equals its length.
						correctLetters = correctLetters + 1;
						if (correctLetters > 0) {
							shuffleButton.setVisibility(View.INVISIBLE);
							
						}
						if (correctLetters == currentWord.length()) {
							disableButtons();
							disableLetterTiles();
							showResult();
							// Lowering currentIndex before the delayed load makes loadNextWord
							// take the next word, or end the round when this was the last one (0
							// becomes -1).
							currentIndex = currentIndex - 1;
							
							totalTime=totalTime+elapsedSeconds;
							timer.cancel();
							// The int product 10*length is divided as a float: a 5-letter word
							// solved with elapsedSeconds at 10 gives 50/10 = 5.0, and 5.0*51 = 255
							// points.
							float rate=10*currentWord.length() / (float)elapsedSeconds;
							float points=rate*51;
							score=score+points;
							final android.os.Handler handler = new android.os.Handler();
					        // The one-second delay keeps the finished word and its status on
					        // screen before the containers are cleared.
					        handler.postDelayed(new Runnable() {
					        @Override
					        public void run() {
					        	loadNextWord();
					        }
					    }, 1000);
						
						}
					} else {
						// A wrong drop leaves the tile in place and adds to the wrong total sent
						// to the result screen.
						wrongCount=wrongCount+1;
						wrongCountView.setText(String.valueOf(wrongCount));
						statusView.setText("Wrong");
						statusView.setTextColor(getResources()
								.getColor(ColorRes.wrongColor));
						statusView.setVisibility(View.VISIBLE);
						if(soundOn){soundPlayer.play(ResourceIdsC.wrongDrop);}
						// Change alpha from fully visible to invisible
						final Animation animation = new AlphaAnimation(1, 0);
						animation.setStartTime(5000);
						// The fade lasts 400 ms, and when it ends the listener below hides the
						// status text.
						animation.setDuration(400);
						animation.setAnimationListener(new Animation.AnimationListener() {
							
							@Override
							public void onAnimationStart(Animation animation) {
								
							}
							
							@Override	
							public void onAnimationRepeat(Animation animation) {
								
							}
							
							@Override
							public void onAnimationEnd(Animation animation) {
								statusView.setVisibility(View.INVISIBLE);
								
							}
						});

						statusView.startAnimation(animation);
						// Each wrong drop takes 5% of a positive score: 255 becomes 255 - 12.75 =
						// 242.25, shown rounded as 242.
						if(score>0){
							float penalty=(float) ((score) * 0.05);
							
							score=score-penalty;
							scoreView.setText(String.valueOf(Math.round(score)));
						}
						
					}
				} catch (Exception ex) {
				}
			}
		}
		// Returning true for every event, even while drags are off, keeps this slot receiving the
		// rest of the drag's events.
		return true;
	}

}
/**
 * Running score, shown rounded and passed to the result screen. It stays at 0 or above, because
 * gains are positive and penalties are percentages taken only from a positive score.
 */
private Float score=0f;

private ArrayList results;
	
/**
 * Sets up the word at currentIndex or ends the round. It is called from onActivityCreated and then
 * from handlers posted one second after a word is solved or skipped.
 */
private void loadNextWord(){
		// A delayed call that comes after the screen has gone does nothing.
		if(!isAdded()){return;}
		// The last word is finished: the result screen gets the totals, the per-word results and
		// the sound setting, and this activity closes. A level without words ends here before any
		// timer exists.
		if(currentIndex==-1){disableButtons();if(timer!=null)timer.cancel();
		final Intent scrambleIntent=new Intent(getActivity(),ScrambleResultActivity.class);
		scrambleIntent.putExtra("number_of_words", totalWords);scrambleIntent.putExtra("level", level);
		scrambleIntent.putExtra("totaltime", totalTime);scrambleIntent.putExtra("score", score);
		scrambleIntent.putExtra("wrong", wrongCount);scrambleIntent.putExtra("detail", results);
		scrambleIntent.putExtra("sound", soundOn);
		getActivity().finish();
		startActivity(scrambleIntent);
	}
		else if(currentIndex<-1){timer.cancel();}
		else{
		// Hints and the clue position belong to a single word, so both start over here.
		clueIndex=0;	
		buildHints();
		statusView.setVisibility(View.INVISIBLE);
		dragLetterView.setVisibility(View.INVISIBLE);
		scrambledContainer.removeAllViews();
		answerContainer.removeAllViews();
		correctLetters = 0;
		enableButtons();
		LinearLayout.LayoutParams params = null;
		// Tile size comes from the stored "screenWidth", 0 when never stored, which falls into the
		// last branch. At 600 or more every level gets 50 by 50; above 360, level 3 gets 80 and
		// the others 100; otherwise level 3 gets 50, level 2 gets 60 and the rest 70.
		if(prefs.getInt("screenWidth",0)>=600){
			params=new LinearLayout.LayoutParams(50,50);
		}
		else if(prefs.getInt("screenWidth",0)>360){
			if (level == 3) params = new LinearLayout.LayoutParams(80, 80);
			else if (level == 2) params = new LinearLayout.LayoutParams(100, 100);
			else params = new LinearLayout.LayoutParams(100, 100);
		}
		else{
			if(level==3){params = new LinearLayout.LayoutParams(50, 50);
			}
			else if (level == 2) params = new LinearLayout.LayoutParams(60, 60);
			else params = new LinearLayout.LayoutParams(70, 70);
		}
		// This one params object is shared by every tile and slot of the word and puts 5 pixels of
		// margin to the right of each.
		params.setMargins(0, 0, 5, 0);
		
		// The index grows by one per word, so with five words the entries go to 0, 1, 2, 3, 4 and
		// add appends. The word counts as solved until the Next handler installed by tick replaces
		// its entry with a false one.
		results.add(totalWords-(currentIndex+1), DictionaryDatabase.getInstance().getMeaning(((WordEntry) words.get(currentIndex)).getId())+"@@"+DictionaryDatabase.getInstance().getEntityName(((WordEntry) words.get(currentIndex)).getId())+"@@true");
		
		currentWord = DictionaryDatabase.getInstance().getEntityName(((WordEntry) words.get(currentIndex)).getId());
		
		letterTiles = new TextView[currentWord.length()];
		answerSlots = new TextView[currentWord.length()];
		String meaning = DictionaryDatabase.getInstance().getMeaning(((WordEntry) words.get(currentIndex)).getId());
		// A null or empty meaning leaves the previous word's meaning on screen.
		if(meaning!=null && !meaning.isEmpty()){meaningView.setText(meaning);}
		 
		
		 // Shows the word's 1-based position: with totalWords 5 and currentIndex 4 it shows 1.
		 progressView.setText(String.valueOf(totalWords-currentIndex));
		 scoreView.setText(String.valueOf(Math.round(score)));
	
		scrambledLetters = new ArrayList();

		for (int i = 0; i < currentWord.length(); i++) {
			scrambledLetters.add(String.valueOf(currentWord.charAt(i)));
		}

		// Tiles get the shuffled letters while slots get the letters in word order, so slot i
		// expects currentWord.charAt(i).
		Collections.shuffle(scrambledLetters);
		for (int i = 0; i < currentWord.length(); i++) {
			letterTiles[i] = new TextView(getActivity());
			letterTiles[i].setLayoutParams(params);
			letterTiles[i].setBackgroundResource(DrawableRes.letterTile);
			letterTiles[i].setText(String.valueOf(scrambledLetters.get(i)));
			if(prefs.getInt("screenWidth",0)>=600){
				letterTiles[i].setTextSize(20);}
			letterTiles[i].setTextColor(getResources().getColor(
					ColorRes.tileText));
			letterTiles[i].setGravity(Gravity.CENTER);
			scrambledContainer.addView(letterTiles[i]);
			letterTiles[i].setOnTouchListener(new TileTouchListener());
			// =====Grid 2===//
			answerSlots[i] = new TextView(getActivity());
			answerSlots[i].setLayoutParams(params);
			answerSlots[i].setBackgroundResource(ColorRes.tileText);
			answerSlots[i].setTextColor(getResources().getColor(
					ColorRes.tileText));
			answerSlots[i].setText(String.valueOf(currentWord.charAt(i)));
			if(prefs.getInt("screenWidth",0)>=600){
				answerSlots[i].setTextSize(20);}
			answerSlots[i].setGravity(Gravity.CENTER);
			answerSlots[i].setTag("false");
			answerContainer.addView(answerSlots[i]);
			try {
				answerSlots[i].setOnDragListener(new DropListener());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Starting at 1 means the rate division in DropListener never divides by zero, and the
		// first tick shows 1.
		elapsedSeconds = 1;
		timer = new Timer();
		// The task runs on the Timer's own thread, first after 500 ms and then every 1000 ms, and
		// posts tick to the UI thread. Runs that find inputLocked true post nothing, so paused
		// time is not counted.
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				if (!inputLocked) {
					
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							tick();
						}
					});
				}
			}
		}, 500, 1000);
		}
}

/**
 * Advances the shown clock by one second per call while a word is in play, and installs the Next
 * button's handler again.
 */
private void tick() {
	// Shows the value and then increments it, so after the first tick 1 is displayed while the
	// counter holds 2.
	if(currentIndex>=0){timerView.setText("" + elapsedSeconds);
		elapsedSeconds++;
	}
	else if(currentIndex<-1){
		// A tick queued before the last word ended finds -1 and leaves it, so the pending
		// loadNextWord still opens the result screen.
		currentIndex=currentIndex-1;
		final android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
        @Override
        public void run() {
        	loadNextWord();
        }
    }, 1000);
		
	}
	
	// The Next button gets its handler only here, replaced on every tick, so it does nothing until
	// the first tick about 500 ms after the first word loads. The handler skips the word on
	// screen.
	nextButton.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			disableButtons();
			// A skipped word still adds its time to totalTime.
			totalTime=totalTime+elapsedSeconds;
			timer.cancel();
			timerView.setText("");
			// Overwrites this word's entry, which loadNextWord added as solved, with one marked
			// not solved.
			results.set(totalWords-(currentIndex+1), DictionaryDatabase.getInstance().getMeaning(((WordEntry) words.get(currentIndex)).getId())+"@@"+DictionaryDatabase.getInstance().getEntityName(((WordEntry) words.get(currentIndex)).getId())+"@@false");
			
			// Skipping takes 10% of a positive score: 200 becomes 180.
			if(score>0){
				float penalty=(float) ((score) * 0.1);
				
				score=score-penalty;
				
			}
			// Lowering the index before showResult makes the last word (0 becomes -1) show "Done"
			// instead of "NEXT".
			currentIndex = currentIndex - 1;
			disableLetterTiles();
			showResult();
			final android.os.Handler handler = new android.os.Handler();
	        handler.postDelayed(new Runnable() {
	        @Override
	        public void run() {
	        	timer.cancel();
	        	loadNextWord();
	        }
	    }, 1000);
			
			
		}

	});
	
}

/**
 * Shows "Done" when currentIndex is below 0 and "NEXT" otherwise, then turns off every answer slot
 * of the word on screen.
 */
public void showResult(){
	if(currentIndex<0){statusView.setText("Done");}
	else{statusView.setText("NEXT");}
	statusView.setTextColor(getResources().getColor(
			ColorRes.nextTextColor));
	statusView.setVisibility(View.VISIBLE);
	for(int i=0;i<answerSlots.length;i++){
		answerSlots[i].setEnabled(false);
	}
}

/**
 * The quill counter is switched on and off together with the clue, Next and shuffle buttons.
 */
public void enableButtons(){
	clueButton.setEnabled(true);nextButton.setEnabled(true);shuffleButton.setEnabled(true);quillsView.setEnabled(true);
}
public void disableButtons(){
	clueButton.setEnabled(false);nextButton.setEnabled(false);shuffleButton.setEnabled(false);quillsView.setEnabled(false);
}
/**
 * Both helpers act only on the current word's tiles, since loadNextWord replaces the array for
 * each word.
 */
public void disableLetterTiles(){
	for(int i=0;i<letterTiles.length;i++){letterTiles[i].setEnabled(false);}
}
public void enableLetterTiles(){
	for(int i=0;i<letterTiles.length;i++){letterTiles[i].setEnabled(true);}
}
/**
 * Shows the quill introduction: it stops the clock, brings up the help overlay, stores firstQuill
 * as false and opens a dialog whose OK turns the buttons back on. The overlay stays until Continue
 * is pressed, and a false argument does nothing.
 */
public void showFirstQuillDialog(boolean firstQuill){
	if(firstQuill){
		inputLocked=true;
		hintImage.setVisibility(View.VISIBLE);
		helpTextView.setVisibility(View.VISIBLE);
		continueButton.setVisibility(View.VISIBLE);
		// commit saves before returning, so the next clue or shuffle press reads false and takes
		// the quill path.
		prefsEditor = prefs.edit();
		prefsEditor.putBoolean("firstQuill", false);
		prefsEditor.commit();
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				getActivity());

		builder.setCancelable(false);
		TextView tv = new TextView(getActivity());
		tv.setText(ResourceIdsD.firstQuillTitle);
		tv.setBackgroundColor(getResources().getColor(
				ColorRes.dialogTitleBackground));
		tv.setPadding(10, 10, 10, 10);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(20);
		builder.setCustomTitle(tv);
		builder.setMessage(ResourceIdsD.firstQuillMessage);
		builder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();
						enableButtons();
					}
				});
		Dialog dialog=builder.show();
		((TextView)dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
		
		dialog.show();

	}
}
/**
 * Builds the clue sentences for the word at currentIndex from its comma-separated synonym and
 * antonym strings. A null or empty string adds nothing, so a word with neither gets an empty list.
 */
public void buildHints(){
	hints=new ArrayList();
	String result = DictionaryDatabase.getInstance().getSynonym(((WordEntry) words.get(currentIndex)).getId());
	if (result != null && !result.isEmpty()) { 
		 // Each part is trimmed before capitalizeFirst, so "fast, quick" gives one clue built from
		 // "fast" and one from "quick".
		 List<String> synonyms=java.util.Arrays.asList(result.split(","));
		for(int i=0;i<synonyms.size();i++){
			hints.add("'"+DictionaryDatabase.getInstance().capitalizeFirst(synonyms.get(i).trim())+"' is a Synonym.");
		}
		
	
	}
	 result = DictionaryDatabase.getInstance().getAntonym(((WordEntry) words.get(currentIndex)).getId());
	if (result != null && !result.isEmpty()) {
		 List<String> antonyms=java.util.Arrays.asList(result.split(","));
		for(int i=0;i<antonyms.size();i++){
			hints.add("'"+DictionaryDatabase.getInstance().capitalizeFirst(antonyms.get(i).trim())+"' is an Antonym.");
		}
	
	}
	 // Shuffling mixes synonyms and antonyms, so clueIndex hands them out in random order.
	 Collections.shuffle(hints);
}
}
