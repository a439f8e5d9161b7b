/*
 * Shows a finished quiz's result as counts and three bars, and saves the missed question ids. The
 * total is questions asked minus skipped. The correct count is the total minus the missed ids
 * (multi-question quiz) or minus the "wrongAns" extra (single quiz). Play Again restarts the
 * matching quiz screen, and Complete saves the missed ids as a dated category marked "Stapled".
 * The resultSaved flag, kept across recreation through the instance state, prevents a second save,
 * and onDestroy saves unmarked when Complete was never used. GameConfig.playCount is a static
 * counter changed on back and on each replay.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.notify.util.AnalyticsHelper;
import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.ResourceIds;
import resources.LayoutRes;
import resources.StringRes;
import app.storage.AppUtils;
import app.storage.CategoryDb;
import app.storage.DataManager;

import com.seltavik.ld.dict.archit.SplashActivity;

import compat.DrawableUtils;

import game.GameConfig;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ScoreCardActivityToefl extends ActionBarImplementation {

    private int correctCount = 0;
    /**
     * Questions answered: the "number_of_qus" extra minus the "skipped" extra.
     */
    private int totalCount = 0;

    private TextView totalText, correctText, incorrectText;
    private ImageView correctBar, incorrectBar, totalBar;
    private Button playAgainButton, completeButton;
    private RelativeLayout resultLayout;
    private LinearLayout chartLayout;

    private Bundle extras;
    /**
     * Bar heights stay -1 until onCreate computes them; they are pixels out of a full height of
     * 310.
     */
    private int incorrectBarHeight = -1;
    private int correctBarHeight = -1;
    private int totalBarHeight = -1;
    private SharedPreferences prefs;
    /**
     * Only filled for a multi-question quiz, and passed back unchanged on Play Again.
     */
    private ArrayList quizIds;
    /**
     * In a multi-question quiz its size is the number of wrong answers; in a single quiz its first
     * element is passed on as "cube_move" on replay. Every element is saved as an Integer id.
     */
    private ArrayList staplesIds;
    private int percentage = 0;
    /**
     * True once the result has been saved, through Complete or a restored instance state; it is
     * also passed as the stapled argument of saveQuizResult.
     */
    private Boolean resultSaved = false;
    private Boolean isSingleQuiz = false;

    private View completeContainer;
    private View extraView;
    /**
     * The unadjusted question count, kept so Play Again asks the same number, skipped ones
     * included.
     */
    private int numberOfQuestions = 0;

    /**
     * Adds a category named by the current time, then adds each missed id to it, in that order.
     * For example, total=10 and correct=7 give "Total questions : 10, Incorrect Answers : 3", with ",
     * Stapled" appended when stapled is true.
     */
    public void saveQuizResult(ArrayList staplesIds, int total, int correct, Boolean stapled) {
        String heading = "Quiz :  "
                + new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date());
        String desc = "";
        if (stapled) {
            // In "+ +(total - correct)" the second plus is unary on the parenthesised difference,
            // which is appended as an int.
            desc = "Total questions : " + total
                    + ", Incorrect Answers : " + +(total - correct)
                    + ", Stapled";
        } else {
            desc = "Total questions : " + total
                    + ", Incorrect Answers : " + +(total - correct);
        }
        CategoryDb.getInstance().addCategory(heading, desc);


        for (int i = 0; i < staplesIds.size(); i++) {
            CategoryDb.getInstance().addWordToCategory((Integer) staplesIds.get(i));
        }
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by back resets the replay counter to 0.
        GameConfig.playCount = 0;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.init();

        // With launchState 0 the app is restarted and onCreate returns before any view is looked
        // up, so no listener or count below is set.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }

        setContentView(LayoutRes.scoreCardLayout);
        setupActionBar(this, ResourceIds.toolbar);
        setupActionBar("Scorecard", null, null, true);
        this.showSearch = false;
        this.showOptionsMenu = false;

        correctBar = findViewById(ResourceIds.correctBarId);
        incorrectBar = findViewById(ResourceIds.incorrectBarId);
        totalBar = findViewById(ResourceIds.totalBarId);
        resultLayout = findViewById(ResourceIds.resultLayout);
        playAgainButton = findViewById(ResourceIds.playAgainButton);
        totalText = findViewById(ResourceIds.totalText);
        correctText = findViewById(ResourceIds.correctTextId);
        incorrectText = findViewById(ResourceIds.incorrectTextId);
        completeButton = findViewById(ResourceIds.completeButtonId);
        completeContainer = findViewById(ResourceIds.completeContainerId);
        extraView = findViewById(ResourceIds.extraViewId);
        chartLayout = findViewById(ResourceIds.chartLayoutId);

        // The complete container, result layout and extra view all start hidden.
        completeContainer.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        extraView.setVisibility(View.GONE);

        playAgainButton.setBackground(
                DrawableUtils.getDrawable(this,
                        DrawableRes.playAgainBackground));
        totalBar.setBackground(
                DrawableUtils.getDrawable(this,
                    DrawableRes.totalBarBackground));
        correctBar.setBackground(
                DrawableUtils.getDrawable(this,
                    DrawableRes.correctBarBackground));
        incorrectBar.setBackground(
                DrawableUtils.getDrawable(this,
                    DrawableRes.incorrectBarBackground));
        chartLayout.setBackground(
                DrawableUtils.getDrawable(this,
                    DrawableRes.chartBackground));

        extras = getIntent().getExtras();
        prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        isSingleQuiz = getIntent().getBooleanExtra("singleQuiz", false);
        numberOfQuestions = getIntent().getIntExtra("number_of_qus", 1);
        // With no extras the total is 1 - 0 = 1; with 10 asked and 2 skipped it is 8.
        totalCount = numberOfQuestions;
        totalCount = totalCount - getIntent().getIntExtra("skipped",0);
        staplesIds = getIntent().getIntegerArrayListExtra("staplesId");
        // A screen rebuilt after Complete (a turn of the screen, say) has saved its result already
        if (savedInstanceState != null) {
            resultSaved = savedInstanceState.getBoolean("resultSaved");
        }
        // For example, 8 answered with 3 missed ids gives 5 correct; a single quiz subtracts
        // "wrongAns" instead, which defaults to 0.
        if (!isSingleQuiz) {
            quizIds = getIntent().getIntegerArrayListExtra("quizId");
            correctCount = totalCount - staplesIds.size();
        } else {
            correctCount = totalCount - getIntent().getIntExtra("wrongAns", 0);
        }
        // When correctCount is 0 the percentage is 0 without dividing. For 5 of 8 the ratio gives
        // 62.5, which Math.round makes 63.
        if (correctCount > 0) {
            percentage = Math.round(((float) correctCount / totalCount) * 100);
        } else {
            percentage = 0;
        }

        // With nothing answered there is nothing to replay, so Play Again is hidden.
        if (totalCount < 1) {
            playAgainButton.setVisibility(View.GONE);
        }

        playAgainButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button is disabled for 1000 ms so repeated taps within that second are
                // ignored; the Handler posts back to the main thread's looper.
                playAgainButton.setEnabled(false);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        playAgainButton.setEnabled(true);
                    }
                }, 1000);

                try {
                    // Analytics errors are printed and ignored so the replay still starts.
                    AnalyticsHelper.getInstance(ScoreCardActivityToefl.this).logCustomEvent("Play Again Quiz");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The counter is raised before the next screen starts and reset once it passes 2:
                // from 0 it becomes 1, from 1 it becomes 2, and from 2 it reaches 3 and goes back
                // to 0.
                GameConfig.playCount += 1;
                Intent intent;
                // A multi-question replay carries the quiz ids, the original question count, the
                // staples flag and the subcategory id; a single-quiz replay carries only the first
                // saved id.
                if (!isSingleQuiz) {
                    intent = new Intent(ScoreCardActivityToefl.this, QuizActivity.class);
                    intent.putIntegerArrayListExtra("quizId", quizIds);
                    intent.putExtra("number_of_qus", numberOfQuestions);
                    intent.putExtra("staples", getIntent().getBooleanExtra("staples", false));
                    intent.putExtra("subcatId", getIntent().getIntExtra("subcatId", -1));
                } else {
                    intent = new Intent(ScoreCardActivityToefl.this, SingleQuizActivity.class);
                    intent.putExtra("cube_move", (Serializable) staplesIds.get(0));
                }
                intent.putExtra("sound",getIntent().getBooleanExtra("sound", false));
                startActivity(intent);
                // This screen closes, so going back from the new quiz does not return here.
                finish();

                if (GameConfig.playCount>2){
                    GameConfig.playCount = 0;
                }

            }
        });

        totalText.setText(totalCount + "");
        correctText.setText(correctCount + "");
        incorrectText.setText((totalCount - correctCount) + "");


        // Heights are fractions of 310 px: 5 correct of 8 gives round(193.75) = 194 and 3
        // incorrect gives round(116.25) = 116. The zero checks give 0 without dividing, which also
        // covers a total of 0.
        if (correctCount == 0) {
            correctBarHeight = 0;
        } else {
            correctBarHeight = Math.round(((float) correctCount / totalCount) * 310);
        }

        if (correctCount == totalCount) {
            incorrectBarHeight = 0;
        } else {
            incorrectBarHeight = Math.round(((float) (totalCount - correctCount) / totalCount) * 310);
        }
        totalBarHeight = 310;

        // LayoutParams sizes are raw pixels, so every bar is 60 px wide regardless of screen
        // density.
        LinearLayout.LayoutParams correctParams = new LinearLayout.LayoutParams(60, correctBarHeight);
        correctParams.gravity = Gravity.CENTER_HORIZONTAL;
        correctBar.setLayoutParams(correctParams);

        LinearLayout.LayoutParams incorrectParams = new LinearLayout.LayoutParams(60, incorrectBarHeight);
        incorrectParams.gravity = Gravity.CENTER_HORIZONTAL;
        incorrectBar.setLayoutParams(incorrectParams);

        LinearLayout.LayoutParams totalParams = new LinearLayout.LayoutParams(60, totalBarHeight);
        totalParams.gravity = Gravity.CENTER_HORIZONTAL;
        totalBar.setLayoutParams(totalParams);

        // With every answer correct there are no missed ids to save, and a saved result is not
        // saved again, so the save controls stay hidden.
        if (correctCount == totalCount || resultSaved) {
            completeButton.setVisibility(View.GONE);
            completeContainer.setVisibility(View.GONE);
        }

        // resultSaved is set first so saveQuizResult gets true, which adds the "Stapled" mark, and
        // onDestroy does not save again.
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultSaved = true;
                // In staples mode the subcategory's category is reset before the new result is
                // saved.
                if (getIntent().getBooleanExtra("staples",false)) {
                    DataManager.getInstance().resetCategory(getIntent().getIntExtra("subcatId",-1));
                }
                saveQuizResult(staplesIds, totalCount, correctCount, resultSaved);
                // Not cancelable, so the dialog closes only through one of its two buttons.
                AlertDialog.Builder alt_bld = new AlertDialog.Builder(ScoreCardActivityToefl.this);
                alt_bld.setCancelable(false);

                TextView myMsg = new TextView(ScoreCardActivityToefl.this);
                myMsg.setText(StringRes.completeDialogTitle);
                myMsg.setBackgroundColor(getResources().getColor(ColorRes.dialogTitleBackground));
                myMsg.setPadding(10, 10, 10, 10);
                myMsg.setGravity(Gravity.CENTER);
                myMsg.setTextColor(Color.WHITE);
                myMsg.setTextSize(20);
                alt_bld.setCustomTitle(myMsg);

                alt_bld.setMessage(StringRes.completeDialogMessage);
                alt_bld.setInverseBackgroundForced(true);

                alt_bld.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // OK keeps the user on the score card and hides the save controls,
                                // since the result is now saved.
                                completeButton.setVisibility(View.GONE);
                                completeContainer.setVisibility(View.GONE);
                            }
                        });
                alt_bld.setNegativeButton("Show Edubank", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The mode is set before StaplesActivity starts so it can be read on
                        // arrival.
                        GameConfig.mode = 2;
                        // Show Edubank opens StaplesActivity with the sound setting and a
                        // "fromPage" label, then closes this screen.
                        Intent intent = new Intent(ScoreCardActivityToefl.this, StaplesActivity.class);
                        intent.putExtra("sound",getIntent().getBooleanExtra("sound", false));
                        intent.putExtra("fromPage", "Single Quiz Scorecard");
                        startActivity(intent);
                        finish();

                    }
                });
                AlertDialog alert = alt_bld.show();
                // The message view exists only after show() builds the dialog, so it is looked up
                // here to centre the text.
                TextView textView = alert.findViewById(android.R.id.message);
                textView.setGravity(Gravity.CENTER);


                alert.show();
            }
        });

        // In staples mode, a one-question quiz answered correctly resets the subcategory's
        // category at once, on a card where Complete is hidden.
        if (getIntent().getBooleanExtra("staples",false)) {
            if (totalCount == 1 && correctCount == 1) {
                DataManager.getInstance().resetCategory(getIntent().getIntExtra("subcatId",-1));
            }
        }
    }



    @Override
    public void onDestroy() {
        try {
            // If the complete button was never used, the result is saved here without the ",
            // Stapled" mark, once, when the user leaves a score card with missed questions (not on
            // a turn of the screen). Any exception is dropped so super.onDestroy still runs.
            if (!resultSaved && isFinishing() && correctCount < totalCount) {
                saveQuizResult(staplesIds, totalCount, correctCount, resultSaved);
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate so a rebuilt screen neither shows Complete nor saves again on
        // destroy.
        outState.putBoolean("resultSaved", resultSaved);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

}
