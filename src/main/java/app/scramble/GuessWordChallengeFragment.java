/*
 * Runs a timed word-guessing game: each word's letters become hidden tiles in letterRow, and the
 * player drags keys of a 26-letter alphabet onto the matching tiles. onActivityCreated loads up to
 * 50 words for the chosen level, starts a Timer whose ticks reach onTick on the UI thread, and
 * calls setupRound for the first word. A solved word, a skip or the time limit each move
 * currentIndex down one and post setupRound a second later. At -1 that call cancels the timer and
 * starts the result screen with the score, counts and history. The paused and dragEnabled flags
 * gate the clock and drops between give-up, pause, the first-clue dialog and the next button.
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

import app.model.WordEntry;
import app.notify.util.AnalyticsHelper;
import app.notify.util.SoundPlayer;
import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.RawRes;
import app.resources.ResourceIds;
import app.resources.StringRes;
import app.storage.DictionaryDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The host activity must implement ActionBarImplementation, because onActivityCreated casts
 * getActivity() to it; it also supplies the level and sound extras through its intent.
 */
public class GuessWordChallengeFragment extends Fragment
{
    /**
     * Starts a drag from an alphabet letter.
     */
    private static final class TouchDragListener implements View.OnTouchListener
    {
        /**
         * Returns true on ACTION_DOWN so the gesture is consumed; every other action returns
         * false.
         */
        public boolean onTouch(View view, MotionEvent motionEvent)
        {
            // The drag starts on touch down. The touched letter view travels as local state for
            // the drop target to read.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
            {
                // The clip data stays empty because only the local state is used.
                ClipData newPlainText = ClipData.newPlainText("", "");
                // A failing startDrag is printed and ignored; the touch still counts as handled.
                try
                {
                    // Flags 0 requests no global drag, so only views in this window see it.
                    view.startDrag(newPlainText, new View.DragShadowBuilder(view), view, 0);
                }
                catch (Exception e )
                {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }
    }
    /**
     * Clue strings for the current word, rebuilt by loadHints each round and handed out in order
     * through hintIndex.
     */
    private ArrayList hints;
    /**
     * The "myPref" preferences, read for screenWidth, ispremium, sound, quills and firstQuill. It
     * is assigned in onActivityCreated, so nothing may read it earlier.
     */
    private SharedPreferences prefs;
    /**
     * Taken fresh from prefs before each write and committed at once.
     */
    private SharedPreferences.Editor prefsEditor;
    /**
     * All are found in onActivityCreated; timerView, wrongCountView and scoreView show the live
     * clock, the wrong drops and the rounded score.
     */
    private   TextView wrongCountView, wordsLeftView, timerView,  scoreView,
            hintView, messageView, infoView, quillsView,statusView;
    /**
     * skipButton and clueButton are enabled and disabled together; clueButton is hidden yet still
     * toggled.
     */
    private   Button nextButton, skipButton, giveUpButton, clueButton, soundButton;
    private   ImageView resultImage;
    /**
     * Holds only the current word's tiles; setupRound empties it before adding new ones.
     */
    private   LinearLayout letterRow;
    /**
     * Keys A to Z at indices 0 to 25. Each is a drag source whose text is compared with a tile's
     * letter.
     */
    private   TextView[] alphabetViews;
    /**
     * secondsLeft is the time for the whole game, not for one word.
     */
    private   int currentIndex = 0, level = 0, minLength = 0, maxLength = 0,
            secondsLeft = 100, wordCount = 0, totalWords = 0,
            correctLetters = 0, wrongCount = 0, revealCount = 0, quills = 0,
            dragEnabled = 1, hintIndex = 0;
    /**
     * Upper-case form of the word in play; the next button compares it with the word at
     * currentIndex to tell whether a round is still open.
     */
    private   String currentWord = "";
    /**
     * Changes only through the solve bonus and the wrong-drop and skip penalties; the exact value,
     * not the rounded one, goes to the result screen.
     */
    private   Float score=0f;
    /**
     * One tile per letter of currentWord, in word order; each tag records whether that tile is
     * revealed.
     */
    private   TextView[] tileViews;
    /**
     * Cancelled when the game ends or the fragment is destroyed. A cancelled java.util.Timer takes
     * no new tasks, so the clock never restarts within this fragment.
     */
    private Timer timer;
    /**
     * Raw list of history strings, one per word reached; the whole list is passed as the detail
     * extra.
     */
    private ArrayList history ;
    /**
     * Shuffled matches for the level; only indices below totalWords are ever played.
     */
    private ArrayList words;
    /**
     * Shuffled tile positions for the current word; the first revealCount of them choose the tiles
     * shown at the start.
     */
    private ArrayList letterOrder;
    private   SoundPlayer soundPlayer;
    /**
     * firstResume lets the first onResume pass without the paused overlay. premium is passed to
     * the word query, and firstQuill is reloaded from prefs on every clue press.
     */
    private   boolean paused = false, firstResume = true, firstQuill = false, soundOn = false, premium = false;


    ///////////////////////////////////custom touch drag listener class///////////////////////////////////////////////////////////////////////////////
    private class DropTargetListener implements View.OnDragListener
    {
        /**
         * Handles a letter dropped on a word tile: fills the tile on a match, penalizes otherwise,
         * and moves on when the word is complete.
         */
        public boolean onDrag(View view, DragEvent dragEvent)
        {
            // Any other value, such as the 0 set by give up, turns every event into a no-op that
            // still returns true.
            if (dragEnabled == 1)
            {
                // Other drag events pass through without action.
                if (dragEvent.getAction() == DragEvent.ACTION_DROP)
                {
                    // Any exception in the drop is caught and ignored, and the drop then has no
                    // effect.
                    try
                    {
                        TextView tile = (TextView) view;
                        // The dragged key's TextView, passed as local state by TouchDragListener.
                        TextView letter = (TextView) dragEvent.getLocalState();
                        // A drop counts only when the letter matches and the tile is still hidden.
                        // A drop on a tile that is already revealed falls to the wrong branch and
                        // is penalized.
                        if (tile.getText().toString().equalsIgnoreCase(letter.getText().toString()) && tile.getTag().toString().equals("false"))
                        {
                            if (soundOn)
                            {
                                soundPlayer.play(RawRes.correctSound);
                            }
                            // The tile keeps the hidden text color; it is the revealed background
                            // drawable that makes the letter readable.
                            tile.setText(letter.getText());
                            tile.setBackgroundResource(DrawableRes.revealedTile);
                            tile.setTypeface(Typeface.DEFAULT_BOLD);

                            // The "true" tag makes any later drop on this tile fail the match
                            // test.
                            tile.setTag("true");
                            correctLetters++;
                            // A 7-letter word starts with 2 given letters, so the fifth correct
                            // drop completes it.
                            if (correctLetters == currentWord.length())
                            {
                                // Input is locked before the delay, so no drop, skip or clue can
                                // act on the finished word.
                                disableClueButtons();
                                disableAlphabet();
                                showNextState();
                                // Move to the next word before recording it; its history entry is
                                // pre-marked true like the first one.
                                currentIndex = currentIndex - 1;
                                // Only when a word remains; at -1 the delayed setupRound ends the game.
                                if (currentIndex >= 0) {
                                    // The slot always equals history's current size, since entries
                                    // are written one per word in order, so this add appends.
                                    history.add((totalWords - (currentIndex + 1)), DictionaryDatabase.getInstance().getMeaning(((WordEntry) words.get(currentIndex)).getId()) + "@@" + ((WordEntry) words.get(currentIndex)).getWord() + "@@true");
                                }

                                // Guards the division against zero.
                                if (secondsLeft < 100)
                                {
                                    // Points grow with word length and shrink as more seconds
                                    // are taken. A 6-letter word with 60 seconds left scores
                                    // 6*10/40*51 = 76.5; with 30 seconds left it scores 43.7.
                                    // secondsLeft is never reset between words, so one clock runs
                                    // for the whole game.
                                    float currentScoreToBeAdded = ((float) (currentWord.length() * 10) / (float) (100 - secondsLeft)) * 51;
                                    // scoreView is not refreshed here; setupRound shows the new
                                    // rounded score when it builds the next word.
                                    score = score + currentScoreToBeAdded;
                                }
                                System.out.println("score add on right answer "+score);
                                // The one-second delay keeps the NEXT message and the finished
                                // word on screen before the tiles are rebuilt.
                                new Handler().postDelayed(new Runnable()
                                {
                                    public void run()
                                    {
                                        // currentIndex has already moved, so this builds the next
                                        // word or, at -1, ends the game.
                                        setupRound();
                                    }
                                }, 1000);
                            }
                        }
                        else
                        {
                            // Counted on every wrong drop, even when score is 0 and no penalty
                            // applies.
                            wrongCount++;
                            wrongCountView.setText(String.valueOf(wrongCount));

                            messageView.setText("Wrong");
                            messageView.setTextColor(getResources().getColor(ColorRes.wrongColor));
                            messageView.setVisibility(View.VISIBLE);
                            if (soundOn)
                                soundPlayer.play(RawRes.wrongSound);
                            Animation alphaAnimation = new AlphaAnimation(1.0f,  0.0f);
                            alphaAnimation.setStartTime(5000);
                            // Fades the message from full to zero opacity over 400 ms.
                            alphaAnimation.setDuration(400);
                            alphaAnimation.setAnimationListener(new Animation.AnimationListener()
                            {
                                @Override
                                public void onAnimationEnd(Animation animation)
                                {
                                    // Hiding the view at the end stops it from reappearing, since
                                    // the animation does not keep its final opacity.
                                    messageView.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation)
                                {

                                }

                                @Override
                                public void onAnimationStart(Animation animation)
                                {

                                }
                            });
                            messageView.startAnimation(alphaAnimation);

                            //Score Calculation////////////////////////////////////////////////////
                            if (score > 0)
                            {
                                // A wrong drop costs 5% of the current score: 200 becomes 190. The
                                // score stays a float and is only rounded for display.
                                float scoreToBeDeductAtWrongAnswer = (float) (0.05 * score);
                                // Penalties compound: 200 drops to 190, then to 180.5.
                                score = score - scoreToBeDeductAtWrongAnswer;

                                scoreView.setText(String.valueOf(Math.round(score)));
                            }


                        }
                    }
                    catch (Exception exception)
                    {
                    }
                }

            }
            // Returning true for every event, including ACTION_DRAG_STARTED, keeps this tile
            // eligible for the later drop. While dragEnabled is 0, drops are ignored.
            return true;

        }
    }

    /**
     * -1 means the game is over: stop the timer, send the results and close. Below -1, another
     * delayed call arrived after the game had ended, so it only cancels the timer. Otherwise
     * currentIndex names the word to set up.
     */
    private  void setupRound() {
        // A delayed call that comes after the screen has gone does nothing.
        if (!isAdded()) {
            return;
        }
        if (currentIndex != -1) {
            // Repeated cancel calls are harmless, because a second Timer.cancel has no effect.
            if (currentIndex < -1) {
                timer.cancel();
                return;
            }
            int i;

            // The hint position restarts for the new word, whose list loadHints rebuilds next.
            hintIndex = 0;
            // loadHints reads words.get(currentIndex), so it relies on the index check above.
            loadHints();
            // These four calls undo what showNextState, skip and the end of the previous word left
            // behind.
            messageView.setVisibility(View.INVISIBLE);
            letterRow.removeAllViews();
            enableClueButtons();
            enableAlphabet();
            LinearLayout.LayoutParams buttonLayoutParams = null;
            // Wide screens use 60-pixel tiles at every level. Otherwise, higher levels with longer
            // words get narrower tiles. A missing screenWidth reads as 0 and takes the narrow
            // path.
            if (prefs.getInt("screenWidth", 0) >= 600) {
                // Sizes are raw pixels, as LinearLayout.LayoutParams takes them; level 2 and wide
                // screens both get 60.
                buttonLayoutParams = new LinearLayout.LayoutParams(60, ViewGroup.LayoutParams.MATCH_PARENT);

            } else if (level == 3) {
                buttonLayoutParams = new LinearLayout.LayoutParams(50, ViewGroup.LayoutParams.MATCH_PARENT);
            } else if (level == 2) {
                buttonLayoutParams = new LinearLayout.LayoutParams(60, ViewGroup.LayoutParams.MATCH_PARENT);
            } else{
                buttonLayoutParams = new LinearLayout.LayoutParams(70, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            // A 5-pixel gap to the right of every tile.
            buttonLayoutParams.setMargins(0, 0, 5, 0);
            // Tiles hold upper-case letters, and the drop test ignores case, so keys of either
            // case match.
            currentWord = ((WordEntry) words.get(currentIndex)).getWord().toUpperCase();
            int length = currentWord.length();
            // Positions 0 to length-1; after the shuffle, the first revealCount of them are the
            // tiles given away.
            letterOrder = new ArrayList();
            for (i = 0; i < length; i++) {
                letterOrder.add(i);
            }
            Collections.shuffle(letterOrder);
            // About 40% of the letters, rounded down, start revealed: 4 letters reveal 1, 7 reveal
            // 2, 13 reveal 5. correctLetters starts at that count, so the word completes once the
            // remaining tiles are filled.
            int givenLetters = (int) ((double) length * 0.4);
            correctLetters = givenLetters;
            revealCount = givenLetters;
            tileViews = new TextView[length];
            // When the meaning is null or empty, hintView keeps the previous word's text.
            String meaning = DictionaryDatabase.getInstance().getMeaning(((WordEntry) words.get(currentIndex)).getId());
            if ((meaning != null) && (!meaning.isEmpty())) {
                hintView.setText(meaning);
            }
            // wordCount is the 1-based position of the word now in play and is reported as words
            // reached.
            wordCount = totalWords - currentIndex;
            // Shows the same number as wordCount: with 50 words and currentIndex 47, it shows 3.
            wordsLeftView.setText(String.valueOf(totalWords - currentIndex));
            scoreView.setText(String.valueOf(Math.round(score)));
            for (i = 0; i < alphabetViews.length; i++) {
                // A fresh stateless listener replaces the previous one each round.
                alphabetViews[i].setOnTouchListener(new TouchDragListener());
            }
            for (i = 0; i < length; i++) {
                // getActivity() is available here because isAdded() was checked on entry.
                tileViews[i] = new TextView(getActivity());
                tileViews[i].setLayoutParams(buttonLayoutParams);
                // Background and text share one color, so a hidden tile holds its letter without
                // showing it.
                tileViews[i].setBackgroundResource(ColorRes.tileHidden);
                tileViews[i].setTextColor(getResources().getColor(ColorRes.tileHidden));
                // The letter is set now, hidden by the matching colors, so the drop test can
                // compare against it.
                tileViews[i].setText(String.valueOf(currentWord.charAt(i)));

                // Text size depends only on screen width, not on level.
                if (prefs.getInt("screenWidth", 0) >= 600) {
                    tileViews[i].setTextSize(20);
                } else {
                    tileViews[i].setTextSize(15);
                }
                tileViews[i].setGravity(Gravity.CENTER);
                tileViews[i].setTag("false");
                letterRow.addView(tileViews[i]);

                try {
                    // Every tile is its own drop target with its own listener instance, and all of
                    // them share the fragment's state.
                    tileViews[i].setOnDragListener(new DropTargetListener());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only the background changes; the letter already sits in the tile, so the revealed
            // drawable makes it visible.
            for (i = 0; i < revealCount; i++) {
                // These tags are Boolean while hidden tiles carry the String "false". The drop
                // check compares toString(), so both forms work.
                tileViews[((Integer) letterOrder.get(i))].setBackgroundResource(DrawableRes.revealedTile);
                tileViews[((Integer) letterOrder.get(i))].setTag(true);
            }
            // Returns before the end-of-game steps below.
            return;
        }
        // Reached only with currentIndex at -1.
        disableClueButtons();
        timer.cancel();
        // Stepping to -2 makes any later delayed setupRound only cancel the timer, so the result
        // screen opens once.
        currentIndex -= 1;

        Intent intent = new Intent(getActivity(), ScrambleResultActivity.class);
        // wordCount is the position reached, which also counts skipped and missed words.
        intent.putExtra("number_of_words", wordCount);
        intent.putExtra("level", level);
        // Reported game time is fixed at 100 seconds, the starting value of secondsLeft.
        intent.putExtra("totaltime", 100);
        intent.putExtra("score", score);
        intent.putExtra("wrong", wrongCount);
        intent.putExtra("detail", history);
        intent.putExtra("sound", soundOn);
        getActivity().finish();
        startActivity(intent);
    }

    private void onTick() {
        // The clock stops at 1, not 0, and reaching 1 ends the game. The tick sound plays once the
        // displayed value is 10 or less.
        if (secondsLeft > 1) {
            // The value is shown before the decrement: the first tick shows 100 and leaves 99.
            timerView.setText("" + secondsLeft);
            // The solve bonus reads secondsLeft after this step. Once a tick has run, its divisor
            // 100 - secondsLeft is at least 1; before the first tick secondsLeft is still 100 and
            // no bonus is added.
            secondsLeft--;
            if (soundOn && secondsLeft < 10) {
                soundPlayer.play(RawRes.tickSound);
            }
        } else {
            timerView.setText("" + secondsLeft);
            // Stops further ticks; the remaining steps mirror the end of a solved word.
            timer.cancel();
            messageView.setText("Time Up !!!");
            messageView.setVisibility(View.VISIBLE);
            disableClueButtons();
            disableAlphabet();
            showNextState();
            // Time up marks the current word as missed and sets currentIndex to -1, so the delayed
            // setupRound ends the game. After the last word there is no current word to mark, and
            // the index already ends the game.
            if (currentIndex >= 0) {
                // set replaces the entry written when this word began, so that slot must already
                // exist.
                history.set((totalWords - (currentIndex + 1)), DictionaryDatabase.getInstance().getMeaning(((WordEntry) words.get(currentIndex)).getId()) + "@@" + ((WordEntry) words.get(currentIndex)).getWord() + "@@false");
                currentIndex = -1;
            }

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    setupRound();
                }
            }, 1000L);
        }
        // The skip listener is attached again on every tick. Skip does nothing before the first
        // tick, 500 ms after start.
        skipButton.setOnClickListener(new View.OnClickListener() {
            // Skip works like a solved word without the bonus: it marks this word false, takes
            // 10%, locks input, steps the index, pre-marks the next word and rebuilds after a
            // second.
            public void onClick(View paramView) {
                history.set((totalWords - (currentIndex + 1)), DictionaryDatabase.getInstance().getMeaning(((WordEntry) words.get(currentIndex)).getId()) + "@@" + ((WordEntry) words.get(currentIndex)).getWord() + "@@false");
                //Score Calculation////////////////////////////////////////////////////
                if (score > 0) {
                    // A skip costs 10% of the score: 200 becomes 180.
                    float skipPenalty = (float) (0.1 * score);
                    // scoreView shows the reduced score when setupRound next runs.
                    score = score - skipPenalty;
                }

                disableClueButtons();
                disableAlphabet();
                showNextState();
                // currentIndex moves to the next word before the delayed rebuild reads it.
                currentIndex -= 1;
                // Only when a word remains; at -1 the delayed setupRound ends the game instead.
                if (currentIndex >= 0) {
                    history.add((totalWords - (currentIndex + 1)), DictionaryDatabase.getInstance().getMeaning(((WordEntry) words.get(currentIndex)).getId()) + "@@" + ((WordEntry) words.get(currentIndex)).getWord() + "@@true");
                }

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        setupRound();
                    }
                }, 1000L);
            }
        });
    }
    /**
     * The only caller, the clue handler, checks quills > 0 before calling.
     */
    public void useQuill() {
        quills--;
        // commit() writes synchronously, so the lowered count is stored before the clue dialog
        // opens.
        prefsEditor = prefs.edit();
        prefsEditor.putInt("quills", quills);
        prefsEditor.commit();
        // refreshQuills reads the count back from prefs and shows it.
        refreshQuills();
    }
    @Override
    public  void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((ActionBarImplementation) getActivity()).setupActionBar(getActivity().getResources().getString(StringRes.gameTitle ), null, null, true);
        ((ActionBarImplementation) getActivity()).setupActionBar(getActivity(), ResourceIds.gameContainer);
        // clearSubtitle also goes through getView(), to empty the subtitle view.
        clearSubtitle();

        // wrongCount is 0 in a fresh game, so the counter starts at 0.
        wrongCountView = (TextView) getView().findViewById(ResourceIds.wrongCountText);
        wrongCountView.setText("" + wrongCount);
        wordsLeftView = (TextView) getView().findViewById(ResourceIds.wordsLeftText);
        timerView = (TextView) getView().findViewById(ResourceIds.timerText);
        infoView = (TextView) getView().findViewById(ResourceIds.infoText);
        scoreView = (TextView) getView().findViewById(ResourceIds.scoreText);

        hintView = (TextView) getView().findViewById(ResourceIds.hintText);
        // Lets a long meaning scroll inside hintView.
        hintView.setMovementMethod(new ScrollingMovementMethod());
        messageView = (TextView) getView().findViewById(ResourceIds.messageText);
        skipButton = (Button) getView().findViewById(ResourceIds.skipButton);
        giveUpButton = (Button) getView().findViewById(ResourceIds.giveUpButton);
        getView().findViewById(ResourceIds.hiddenImage).setVisibility(View.GONE);
        quillsView = (TextView) getView().findViewById(ResourceIds.quillsText);
        // The quill counter and clue button are hidden, but they are still enabled, disabled and
        // refreshed like the visible controls.
        quillsView.setVisibility(View.GONE);
        clueButton = (Button) getView().findViewById(ResourceIds.clueButton);
        clueButton.setVisibility(View.GONE);
        letterRow = (LinearLayout) getView().findViewById(ResourceIds.letterRow);
        soundButton = (Button) getView().findViewById(ResourceIds.soundButton);

        // The drop test compares a key's text with the tile, not the key's index, so this order
        // matters only for lookup.
        alphabetViews = new TextView[26];
        alphabetViews[0] =(TextView) getView().findViewById(ResourceIds.letterA);
        alphabetViews[1] =(TextView) getView().findViewById(ResourceIds.letterB);
        alphabetViews[2] =(TextView) getView().findViewById(ResourceIds.letterC);
        alphabetViews[3] =(TextView) getView().findViewById(ResourceIds.letterD);
        alphabetViews[4] =(TextView) getView().findViewById(ResourceIds.letterE);
        alphabetViews[5] =(TextView) getView().findViewById(ResourceIds.letterF);
        alphabetViews[6] =(TextView) getView().findViewById(ResourceIds.letterG);
        alphabetViews[7] =(TextView) getView().findViewById(ResourceIds.letterH);
        alphabetViews[8] =(TextView) getView().findViewById(ResourceIds.letterI);
        alphabetViews[9] =(TextView) getView().findViewById(ResourceIds.letterJ);
        alphabetViews[10] =(TextView) getView().findViewById(ResourceIds.letterK);
        alphabetViews[11] =(TextView) getView().findViewById(ResourceIds.letterL);
        alphabetViews[12] =(TextView) getView().findViewById(ResourceIds.letterM);
        alphabetViews[13] =(TextView) getView().findViewById(ResourceIds.letterN);
        alphabetViews[14] =(TextView) getView().findViewById(ResourceIds.letterO);
        alphabetViews[15] =(TextView) getView().findViewById(ResourceIds.letterP);
        alphabetViews[16] =(TextView) getView().findViewById(ResourceIds.letterQ);
        alphabetViews[17] =(TextView) getView().findViewById(ResourceIds.letterR);
        alphabetViews[18] =(TextView) getView().findViewById(ResourceIds.letterS);
        alphabetViews[19] =(TextView) getView().findViewById(ResourceIds.letterT);
        alphabetViews[20] =(TextView) getView().findViewById(ResourceIds.letterU);
        alphabetViews[21] =(TextView) getView().findViewById(ResourceIds.letterV);
        alphabetViews[22] =(TextView) getView().findViewById(ResourceIds.letterW);
        alphabetViews[23] =(TextView) getView().findViewById(ResourceIds.letterX);
        alphabetViews[24] =(TextView) getView().findViewById(ResourceIds.letterY);
        alphabetViews[25] =(TextView) getView().findViewById(ResourceIds.letterZ);
        statusView = (TextView) getView().findViewById(ResourceIds.statusText);
        nextButton = (Button) getView().findViewById(ResourceIds.nextButton);
        resultImage = (ImageView) getView().findViewById(ResourceIds.resultImage);
        infoView.setVisibility(View.GONE);
        //Check premium
        prefs =  getActivity().getSharedPreferences("myPref", 0);
        premium = prefs.getBoolean("ispremium", false);

        // Built from the activity; SoundPlayer keeps only its application context.
        soundPlayer = new SoundPlayer(getActivity());
        // Words are played from the end of the shuffled list toward index 0. currentIndex counts
        // down, and totalWords fixes the game length at 50 words, or fewer when the database
        // returns fewer.
        currentIndex = 50;
        // Level picks the word length range. Unknown levels fall back to the level 1 range of 4 to
        // 6 letters.
        level = getActivity().getIntent().getIntExtra("level", 1);
        if (level == 1) {
            minLength = 4;
            maxLength = 6;
        } else if (level == 2) {
            minLength = 7;
            maxLength = 9;
        } else if (level == 3) {
            minLength = 10;
            maxLength = 13;
        } else {
            minLength = 4;
            maxLength = 6;
        }
        // premium is passed to the query as it is; what it changes is up to the database.
        words = DictionaryDatabase.getInstance().getEntitiesByLength(minLength, maxLength,premium);
        if (words.size() < currentIndex) {
            // With 30 matching words, the game has 30 words and starts at index 29.
            currentIndex = words.size();
        }
        // Shuffling the full list makes the played words a random pick of totalWords matches.
        Collections.shuffle(words);
        history = new ArrayList();
        // totalWords stays fixed from here on; history slots and the words-left display are
        // measured from it.
        totalWords = currentIndex;
        // One timer per fragment; its task checks paused on the timer thread before posting.
        timer = new Timer();
        // TimerTask runs on the timer's own thread, so each tick is posted to the UI thread
        // because it touches views. While paused is set, ticks are dropped and the clock stands
        // still. The first tick comes after 500 ms, then one every second.
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                if (!paused) {
                    // getActivity() is read on the timer thread, while the UI work runs in onTick
                    // on the main thread.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            onTick();
                        }
                    });
                }
            }
        }, 500L, 1000L);
        currentIndex--;
        // A word's history entry is written before its round and pre-marked true; skip and time-up
        // overwrite it with false. Slot totalWords-(currentIndex+1) turns the countdown into play
        // order: with 50 words, index 49 goes to slot 0 and 48 to slot 1. Each entry reads
        // meaning@@word@@result.
        history.add(totalWords - (currentIndex + 1), DictionaryDatabase.getInstance().getMeaning(((WordEntry) words.get(currentIndex)).getId()) + "@@" + ((WordEntry) words.get(currentIndex)).getWord() + "@@true");

        // The timer was scheduled just above, so the first tick comes about 500 ms after this
        // first word appears.
        setupRound();

        giveUpButton.setOnClickListener(new View.OnClickListener() {
            // Give up pauses the clock and blocks drops through dragEnabled until the next button
            // clears both.
            public void onClick(View view) {
                paused = true;
                // Give up disables only its own button; the next button enables it again.
                giveUpButton.setEnabled(false);
                disableAlphabet();
                for (int i = 0; i < tileViews.length; i++) {
                    tileViews[i].setEnabled(false);
                }
                disableClueButtons();
                // The overlay and the next button are the only way back from give up.
                resultImage.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                dragEnabled = 0;
            }
        });
        clueButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) //open additional clue dialog
            {
                try {
                    // A failing analytics call is printed and ignored, so the clue flow goes on.
                    AnalyticsHelper.getInstance(getContext()).logCustomEvent("Use clues Guess the word Challenge");
                }
                catch (Exception e ){
                    e.printStackTrace();
                }


                // Disabled on entry. The OK buttons and the No, Thanks button enable them again,
                // but the buy button does not.
                disableClueButtons();

                // The first clue press only shows an introduction, clears the flag and pauses
                // play; no quill is spent.
                firstQuill = prefs.getBoolean("firstQuill", true);
                if (firstQuill) {
                    showFirstQuillDialog(firstQuill);
                }else if (quills > 0) {
                    // A quill is spent only while this word has unused hints. hintIndex resets
                    // each round.
                    if (hintIndex < hints.size()) {
                        useQuill();
                        // Enabled at once here, before the dialog is even built.
                        enableClueButtons();
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        // Not cancelable: the dialog closes only through its button.
                        builder.setCancelable(false);
                        TextView textView = new TextView(getActivity());
                        // setText with an int resolves it as a string resource id.
                        textView.setText(StringRes.clueTitle);
                        textView.setBackgroundColor(getResources().getColor(ColorRes.dialogTitleBackground));
                        textView.setPadding(10, 10, 10, 10);
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextColor(Color.WHITE);
                        textView.setTextSize(20);
                        builder.setCustomTitle(textView);
                        // Shows the next unused hint and advances hintIndex, so each quill buys a
                        // different entry of this word's list.
                        builder.setMessage((CharSequence) hints.get(hintIndex));
                        hintIndex += 1;

                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick( DialogInterface dialog, int which) {
                                dialog.dismiss();
                                enableClueButtons();
                            }
                        });
                        Dialog alertDialog = builder.show();
                        // The message view exists only after show(), so it is looked up afterwards
                        // to center its text.
                        TextView messageTextView = (TextView) alertDialog.findViewById(android.R.id.message);
                        messageTextView.setGravity(Gravity.CENTER);
                        alertDialog.show();
                        return;
                    } else {
                        // All hints for this word are used: no quill is taken and the dialog says
                        // so.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setCancelable(false);
                        TextView textView = new TextView(getActivity());
                        textView.setText(StringRes.clueTitle);
                        textView.setBackgroundColor(getResources().getColor(ColorRes.dialogTitleBackground));
                        textView.setPadding(10, 10, 10, 10);
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextColor(Color.WHITE);
                        textView.setTextSize(20);
                        builder.setCustomTitle(textView);
                        builder.setMessage(StringRes.noMoreClues);

                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                enableClueButtons();
                            }
                        });
                        Dialog alertDialog = builder.show();
                        TextView messageTextView = (TextView) alertDialog.findViewById(android.R.id.message);
                        messageTextView.setGravity(Gravity.CENTER);
                        alertDialog.show();
                        return;
                    }
                } else {
                    // No quills left: no hint is shown and nothing is spent.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setCancelable(false);
                    TextView textView = new TextView(getActivity());
                    textView.setText(StringRes.noQuillsTitle);
                    textView.setBackgroundColor(getResources().getColor(ColorRes.dialogTitleBackground));
                    textView.setPadding(10, 10, 10, 10);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(20);
                    builder.setCustomTitle(textView);
                    builder.setMessage(StringRes.noQuillsMessage);

                    builder.setNegativeButton("No, Thanks", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                AnalyticsHelper.getInstance(getContext()).logCustomEvent("More Clues No, Thanks");
                            }
                            catch (Exception e ){
                                e.printStackTrace();
                            }


                            dialog.dismiss();
                            enableClueButtons();
                        }
                    });
                    // This button only makes the analytics call; the dialog closes on tap and the
                    // clue buttons stay disabled.
                    builder.setPositiveButton("Buy Dracoins", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                AnalyticsHelper.getInstance(getContext()).logCustomEvent("More Clues Buy Quills");
                            }
                            catch (Exception e ){
                                e.printStackTrace();
                            }
                    }

                    });
                    Dialog alertDialog = builder.show();
                    TextView messageTextView = (TextView) alertDialog.findViewById(android.R.id.message);
                    messageTextView.setGravity(Gravity.CENTER);
                    alertDialog.show();
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                resultImage.setVisibility(View.INVISIBLE);
                statusView.setVisibility(View.INVISIBLE);
                nextButton.setVisibility(View.INVISIBLE);
                // Clears the pause left by give up, a resume or the first-clue dialog, so ticks
                // count again.
                paused = false;
                giveUpButton.setEnabled(true);
                // In the second after a word ends, currentIndex has already moved past the word on
                // screen: its keys, tiles and buttons stay off until the next word loads.
                if (currentIndex >= 0 && currentWord.equals(((WordEntry) words.get(currentIndex)).getWord().toUpperCase())) {
                    enableAlphabet();
                    for (int i = 0; i < tileViews.length; i++) {
                        tileViews[i].setEnabled(true);
                    }
                    enableClueButtons();
                }
                resultImage.setVisibility(View.INVISIBLE);
                dragEnabled = 1;
            }
        });
        // Defaults to on when the preference was never stored.
        soundOn = prefs.getBoolean("sound", true);
        // A sound flag passed in the intent overrides the stored preference.
        soundOn = getActivity().getIntent().getBooleanExtra("sound", soundOn);
        if (soundOn) {
            soundButton.setBackgroundResource(DrawableRes.soundOn);
            // The start sound plays only if sound is on when the game opens.
            soundPlayer.play(RawRes.startSound);
        } else {
            soundButton.setBackgroundResource(DrawableRes.soundOff);
        }
        soundButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // The toggle lives only in soundOn. It is not written to prefs, but it goes to the
                // result screen as the sound extra.
                if (soundOn) {
                    soundOn = false;
                    soundButton.setBackgroundResource(DrawableRes.soundOff);

                } else {
                    soundOn = true;
                    soundButton.setBackgroundResource(DrawableRes.soundOn);
                }
            }
        });
    }

    /**
     * Inflates LayoutRes.scrambleGame; the views it holds are looked up later in
     * onActivityCreated.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager adds the view to the container.
        return inflater.inflate(LayoutRes.scrambleGame, container, false);
    }

    public void onDestroy() {
        // Stops the timer so no tick reaches getActivity() after the fragment is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
        // The timer task reads this flag on its own thread before posting each tick.
        paused = true;
    }

    /**
     * Every resume after the first shows the paused overlay and locks input. onPause has already
     * set paused, and the next button resumes play.
     */
    public void onResume() {
        // Runs before the first-resume check, so the quill count is loaded even on the first
        // resume.
        refreshQuills();
        if (!firstResume) {
            // The same overlay as give up, so the next button resumes from either.
            resultImage.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            giveUpButton.setEnabled(false);
            disableAlphabet();
            // tileViews exists by now, since setupRound ran during onActivityCreated.
            for (int i = 0; i < tileViews.length; i++) {
                tileViews[i].setEnabled(false);
            }
            disableClueButtons();
        } else {
            // The first resume follows onActivityCreated with play just started, so nothing is
            // locked.
            firstResume = false;
        }
        super.onResume();
    }

    public void onStart() {
        // onResume, which follows onStart, disables them again on every resume but the first.
        enableClueButtons();
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    /**
     * Called when a word ends by a solve, a skip or time up; setupRound hides the message again.
     */
    public  void showNextState() {
        for (int i = 0; i < tileViews.length; i++) {
            tileViews[i].setEnabled(false);
        }
        // With 1 second left the message keeps the "Time Up !!!" text set by onTick and only takes
        // the NEXT color.
        if (secondsLeft != 1) {
            messageView.setText("NEXT");
        }
        messageView.setTextColor(getResources().getColor(ColorRes.nextTextColor));
        messageView.setVisibility(View.VISIBLE);

    }

    /**
     * Skip goes off with the clue controls, so nothing can skip between words.
     */
    public void disableClueButtons() {
        clueButton.setEnabled(false);
        skipButton.setEnabled(false);
        quillsView.setEnabled(false);
    }
    /**
     * A disabled view does not pass touches to its OnTouchListener, so no new drag can start from
     * a key.
     */
    public void disableAlphabet() {
        for (int i = 0; i < alphabetViews.length; i++) {
            alphabetViews[i].setEnabled(false);
        }
    }
    /**
     * Called at each round start, after a clue dialog and on every start.
     */
    public void enableClueButtons() {
        clueButton.setEnabled(true);
        skipButton.setEnabled(true);
        quillsView.setEnabled(true);
    }

    public void enableAlphabet() {
        for (int i = 0; i < alphabetViews.length; i++) {
            alphabetViews[i].setEnabled(true);
        }
    }

    /**
     * Pauses the clock and shows the resume controls alongside the dialog, and stores the flag so
     * the introduction shows only once.
     */
    public  void showFirstQuillDialog(boolean firstQuill) {
        // Callers pass the stored flag; false does nothing.
        if (firstQuill) {
            paused = true;
            resultImage.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);

            // Committed at once, so the introduction shows only once even if the game ends right
            // after.
            prefsEditor = prefs.edit();
            prefsEditor.putBoolean("firstQuill", false);
            prefsEditor.commit();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(false);
            TextView textView = new TextView(getActivity());
            textView.setText(StringRes.firstQuillTitle);
            textView.setBackgroundColor(getResources().getColor(ColorRes.dialogTitleBackground));
            textView.setPadding(10, 10, 10, 10);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(20);
            builder.setCustomTitle(textView);
            builder.setMessage(StringRes.firstQuillMessage);
            // OK enables the clue buttons but leaves the game paused; the next button resumes it.
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    enableClueButtons();
                }
            });

            Dialog alertDialog = builder.show();
            TextView messageTextView = (TextView) alertDialog.findViewById(android.R.id.message);
            messageTextView.setGravity(Gravity.CENTER);
            alertDialog.show();
        }
    }

    /**
     * Builds this word's clue list from its synonyms and antonyms; a null or empty list adds
     * nothing.
     */
    public void loadHints() {
        // Replaced each round, so the last word's hints never carry over.
        hints = new ArrayList();

        ArrayList parts;
        // Depends on currentIndex naming the word being set up.
        String result = DictionaryDatabase.getInstance().getSynonym(((WordEntry) words.get(currentIndex)).getId());
        if ( (result != null) && (!result.isEmpty()) ) {
            // Synonyms and antonyms arrive as comma-separated lists. Each item becomes one hint,
            // and the whole list is shuffled, so synonyms and antonyms come in mixed order.
            parts=new ArrayList(Arrays.asList(result.split(",")));
            for(int i = 0; i < parts.size(); i++){
                hints.add(DictionaryDatabase.getInstance().capitalizeFirst(((String) parts.get(i)).trim())
                        +" is a Synonym.");

            }

        }
        result = DictionaryDatabase.getInstance().getAntonym(((WordEntry) words.get(currentIndex)).getId());
        if ( (result != null) && (!result.isEmpty()) ) {
            parts=new ArrayList(Arrays.asList(result.split(",")));
            for(int i = 0; i < parts.size(); i++){
                hints.add(DictionaryDatabase.getInstance().capitalizeFirst(((String) parts.get(i)).trim())
                        +" is an Antonym.");
            }

        }
        // Shuffled after both loops, so the hint order differs from round to round.
        Collections.shuffle(hints);
    }

    /**
     * Empties the subtitle text inside this fragment's view.
     */
    public  void clearSubtitle() {
        ((TextView) getView().findViewById(ResourceIds.subtitleText)).setText("");
    }

    /**
     * Reads the quill count from preferences on every resume, so a count changed while paused
     * shows up.
     */
    public void refreshQuills() {
        // Defaults to 0 when no count is stored.
        quills = prefs.getInt("quills", 0);
        quillsView.setText(Integer.toString(quills));
        // Sets a listener that does nothing, replacing any earlier one on each refresh.
        quillsView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
    }
}
