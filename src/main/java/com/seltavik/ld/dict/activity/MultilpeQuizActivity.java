/*
 * Runs a timed quiz that asks, for each word id passed in, which of four options are the word's
 * synonyms or antonyms, then hands the collected answers to the score screen. onCreate reads the
 * word ids and the requested count, sets currentIndex to the last position and calls
 * loadNextQuestion. loadNextQuestion fetches the word's synonym and antonym lists and calls
 * showQuestion, which fills the four checkbox options and starts a 20-second countdown. Each
 * question ends by submit or by timeout: the answer is logged, currentIndex is decremented and
 * loadNextQuestion is posted 500 ms later, until currentIndex reaches -1. The countdown runs on a
 * java.util.Timer thread, but each tick runs on the UI thread, and the shared paused flag, set by
 * the pause button and by onPause, drops ticks until resume.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import app.storage.DictionaryManager;

import app.notify.util.AnalyticsHelper;
import app.notify.util.SoundPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import androidx.core.content.ContextCompat;

import compat.DrawableUtils;

public class MultilpeQuizActivity extends ActionBarImplementation {

    /**
     * Pool of entity ids from the database that supplies the wrong options; it is reshuffled
     * before every question.
     */
    private ArrayList wordIds;
    /**
     * Ids of the words to ask. The list is shuffled once in onCreate, read from the end through
     * currentIndex, and forwarded as is to the next screen.
     */
    private ArrayList quizIds;

    private TextView questionText, totalText, remainingText, timerText;
    private TextView[] optionViews;
    private CheckBox[] checkBoxes;
    private Button resumeButton, pauseButton, submitButton;
    private ImageView hintImage;
    private  SharedPreferences prefs;

    private Timer countdownTimer = new Timer();
    private Random random = new Random();
    private String antonymsText = "";
    private String synonymsText = "";
    /**
     * Built per question as 'Synonym(s) of word@@' followed by each checked option and a comma;
     * correctAnswerText collects the correct options the same way.
     */
    private String answerText = "";
    private String correctAnswerText = "";
    private List antonyms;
    private List synonyms;
    /**
     * Option slots, 0 to 3, that hold a correct answer; these are always the first choiceCount
     * slots.
     */
    private  ArrayList correctIndices;

    private SoundPlayer soundPlayer;

    /**
     * Position in quizIds of the current question; it counts down from totalQuestions-1, and -1
     * means the quiz is over.
     */
    private int currentIndex = 0;
    private int secondsLeft = 20;
    private int quizType = 0;
    private int totalQuestions = 0;
    /**
     * Holds the 1-based number of the current question, which is shown in remainingText.
     */
    private int answeredCount = 0;
    /**
     * Questions that ended with no box checked; if this equals totalQuestions, a dialog is shown
     * instead of the score screen.
     */
    private int skippedCount = 0;
    /**
     * Number of correct options for the current question, from 1 to 3.
     */
    private int choiceCount = 0;
    private int[] optionTextIds = {ResourceIds.option_one, ResourceIds.option_two, ResourceIds.option_three, ResourceIds.option_four};
    private int[] checkBoxIds = {ResourceIds.check_one, ResourceIds.check_two, ResourceIds.check_three, ResourceIds.check_four};
    private ArrayList answerLog = new ArrayList<String>();
    /**
     * paused is set on the UI thread and read by the timer thread to drop ticks; firstResume keeps
     * the first onResume after onCreate from showing the resume prompt.
     */
    private boolean paused = false, firstResume = true,soundOn;

    /**
     * Passed to getEntityIds to choose the pool of distractor words.
     */
    private boolean isPremium=false;





    /**
     * Used by the pause button; disabling submit also makes any tick already queued return early
     * in onTimerTick.
     */
    private void disableOptions() {
        for (int i = 0; i < checkBoxes.length; i++) {
            checkBoxes[i].setEnabled(false);
        }
        submitButton.setEnabled(false);
        pauseButton.setEnabled(false);
    }

    /**
     * Called only from the resume button, to undo disableOptions.
     */
    private void enableOptions() {
        for (int i = 0; i < checkBoxes.length; i++) {
            checkBoxes[i].setEnabled(true);
        }
        submitButton.setEnabled(true);
        pauseButton.setEnabled(true);
    }
    /**
     * Runs on the UI thread once per second while not paused: it shows secondsLeft and counts it
     * down, and at zero it ends the question the way a submit does. Trace: with secondsLeft at 20,
     * the first tick shows 20 and the twentieth shows 1; the twenty-first tick, about 20.5 s after
     * the question appeared, times out.
     */
    private void onTimerTick() {
    // A tick queued before the timer was cancelled finds submit off and does nothing, so a
    // question that was submitted or timed out is not ended twice.
    if (!submitButton.isEnabled()) {
        return;
    }
    if ((secondsLeft) > 0) {
        timerText.setText(secondsLeft + "");
        secondsLeft--;
    } else {
        secondsLeft = 0;
        // As after a submit, no second submit is taken for this question.
        submitButton.setEnabled(false);

        // An answer is logged only if at least one box is checked; with none, the question counts
        // as skipped and leaves no log entry.
        if (checkBoxes[0].isChecked() || checkBoxes[1].isChecked() || checkBoxes[2].isChecked() || checkBoxes[3].isChecked()) {
            for (int i = 0; i < 4; i++) {
                if (checkBoxes[i].isChecked()) {
                    answerText += optionViews[i].getText() + ",";
                }
            }
            for(int i=0;i<correctIndices.size();i++){
            // correctIndices holds slot numbers, so the correct options are read back from the
            // option views rather than from the synonym or antonym lists.
            correctAnswerText += optionViews[((int)correctIndices.get(i))].getText() + ",";
            }
            System.out.println(answerText + "@@" + correctAnswerText);
            answerLog.add(answerText + "@@" + correctAnswerText + "@@" + quizIds.get(currentIndex));
        } else {
            skippedCount++;
        }
        // Ticks stop before the index moves on; loadNextQuestion runs 500 ms later through a
        // Handler on this thread and starts a new Timer.
        countdownTimer.cancel();
        // Moving down one position; reaching -1 makes loadNextQuestion end the quiz.
        currentIndex=currentIndex-1;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                loadNextQuestion();
            }
        }, 500);
    }
    // Submit's listener is installed here, anew on each tick that finds submit enabled; each call
    // replaces the previous listener, and the handler repeats the timeout path above.
    submitButton.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
            {

                // Disabled first, so that a second tap or a tick queued meanwhile cannot end the
                // same question again.
                submitButton.setEnabled(false);

                if (checkBoxes[0].isChecked() || checkBoxes[1].isChecked() || checkBoxes[2].isChecked() || checkBoxes[3].isChecked()) {
                    for (int i = 0; i < 4; i++) {
                        if (checkBoxes[i].isChecked()) {
                            answerText += optionViews[i].getText() + ",";
                        }
                    }
                    for(int i=0;i<correctIndices.size();i++){
                        correctAnswerText += optionViews[((int)correctIndices.get(i))].getText() + ",";
                    }
                    System.out.println(answerText + "@@" + correctAnswerText);
                    answerLog.add(answerText + "@@" + correctAnswerText + "@@" + quizIds.get(currentIndex));
                } else {
                    skippedCount++;
                }
                countdownTimer.cancel();
                currentIndex=currentIndex-1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // A second cancel has no effect on a Timer that is already cancelled.
                        countdownTimer.cancel();
                        loadNextQuestion();
                    }
                }, 500);
            }
        }
    });
}

    /**
     * Either ends the quiz when currentIndex is -1, or loads the word at currentIndex. Loading
     * clears the boxes, seeds answerText with the word name and '@@', and splits the
     * comma-separated synonym and antonym strings into lists for showQuestion.
     */
    private void loadNextQuestion() {
        Intent iSubmitScore;
        // A load posted before the user left the quiz does nothing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (currentIndex == -1) {
            // End of quiz
            submitButton.setClickable(false);
            countdownTimer.cancel();
            // At least one question was answered, so the log goes to the score screen with the
            // question count, the ids, and the staples, subcatId and sound settings taken from
            // this screen's own intent.
            if (skippedCount != totalQuestions) {
                iSubmitScore = new Intent(MultilpeQuizActivity.this, MultiQuizScoreActivity.class);
                iSubmitScore.putExtra("number_of_qus", totalQuestions);
                iSubmitScore.putIntegerArrayListExtra("quizId", quizIds);
                iSubmitScore.putStringArrayListExtra("detail", answerLog);
                iSubmitScore.putExtra("staples", MultilpeQuizActivity.this.getIntent().getBooleanExtra("staples", false)); //is staples
                iSubmitScore.putExtra("subcatId", MultilpeQuizActivity.this.getIntent().getIntExtra("subcatId", -1)); //subcatId passing
                iSubmitScore.putExtra("sound", soundOn); //is sound enabled?
                // This screen is closed, so going back from the score screen does not return to a
                // finished quiz.
                finish();
                startActivity(iSubmitScore);
            } else {
                // Every question was skipped, so a dialog that cannot be cancelled offers to
                // replay the same ids or to leave.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MultilpeQuizActivity.this);
                alertDialogBuilder.setCancelable(false);

                TextView title = new TextView(MultilpeQuizActivity.this);

                title.setText(StringIds.no_quiz_title);
                title.setBackgroundColor(getResources().getColor(ColorRes.dialogTitleBackground));
                title.setPadding(10, 10, 10, 10);
                title.setGravity(Gravity.CENTER);
                title.setTextColor(Color.WHITE);
                title.setTextSize(20);
                alertDialogBuilder.setCustomTitle(title);



                alertDialogBuilder.setMessage(StringIds.no_quiz_message);
                alertDialogBuilder.setInverseBackgroundForced(true);
                // Play Again starts a fresh instance with the same extras; onCreate shuffles
                // quizIds again there.
                alertDialogBuilder.setPositiveButton("Play Again", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(MultilpeQuizActivity.this, MultilpeQuizActivity.class);
                        i.putIntegerArrayListExtra("quizId", quizIds);
                        i.putExtra("number_of_qus", totalQuestions);
                        i.putExtra("staples", MultilpeQuizActivity.this.getIntent().getBooleanExtra("staples", false)); //is staples
                        i.putExtra("subcatId", MultilpeQuizActivity.this.getIntent().getIntExtra("subcatId", -1)); //subcatId passing
                        i.putExtra("sound", soundOn); //is sound enabled?
                        startActivity(i);
                        finish();
                    }
                });
                alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });

                // The message view exists only once the dialog is shown, so show comes before its
                // text is centered.
                Dialog alertDialog = alertDialogBuilder.show();
                TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
                textView.setGravity(Gravity.CENTER);
                alertDialog.show();
            }
            return;
        }
        // Any index below -1 only stops the countdown.
        if (currentIndex < -1) {

            countdownTimer.cancel();
            return;

        }

        for (int i = 0; i < 4; i++) {
            checkBoxes[i].setChecked(false);
        }

        // Starts the log entry with the word name; showQuestion later puts 'Synonym(s) of ' or
        // 'Antonym(s) of ' in front of it.
        answerText = DictionaryManager.getInstance().getWordName(((int)quizIds.get(currentIndex))) + "@@";
        correctAnswerText = "";
        // Submit is turned on for the new question, which also lets the new timer's ticks pass the
        // check in onTimerTick.
        submitButton.setEnabled(true);
        synonymsText = "";
        synonymsText = DictionaryDatabase.getInstance().getSynonym(((int)quizIds.get(currentIndex)));

        antonymsText = "";

                antonymsText=	DictionaryDatabase.getInstance().getAntonym(((int)quizIds.get(currentIndex)));


       System.out.println("id is : " + quizIds.get(currentIndex));

        try{
            synonyms = new ArrayList();
            // A null or empty string leaves an empty list, so that kind of question is not asked.
            // Splitting 'glad,joyful' gives glad and joyful; any spaces around the commas stay in
            // the entries.
            if(synonymsText != null && !synonymsText.isEmpty()){
                String[] spilted_syn = synonymsText.split(",");
                synonyms = Arrays.asList(spilted_syn);

            }

            antonyms = new ArrayList();
            if(antonymsText != null && !antonymsText.isEmpty()){
                String[] spilted_ant = antonymsText.split(",");
                antonyms = Arrays.asList(spilted_ant);
            }
        }catch(Exception e){

        }

        showQuestion();
    }

    /**
     * Picks the kind of question, fills the four options and restarts the countdown. Correct
     * options take the first choiceCount slots, in the order of the synonym or antonym list; the
     * other slots take names of other words from the freshly shuffled wordIds.
     */
    private void showQuestion() {
        Collections.shuffle(wordIds);
        // Example: with 10 questions and currentIndex 9 this shows 1, the number of the first
        // question; at currentIndex 0 it shows 10.
        answeredCount = totalQuestions - currentIndex;
        remainingText.setText(Integer.toString(answeredCount));
        // The random kind is used only when the word has both synonyms and antonyms; otherwise the
        // kind the word has is asked.
        quizType = random.nextInt(2);

        if (antonyms.size() > 0 && synonyms.size() > 0) {
            if (quizType == 0) {
                // Synonym quiz
                questionText.setText("Synonym(s) of '" + DictionaryManager.getInstance().getWordName(((int)quizIds.get(currentIndex))) + "' is?");
                // nextInt gives 0 to size-1, and the clamps map that to 1..3. A list of size 1 or
                // 2 always gives 1; size 5 gives 1, 1, 2, 3 or 3 for draws 0 to 4. So there are
                // never more correct slots than list entries.
                choiceCount = random.nextInt(synonyms.size());
                answerText = "Synonym(s) of " + answerText;
                if (choiceCount == 0) {
                    choiceCount = 1; // Always show at least one correct
                } else if (choiceCount > 3) {
                    choiceCount = 3; // Max 3 correct
                }
                int p = 0;

                // Shuffling 0..choiceCount-1 keeps the same set of slots, so the correct options
                // always fill slots 0 to choiceCount-1.
                correctIndices=new ArrayList<>();
                for(int i=0;i<choiceCount;i++){
                    correctIndices.add(i);
                }
                Collections.shuffle(correctIndices);
                for (int i = 0; i < 4; i++) {
                    boolean getSame=false;
                    for(int k=0;k<correctIndices.size();k++) {
                        if (i == (int)correctIndices.get(k)) {
                            getSame = true;
                            break;
                        }
                    }


                    if(getSame){
                        // Slot i shows the i-th synonym; i is below choiceCount here, so the index
                        // is in range.
                        optionViews[i].setText((String) synonyms.get(i));
                                }else{

                                    // p walks the shuffled pool, and an entry equal to the asked
                                    // word is passed over. Example: with the pool 42, 7, 9 and
                                    // word 42 asked, the slot shows word 7 and p becomes 2.
                                    if(!wordIds.get(p).equals(quizIds.get(currentIndex))){
                                        optionViews[i].setText(DictionaryManager.getInstance().getWordName(((int)wordIds.get(p))));
                                        p++;
                                    }else{
                                        optionViews[i].setText(DictionaryManager.getInstance().getWordName(((int)wordIds.get(p+1))));
                                        p=p+2;
                                    }

                                }


                }
            } else if (quizType == 1) {
                // Antonym quiz
                questionText.setText("Antonym(s) of '" + DictionaryManager.getInstance().getWordName(((int)quizIds.get(currentIndex))) + "' is?");
                // Same steps as the synonym branch, with correct options drawn from the antonym
                // list.
                choiceCount = random.nextInt(antonyms.size());
                answerText = "Antonym(s) of " + answerText;
                if (choiceCount == 0) {
                    choiceCount = 1; // Always show at least one correct
                } else if (choiceCount > 3) {
                    choiceCount = 3; // Max 3 correct
                }
                int p = 0;
                correctIndices=new ArrayList<>();
                for(int i=0;i<choiceCount;i++){
                    correctIndices.add(i);
              }
              Collections.shuffle(correctIndices);
                for (int i = 0; i < 4; i++) {
                    boolean getSame=false;
                    for(int k=0;k<correctIndices.size();k++) {
                        if (i == (int)correctIndices.get(k)) {
                            getSame = true;
                            break;
                        }
                    }


                    if(getSame){
                        optionViews[i].setText((String) antonyms.get(i));
                    }else{

                        if(!wordIds.get(p).equals(quizIds.get(currentIndex))){
                            optionViews[i].setText(DictionaryManager.getInstance().getWordName(((int)wordIds.get(p))));
                            p++;
                        }else{
                            optionViews[i].setText(DictionaryManager.getInstance().getWordName(((int)wordIds.get(p+1))));
                            p=p+2;
                        }

                    }


                }
            }
        } else if (antonyms.size() > 0) {
            // Only antonyms exist, so an antonym question is asked whatever quizType drew.
            questionText.setText("Antonym(s) of '" + DictionaryManager.getInstance().getWordName(((int)quizIds.get(currentIndex))) + "' is?");
            choiceCount = random.nextInt(antonyms.size());
            answerText = "Antonym(s) of " + answerText;
            if (choiceCount == 0) {
                choiceCount = 1; // Always show at least one correct
            } else if (choiceCount > 3) {
                choiceCount = 3; // Max 3 correct
            }
            int p = 0;
            correctIndices=new ArrayList<>();
            for(int i=0;i<choiceCount;i++){
                correctIndices.add(i);
            }
            Collections.shuffle(correctIndices);
            for (int i = 0; i < 4; i++) {
                boolean getSame=false;
                for(int k=0;k<correctIndices.size();k++) {
                    if (i == (int)correctIndices.get(k)) {
                        getSame = true;
                        break;
                    }
                }


                if(getSame){
                    optionViews[i].setText((String) antonyms.get(i));
                }else{

                    if(!wordIds.get(p).equals(quizIds.get(currentIndex))){
                        optionViews[i].setText(DictionaryManager.getInstance().getWordName(((int)wordIds.get(p))));
                        p++;
                    }else{
                        optionViews[i].setText(DictionaryManager.getInstance().getWordName(((int)wordIds.get(p+1))));
                        p=p+2;
                    }

                }


            }
        } else if (synonyms.size() > 0) {
            // Only synonyms exist, so a synonym question is asked whatever quizType drew.
            questionText.setText("Synonym(s) of '" + DictionaryManager.getInstance().getWordName(((int)quizIds.get(currentIndex))) + "' is?");
            choiceCount = random.nextInt(synonyms.size());
            answerText = "Synonym(s) of " + answerText;
            if (choiceCount == 0) {
                choiceCount = 1; // Always show at least one correct
            } else if (choiceCount > 3) {
                choiceCount = 3; // Max 3 correct
            }
            int p = 0;
            correctIndices=new ArrayList<>();
            for(int i=0;i<choiceCount;i++){
                correctIndices.add(i);
            }
            Collections.shuffle(correctIndices);
            for (int i = 0; i < 4; i++) {
                boolean getSame=false;
                for(int k=0;k<correctIndices.size();k++) {
                    if (i == (int)correctIndices.get(k)) {
                        getSame = true;
                        break;
                    }
                }


                if(getSame){
                    optionViews[i].setText((String) synonyms.get(i));
                }else{

                    if(!wordIds.get(p).equals(quizIds.get(currentIndex))){
                        optionViews[i].setText(DictionaryManager.getInstance().getWordName(((int)wordIds.get(p))));
                        p++;
                    }else{
                        optionViews[i].setText(DictionaryManager.getInstance().getWordName(((int)wordIds.get(p+1))));
                        p=p+2;
                    }

                }


            }
        }else {
            // The question and options are cleared and no option is correct; the timer below
            // still starts, so the question times out and the quiz moves on.
            Toast.makeText(this, "No quiz available for this word.", Toast.LENGTH_SHORT).show();
            questionText.setText("");
            for (int i = 0; i < 4; i++) {
                optionViews[i].setText("");
            }
            correctIndices = new ArrayList<>();
        }

        // Each question gets the full 20 seconds, also after a timeout.
        secondsLeft = 20;
        // A fresh Timer is needed because a cancelled java.util.Timer rejects new tasks; the
        // previous one is cancelled so that only one counts down.
        countdownTimer.cancel();
        countdownTimer = new Timer();
        // The first tick comes after 500 ms, then one every second. The task runs on the Timer
        // thread, so onTimerTick is posted to the UI thread, where the views may be touched; while
        // paused, the tick is dropped and secondsLeft stays the same.
        countdownTimer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                if (!paused) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            onTimerTick();
                        }
                    });
                }
            }
        }, 500, 1000);
    }

    /**
     * Leaving by back ends the quiz without a score screen; onDestroy then stops the timer.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * If SplashActivity.launchState is 0, the app is restarted and this screen closes without
     * building the quiz. Otherwise it wires the views, builds the question list and loads the
     * first question.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init();
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(MultilpeQuizActivity.this);
            finish();
            return;
        } else {
            overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
            setContentView(LayoutIds.activity_multiple_quiz);
            setupActionBar(this, ResourceIds.rootLayout);
        }
        prefs= getSharedPreferences("myPref", MODE_PRIVATE);

        setupActionBar(getString(StringIds.multi_quiz_title), null, null, true);
        showSearch=showOptionsMenu=false;
         initViews();
        questionText = (TextView) findViewById(ResourceIds.questionText);
        totalText = (TextView) findViewById(ResourceIds.totalText);
        remainingText = (TextView) findViewById(ResourceIds.remaining_text);
        resumeButton = (Button) findViewById(ResourceIds.resumeButton);
        timerText = (TextView) findViewById(ResourceIds.timerText);
        submitButton = (Button) findViewById(ResourceIds.submit_button);
        hintImage = (ImageView) findViewById(ResourceIds.pauseImage);
        pauseButton = (Button) findViewById(ResourceIds.pauseButton);
        pauseButton.setBackground(DrawableUtils.getDrawable(this, DrawableRes.pauseIcon));
        timerText.setBackground(DrawableUtils.getDrawable(this, DrawableRes.timerBackground));
        // The sound setting from preferences is the default, and the intent extra overrides it.
        soundOn = prefs.getBoolean("sound", true);
        soundOn = getIntent().getBooleanExtra("sound", soundOn);

        optionViews = new TextView[4];
        checkBoxes = new CheckBox[4];
        for (int i = 0; i < optionTextIds.length; i++) {
            optionViews[i] = (TextView) findViewById(optionTextIds[i]);
            checkBoxes[i] = (CheckBox) findViewById(checkBoxIds[i]);
            optionViews[i].setTextColor(ContextCompat.getColor(this, ColorRes.option_text));
            final int index = i;
            // Tapping an option's text toggles its checkbox, and the checkbox's listener colours
            // the text as checked or unchecked.
            optionViews[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    checkBoxes[index].performClick();
                }
            });
            checkBoxes[i].setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        optionViews[index].setTextColor(ContextCompat.getColor(MultilpeQuizActivity.this, ColorRes.option_checked));
                    } else {
                        optionViews[index].setTextColor(ContextCompat.getColor(MultilpeQuizActivity.this, ColorRes.option_text));
                    }
                }
            });
        }

        soundPlayer = new SoundPlayer(this);


        isPremium=prefs.getBoolean("ispremium", false);
        wordIds = new ArrayList<Integer>();
        // showQuestion takes wrong options from the front of this pool, so the pool needs at least
        // as many entries as there are wrong slots, plus any entries equal to the asked word that
        // get passed over.
        wordIds = DictionaryDatabase.getInstance().getEntityIds(isPremium);

        quizIds = getIntent().getIntegerArrayListExtra("quizId");


        // The requested count defaults to 1.
        currentIndex = getIntent().getIntExtra("number_of_qus", 1);
        // Example: if 10 are requested but 6 ids are passed, there are 6 questions, starting at
        // currentIndex 5.
        if(quizIds.size()< currentIndex){
            currentIndex=quizIds.size();
        }
        // Shuffling here sets the question order, because questions are taken from the end of the
        // list.
        Collections.shuffle(quizIds);
        totalQuestions = currentIndex;
        totalText.setText(totalQuestions+"");
        currentIndex = totalQuestions - 1;

        loadNextQuestion();
        // Resume clears paused and re-enables the options, so the next timer tick is let through.
        resumeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                enableOptions();
                hintImage.setVisibility(View.INVISIBLE);
                resumeButton.setVisibility(View.INVISIBLE);
                paused = false;
            }
        });

        if(soundOn)
        soundPlayer.play(RawIds.startSound);

        // Pause disables the options and sets paused; the timer keeps running but its ticks are
        // dropped, so secondsLeft holds.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                disableOptions();
                hintImage.setVisibility(View.VISIBLE);
                resumeButton.setVisibility(View.VISIBLE);
                paused = true;
            }
        });
    }

    /**
     * Stops the countdown so that no ticks are posted to the destroyed screen.
     */
    public void onDestroy() {
        try {
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
        // Leaving the screen freezes the countdown, and it stays frozen until the user taps
        // resume.
        paused = true;
    }

    public void onResume() {
        // Only later resumes show the resume prompt, because the first one follows onCreate, where
        // nothing is paused.
        if (firstResume) {
            firstResume = false;
        } else {
            hintImage.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    protected void onStart() {
        try {
            // Logs a view event each time the screen starts; a failure to log is printed and
            // ignored.
            AnalyticsHelper.getInstance(MultilpeQuizActivity.this).logCustomEvent("Multi Quiz View");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    protected void onStop() {
        super.onStop();
    }

    public void initViews() {

    }
}
