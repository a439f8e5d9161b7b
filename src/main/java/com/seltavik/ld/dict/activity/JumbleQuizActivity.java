/*
 * Runs a jumble quiz in which each question is a stored sentence whose words are shuffled into
 * tiles that the user drags onto an answer line, then checks or skips. onCreate loads the
 * sentences from the dictionary database and calls showQuestion, which builds the tiles for
 * sentences[questionIndex] inside that question's row container. DragStartListener and
 * DropListener move words into the answer, while answerHistory and placedViewIds record each
 * placement so it can be undone. checkAnswer and skipQuestion append to the parallel
 * answerStatuses and userAnswers lists, and NextQuestionTask or skipQuestion moves questionIndex
 * on. Once the index passes the last sentence, showQuestion either offers a replay dialog, when
 * every question was skipped, or hands the three lists to JumbleScoreCardActivity.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.storage.AppUtils;
import app.storage.DictionaryDatabase;

import resources.Colors;
import resources.Drawables;
import resources.Ids;
import resources.Layouts;
import resources.Sounds;
import resources.Strings;

import compat.DrawableUtils;

import app.notify.util.AnalyticsHelper;
import app.notify.util.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;

public class JumbleQuizActivity extends ActionBarImplementation {
    /**
     * Index into sentences of the question on screen. It is package-visible because
     * NextQuestionTask advances it, and it also selects which of the 25 rowLayouts holds the
     * question's tiles.
     */
    int questionIndex = 0;
    private TextView answerView;
    private Button skipButton, checkButton, undoButton;
    /**
     * Answer text after each placement, starting with "" for each question so undo can step back.
     * Placing "the" then "cat" gives ["", " the", " the cat"].
     */
    private ArrayList answerHistory;
    private ArrayList sentences;
    /**
     * Parallel per-question results: the status is "true", "false" or "skip", and the answer is
     * the user's text or "Not Answered". Entry k belongs to the k-th question reached.
     */
    private ArrayList answerStatuses, userAnswers;
    /**
     * Usable width in dp: the stored "screenWidth" preference (100 if absent) minus 40, so a
     * stored 400 gives 360. Tiles wrap when their running width exceeds it, and below 550 smaller
     * text and margins are used.
     */
    private int screenWidth = 0;
    /**
     * Package-visible so NextQuestionTask can remove its own callback from the handler that posted
     * it.
     */
    Handler handler;
    Runnable nextQuestionRunnable;
    /**
     * Requested number of questions from the "noOfQues" extra (default 1). It is passed to the
     * database query and forwarded on replay and to the scorecard.
     */
    int questionCount = 0;
    private ImageView resultImage;
    /**
     * answeredCount is raised only by skipQuestion, so it counts skips and equals questionCount
     * only when every question was skipped. viewIdCounter supplies fresh ids, from 556 upward, for
     * placed tiles.
     */
    private int answeredCount = 0, viewIdCounter = 555, spareCounter = 0;
    /**
     * Ids of the tiles moved into the answer, in placement order, so undo can find the latest one
     * and show it again.
     */
    private ArrayList placedViewIds;
    Boolean soundEnabled = false;
    private Boolean isPremium = false;
    private SoundPlayer soundPlayer;
    private LinearLayout rowsContainer;
    /**
     * One vertical container per question index. Question i builds its tiles in rowLayouts[i], and
     * showQuestion hides the previous container.
     */
    private LinearLayout[] rowLayouts = new LinearLayout[25];
    private SharedPreferences prefs;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init();
        // A launchState of 0 makes the screen restart the app and close instead of building the
        // quiz.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
        } else {
            setContentView(Layouts.jumble_quiz);
            setupActionBar(this, Ids.root_layout);
            setupActionBar(getString(Strings.jumble_quiz), null, null, true);



                showSearch = showOptionsMenu = Boolean.FALSE;


            rowsContainer = findViewById(Ids.rows_container);
            answerView = findViewById(Ids.answer_text);
            skipButton = findViewById(Ids.skip_button);
            checkButton = findViewById(Ids.check_button);
            undoButton = findViewById(Ids.undo_button);
            resultImage = findViewById(Ids.result_image);
            prefs = getSharedPreferences("myPref", MODE_PRIVATE);
            // Premium status selects the sentence set. The sound preference (default on) can be
            // overridden by the launching intent's "sound" extra, which replay and the scorecard
            // both pass back.
            isPremium = prefs.getBoolean("ispremium", false);
            soundEnabled = prefs.getBoolean("sound", true);
            soundEnabled = getIntent().getBooleanExtra("sound", soundEnabled);
            soundPlayer = new SoundPlayer(this);
            resultImage.setBackground(DrawableUtils.getDrawable(this, Drawables.correct));
            skipButton.setBackground(DrawableUtils.getDrawable(this, Drawables.skip));
            undoButton.setBackground(DrawableUtils.getDrawable(this, Drawables.undo));
            screenWidth = (prefs.getInt("screenWidth", 100)) - 40;


            // The containers are built up front and hidden; questionIndex is still 0 here, so they
            // get ids 0 to 24.
            for (int i = 0; i < rowLayouts.length; i++) {
                rowLayouts[i] = new LinearLayout(this);
                rowLayouts[i].setId(questionIndex + i);
                rowLayouts[i].setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                rowLayouts[i].setLayoutParams(params);
                rowLayouts[i].setVisibility(View.GONE);
                rowsContainer.addView(rowLayouts[i]);
            }


            placedViewIds = new ArrayList<Integer>();
            // Only the answer line gets a drop listener, so words dropped anywhere else are
            // ignored.
            answerView.setOnDragListener(new JumbleQuizActivity.DropListener());
            questionCount = getIntent().getIntExtra("noOfQues", 1);
            // The order of the returned sentences is the question order, and each sentence is the
            // answer key compared in checkAnswer.
            sentences = DictionaryDatabase.getInstance().getJumbleAnswers(questionCount, isPremium);
            answerHistory = new ArrayList<String>();
            answerStatuses = new ArrayList<String>();
            userAnswers = new ArrayList<String>();
            // showQuestion needs the lists above to exist first, since it clears placedViewIds and
            // answerHistory.
            showQuestion();
            skipButton.setOnClickListener(view -> skipQuestion(view));
            undoButton.setOnClickListener(view -> undoLastPlacement(view));
            checkButton.setOnClickListener(view -> checkAnswer(view));


            // Sets the answer line's background, so it can only run after answerView has been
            // found.
            applyTheme(prefs);
        }
    }

    /**
     * Skipping records "skip" and "Not Answered" and advances at once, without the one-second
     * result pause that a checked answer gets.
     */
    private void skipQuestion(View view) {
        questionIndex++;
        answeredCount++;
        userAnswers.add("Not Answered");
        answerStatuses.add("skip");
        showQuestion();
    }

    /**
     * Restores the last placed tile and drops its history entry, then shows the previous entry as
     * the answer. After undoing the first word that entry is "", since answerHistory starts with
     * it. Does nothing when no tile has been placed.
     */
    private void undoLastPlacement(View view) {
        if (placedViewIds.size() > 0) {
            TextView viewToRestore = findViewById((int) placedViewIds.get(placedViewIds.size() - 1));
            viewToRestore.setVisibility(View.VISIBLE);
            placedViewIds.remove(placedViewIds.size() - 1);
            answerHistory.remove(answerHistory.size() - 1);
            answerView.setText(answerHistory.get(answerHistory.size() - 1).toString());
        }
    }

    /**
     * Both sides are trimmed and compared ignoring case, which absorbs the leading space
     * DropListener adds, so " The cat" matches "the cat".
     */
    private void checkAnswer(View view) {
        // An empty or all-space answer only shows a centred toast; nothing is recorded and the
        // question stays on screen.
        if (answerView.getText().toString().trim().equalsIgnoreCase("")) {
            Toast msg = Toast.makeText(JumbleQuizActivity.this, getResources().getString(Strings.empty_answer), Toast.LENGTH_LONG);
            msg.setGravity(Gravity.CENTER, 0, 0);
            msg.show();
        } else {
            if (((String) sentences.get(questionIndex)).trim().equalsIgnoreCase(answerView.getText().toString().trim())) {
                resultImage.setBackground(DrawableUtils.getDrawable(this, Drawables.correct));
                resultImage.setVisibility(View.VISIBLE);
                if (soundEnabled){
                    soundPlayer.play(Sounds.correct);
                }
                answerStatuses.add("true");
                userAnswers.add("" + answerView.getText());
            } else {
                resultImage.setBackground(DrawableUtils.getDrawable(this, Drawables.wrong));


                resultImage.setVisibility(View.VISIBLE);
                if (soundEnabled){
                    soundPlayer.play(Sounds.wrong);
                }
                answerStatuses.add("false");
                userAnswers.add("" + answerView.getText());
            }

            // The result image stays up for one second before NextQuestionTask advances the index
            // and shows the next question; check and skip stay off until then.
            if (sentences.size() > questionIndex) {
                checkButton.setEnabled(false);
                skipButton.setEnabled(false);
                handler = new Handler();
                nextQuestionRunnable = new NextQuestionTask(JumbleQuizActivity.this);
                handler.postDelayed(nextQuestionRunnable, 1000);
            } else {
                // Same end-of-quiz handling as in showQuestion: the replay dialog when every
                // question was skipped, otherwise the scorecard.
                if (answeredCount == questionCount) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(JumbleQuizActivity.this);
                    alertDialogBuilder.setCancelable(false);
                    TextView title = new TextView(JumbleQuizActivity.this);
                    title.setText(Strings.all_skipped_title);
                    title.setBackgroundColor(getResources().getColor(Colors.dialog_title));
                    title.setPadding(10, 10, 10, 10);
                    title.setGravity(Gravity.CENTER);
                    title.setTextColor(Color.WHITE);
                    title.setTextSize(20);
                    alertDialogBuilder.setCustomTitle(title);
                    alertDialogBuilder.setMessage(Strings.all_skipped_message);
                    alertDialogBuilder.setInverseBackgroundForced(true);
                    alertDialogBuilder.setPositiveButton("Play Again", new PlayAgainListener(JumbleQuizActivity.this));
                    alertDialogBuilder.setNegativeButton("Cancel", new CancelListener(JumbleQuizActivity.this));
                    // The dialog's message view exists only after show(), so it is looked up and
                    // centred afterwards.
                    Dialog alertDialog = alertDialogBuilder.show();
                    TextView dialogMessage = alertDialog.findViewById(android.R.id.message);
                    dialogMessage.setGravity(Gravity.CENTER);
                    alertDialog.show();
                } else {
                    // The scorecard gets the sentences together with the statuses and answers, all
                    // in question order.
                    Intent intent = new Intent(JumbleQuizActivity.this, JumbleScoreCardActivity.class);
                    intent.putStringArrayListExtra("sentences", sentences);
                    intent.putStringArrayListExtra("answerstatus", answerStatuses);
                    intent.putStringArrayListExtra("answers", userAnswers);
                    intent.putExtra("noofques", questionCount);
                    intent.putExtra("sound", soundEnabled);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    /**
     * Builds the tiles for the current question, or ends the quiz once questionIndex has passed
     * the last sentence.
     */
    final void showQuestion() {
        // A next question posted before the user left the quiz does nothing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (sentences.size() > questionIndex) {
            // The first question has no previous container to hide.
            if (questionIndex == 0) {
                rowLayouts[questionIndex].setVisibility(View.VISIBLE);
            } else {
                rowLayouts[questionIndex].setVisibility(View.VISIBLE);
                rowLayouts[questionIndex - 1].setVisibility(View.GONE);
            }

            // Resets the per-question state: hides the result mark, re-enables check and skip, and
            // empties the answer and undo history. History is seeded with "" as the base that undo
            // returns to.
            resultImage.setVisibility(View.INVISIBLE);
            checkButton.setEnabled(true);
            skipButton.setEnabled(true);
            answerView.setText("");
            placedViewIds.clear();
            answerHistory.clear();
            answerHistory.add("");

            String answer = ((String) sentences.get(questionIndex)).trim();
            int indexOfSpace;
            ArrayList wordList = new ArrayList();

            // split the sentence into its words
            do {
                // Repeated spaces collapse because each remainder is trimmed, so "the  big dog"
                // gives [the, big, dog]. A one-word sentence yields a single item.
                indexOfSpace = answer.indexOf(" ");
                if (indexOfSpace != -1) {
                    wordList.add(answer.substring(0, indexOfSpace).trim());
                    answer = answer.substring(indexOfSpace + 1).trim();
                } else {
                    wordList.add(answer);
                }
            } while (indexOfSpace != -1);
            System.out.println("Right Ans=" + wordList);
            // Shuffling happens after splitting, so the tiles appear in random order while the
            // answer key stays the stored sentence.
            Collections.shuffle(wordList);

            int totalWordCount = wordList.size();
            LinearLayout[] wordRows = new LinearLayout[totalWordCount];
            wordRows[0] = new LinearLayout(this);
            // Row ids start at the word count and rise by one per row; 4 words give rows 4, 5 and
            // so on.
            wordRows[0].setId(totalWordCount);
            wordRows[0].setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rowLayoutParams.setMargins(0, 10, 0, 10);
            wordRows[0].setLayoutParams(rowLayoutParams);
            wordRows[0].setGravity(Gravity.CENTER);
            rowLayouts[questionIndex].addView(wordRows[0]);
            TextView[] wordViews = new TextView[totalWordCount];
            // Running width of the current row in dp, with each tile counted as its rounded width
            // plus 10.
            float totalWidth = 0.0F;
            int rowIndex = 0;

            for (int wordIndex = 0; wordIndex < totalWordCount; wordIndex++) {
                wordViews[wordIndex] = new TextView(this);
                wordViews[wordIndex].setText((CharSequence) wordList.get(wordIndex));
                System.out.println("Shuffled possition=" + wordList);
                LinearLayout.LayoutParams wordParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // A screenWidth below 550 gets 17sp text and 10px right margins; wider gets 21sp
                // and 15px.
                if (screenWidth < 550) {
                    wordParams.setMargins(0, 0, 10, 0);
                    wordViews[wordIndex].setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
                } else {
                    wordParams.setMargins(0, 0, 15, 0);
                    wordViews[wordIndex].setTextSize(TypedValue.COMPLEX_UNIT_SP, 21.0F);
                }

                wordViews[wordIndex].setLayoutParams(wordParams);
                wordViews[wordIndex].setGravity(Gravity.CENTER);
                wordViews[wordIndex].setPadding(7, 2, 7, 2);
                wordViews[wordIndex].setTextColor(Color.WHITE);
                wordViews[wordIndex].setBackgroundColor(getResources().getColor(Colors.word_background));
                // measure(0, 0) uses unspecified specs, so the tile reports its natural width
                // before it is attached, which the wrap check needs.
                wordViews[wordIndex].measure(0, 0);
                wordViews[wordIndex].setOnTouchListener(new JumbleQuizActivity.DragStartListener());
                // With screenWidth 200 and tiles 80, 70 and 60 dp wide, the totals are 90, 170,
                // then 240, so the third word starts a second row.
                totalWidth += (float) (Math.round(pxToDp((float) wordViews[wordIndex].getMeasuredWidth(), getApplicationContext())) + 10);
                // start a new row once the words no longer fit on the screen; a row that holds no
                // word yet takes the word however wide, so there are never more rows than words
                if (totalWidth > (float) screenWidth && wordRows[rowIndex].getChildCount() > 0) {
                    rowIndex++;
                    wordRows[rowIndex] = new LinearLayout(this);
                    wordRows[rowIndex].setId(rowIndex + totalWordCount);
                    wordRows[rowIndex].setOrientation(LinearLayout.HORIZONTAL);
                    wordRows[rowIndex].setLayoutParams(rowLayoutParams);
                    wordRows[rowIndex].setGravity(Gravity.CENTER);
                    rowLayouts[questionIndex].addView(wordRows[rowIndex]);
                    totalWidth = 30.0F;
                }

                wordRows[rowIndex].addView(wordViews[wordIndex]);
            }
        } else if (answeredCount == questionCount) {
            skipButton.setEnabled(false);
            skipButton.setClickable(false);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(JumbleQuizActivity.this);
            alertDialogBuilder.setCancelable(false);
            TextView title = new TextView(JumbleQuizActivity.this);
            title.setText(Strings.all_skipped_title);
            title.setBackgroundColor(getResources().getColor(Colors.dialog_title));
            title.setPadding(10, 10, 10, 10);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.WHITE);
            title.setTextSize(20);
            alertDialogBuilder.setCustomTitle(title);
            alertDialogBuilder.setMessage(Strings.all_skipped_message);
            alertDialogBuilder.setInverseBackgroundForced(true);
            alertDialogBuilder.setPositiveButton("Play Again", (dialog, which) -> restartQuiz(dialog, which));
            alertDialogBuilder.setNegativeButton("Cancel", (dialog, which) -> closeQuiz(dialog, which));
            Dialog alertDialog = alertDialogBuilder.show();
            TextView dialogMessage = alertDialog.findViewById(android.R.id.message);
            dialogMessage.setGravity(Gravity.CENTER);
            alertDialog.show();
        } else {
            Intent intent = new Intent(JumbleQuizActivity.this, JumbleScoreCardActivity.class);
            intent.putStringArrayListExtra("sentences", sentences);
            intent.putStringArrayListExtra("answerstatus", answerStatuses);
            intent.putStringArrayListExtra("answers", userAnswers);
            intent.putExtra("noofques", questionCount);
            intent.putExtra("sound", soundEnabled);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Starts a fresh quiz with the same question count and sound setting and finishes this one, so
     * the new run loads its sentences from the database again.
     */
    private void restartQuiz(DialogInterface dialog, int which) {
        skipButton.setEnabled(true);
        skipButton.setClickable(true);
        Intent intent = new Intent(JumbleQuizActivity.this, JumbleQuizActivity.class);
        intent.putExtra("noOfQues", questionCount);
        intent.putExtra("sound", soundEnabled);
        startActivity(intent);
        finish();
    }

    private void closeQuiz(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /**
     * Starts a system drag as soon as a tile is touched. Returning true for ACTION_DOWN claims the
     * gesture; other actions are left to the view.
     */
    private final class DragStartListener implements View.OnTouchListener {
        private DragStartListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // The dragged view is passed as local state so the drop handler can hide it and read
            // its text.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                ClipData dragData = ClipData.newPlainText("", "");

                try {
                    view.startDrag(dragData, new View.DragShadowBuilder(view), view, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            } else {
                return false;
            }
        }
    }

    private class DropListener implements View.OnDragListener {
        private DropListener() {
        }

        @Override
        public boolean onDrag(View v, DragEvent event) {
            // a word dropped onto the answer line is appended and hidden from the word rows
            if (event.getAction() == DragEvent.ACTION_DROP) {
                try {
                    View draggedView = (View) event.getLocalState();
                    if (v instanceof TextView) {
                        TextView targetTextView = (TextView) v;
                        TextView draggedTextView = (TextView) draggedView;
                        // The id check limits appending to the answer line.
                        if (targetTextView.getId() == Ids.answer_text) {
                            String currentAnswer = answerView.getText().toString();
                            // The new text goes into history as well as onto the screen, giving
                            // one entry per placement on top of the initial "".
                            answerHistory.add(currentAnswer + " " + draggedTextView.getText().toString().trim());
                            answerView.setText(currentAnswer + " " + draggedTextView.getText().toString().trim());
                            // INVISIBLE rather than GONE keeps the tile's space, so the remaining
                            // tiles do not shift.
                            draggedTextView.setVisibility(View.INVISIBLE);
                            // The tile gets a fresh id so undo can find it through placedViewIds.
                            // Ids start at 556 and are not reused within the activity.
                            ++viewIdCounter;
                            draggedTextView.setId(viewIdCounter);
                            placedViewIds.add(draggedTextView.getId());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    }

    /**
     * Converts pixels to dp by dividing by densityDpi/160; at 240 dpi, 150 px gives 100 dp.
     */
    public float pxToDp(float px, Context context) {
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / 160.0F);
    }

    /**
     * The "SYSTEMDEFAULT" preference picks the answer line's background. DARKMODE or LIGHTMODE, in
     * any letter case, force a drawable; any other value follows the system night mode, and an
     * undefined night mode leaves the background unchanged.
     */
    private void applyTheme(SharedPreferences prefs) {
        if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            answerView.setBackground(DrawableUtils.getDrawable(this, Drawables.sign_dark));
        } else if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            answerView.setBackground(DrawableUtils.getDrawable(this, Drawables.sign));
        } else {
            System.out.println("Theme : system default");
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                answerView.setBackground(DrawableUtils.getDrawable(this, Drawables.sign_dark));
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                answerView.setBackground(DrawableUtils.getDrawable(this, Drawables.sign));
            }
        }
    }

    @Override
    protected void onStart() {
        // Analytics failures are caught and printed, so they cannot stop the screen from starting.
        try {
            AnalyticsHelper.getInstance(this).logCustomEvent("Jumble Quiz");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
