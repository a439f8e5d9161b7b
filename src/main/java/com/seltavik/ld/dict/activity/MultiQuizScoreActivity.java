/*
 * Shows the scorecard after a multi-answer quiz. onCreate restarts the app if launchState is 0;
 * otherwise it lists the "detail" strings through OptionRowAdapter and scans each entry to collect
 * the ids of wrongly answered questions into incorrectIds. The Edubank button stores those ids in
 * a new timestamped category through saveScorecard and offers a dialog that can open
 * StaplesActivity. The play-again button relaunches MultilpeQuizActivity with the quiz extras this
 * screen received, and both routes finish this activity when they move to another screen.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.storage.AppUtils;
import app.storage.CategoryDb;
import app.storage.DataManager;

import app.resources.ColorRes;
import resources.LayoutIds;
import app.resources.ResourceIds;
import resources.StringIds;

import app.ui.OptionRowAdapter;

import app.notify.util.AnalyticsHelper;

import game.GameConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MultiQuizScoreActivity
        extends ActionBarImplementation {

    private ListView scoreList;
    private Button showEdubankButton, playAgainButton;
    private RelativeLayout contentLayout;
    private OptionRowAdapter scoreAdapter;
    private SharedPreferences prefs;
    private Bundle intentExtras;
    private ArrayList details;
    private ArrayList incorrectIds = new ArrayList();

    public void saveScorecard(
            ArrayList ids, int total, int correct) {
        // The category name is the fixed prefix plus the current time in US-locale yyyy/MM/dd
        // HH:mm:ss, so scorecards saved in different seconds get different names.
        String category = "Quiz :  "
                + new SimpleDateFormat(
                "yyyy/MM/dd HH:mm:ss",
                Locale.US).format(new Date());

        // Incorrect count is total minus correct. The caller passes details.size() and
        // details.size() minus incorrectIds.size(), so with 10 entries and 3 wrong ids the text
        // reads "Total questions : 10, Incorrect Answers : 3, Stapled".
        String description =
                "Total questions : "
                        + total + ", Incorrect Answers : "
                        + (total - correct)
                        + ", Stapled";

        CategoryDb.getInstance()
                .addCategory(category, description);

        // addCategory runs before this loop, and each element of ids is cast to Integer, so the
        // list must hold only Integer values or a ClassCastException is thrown.
        for (int i = 0; i < ids.size(); i++) {
            CategoryDb.getInstance()
                    .addWordToCategory(
                            (Integer) ids.get(i));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init();
        // A launchState of 0 sends the app through restartApp and closes this screen; nothing in
        // the else branch, including the button setup, runs then.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
        } else {
            setContentView(LayoutIds.multiQuizScore);

            setupActionBar("Scorecard",
                    null, null, true);

            setupActionBar(this, ResourceIds.toolbar);

            showOptionsMenu = Boolean.FALSE;
            showSearch = Boolean.FALSE;

            scoreList =
                    findViewById(ResourceIds.scoreList);

            playAgainButton =
                    findViewById(ResourceIds.playAgain);

            showEdubankButton =
                    findViewById(ResourceIds.showEdubank);
            // The button starts visible and is hidden further down only when no incorrect ids are
            // found.
            showEdubankButton.setVisibility(View.VISIBLE);

            contentLayout =
                    findViewById(ResourceIds.contentLayout);
            contentLayout.setVisibility(View.GONE);

            // The "detail" extra must be present: details.size() below throws a
            // NullPointerException when it is missing.
            details = getIntent()
                    .getStringArrayListExtra(
                            "detail");

            prefs = getSharedPreferences(
                    "myPref",
                    Context.MODE_PRIVATE);

            intentExtras = getIntent().getExtras();

            scoreAdapter = new OptionRowAdapter(
                    MultiQuizScoreActivity.this,
                    details);

            scoreList.setAdapter(scoreAdapter);

            // Each entry is split on "@@" and must have at least four parts. Index 1 holds the
            // picked answers and index 2 the accepted options, both comma-separated, and index 3
            // the integer question id; fewer parts or a non-numeric id throw.
            for (int i = 0; i < details.size(); i++) {

                String detail =
                        details.get(i).toString();

                String[] quizDetail =
                        detail.split("@@");

                String[] options =
                        quizDetail[2].split(",");

                String[] attempt =
                        quizDetail[1].split(",");

                int id = Integer.parseInt(
                        quizDetail[3]);

                // Flag is raised when a picked option is not among the correct ones
                int flag = 0;
                // For each picked answer the while loop searches the options, trimmed and ignoring
                // case, and reaching k == options.length means no match. Example: "q@@A,
                // B@@a,c@@42" matches A to a, finds no option for B, sets flag and adds id 42. An
                // empty answer part splits to one empty string, which is flagged unless some
                // option is blank.
                for (int j = 0;
                     j < attempt.length; j++) {
                    String answer = attempt[j].trim();
                    int k = 0;
                    while (k < options.length
                            && !options[k].trim()
                                    .equalsIgnoreCase(answer)) {
                        k++;
                    }
                    if (k == options.length) {
                        flag = 1;
                    }
                }

                // Each entry adds its id at most once, however many of its answers failed, since
                // the flag is checked after the inner loop.
                if (flag != 0) {
                    incorrectIds.add(id);
                }
            }

            if (incorrectIds.size() < 1) {
                showEdubankButton.setVisibility(
                        View.INVISIBLE);
            }

            showEdubankButton.setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // With the "staples" extra true, the category given by "subcatId" is
                            // reset before saving; a missing subcatId passes -1.
                            if (getIntent()
                                    .getBooleanExtra(
                                            "staples",
                                            false)) {
                                DataManager.getInstance()
                                        .resetCategory(
                                                getIntent()
                                                        .getIntExtra(
                                                                "subcatId",
                                                                -1));
                            }

                            // Saving happens on the click before the dialog appears; hiding the
                            // button right after keeps this screen from saving the same scorecard
                            // again.
                            saveScorecard(incorrectIds,
                                    details.size(),
                                    details.size() -
                                            incorrectIds.size());

                            showEdubankButton.setVisibility(
                                    View.INVISIBLE);

                            AlertDialog.Builder builder =
                                    new AlertDialog.Builder(
                                            MultiQuizScoreActivity.this);

                            builder.setCancelable(false);

                            // A plain TextView is used as the custom title so its background,
                            // padding, centring and white 20sp text can be set directly.
                            TextView title =
                                    new TextView(
                                            MultiQuizScoreActivity.this);
                            title.setText(StringIds.edubankDialogTitle);
                            title.setBackgroundColor(
                                    getResources().getColor(
                                            ColorRes.dialogTitleBackground));
                            title.setPadding(10, 10, 10, 10);
                            title.setGravity(
                                    Gravity.CENTER);
                            title.setTextColor(Color.WHITE);
                            title.setTextSize(20f);

                            builder.setCustomTitle(title);
                            builder.setMessage(StringIds.edubankDialogMessage);
                            builder.setInverseBackgroundForced(true);

                            builder.setNegativeButton(
                                    "OK",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    });

                            builder.setPositiveButton(
                                    "Show Edubank",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                            // GameConfig.mode is set to 2 before StaplesActivity
                                            // starts, and this screen is finished so back does not
                                            // return to the scorecard.
                                            GameConfig.mode = 2;
                                            Intent intent =
                                                    new Intent(
                                                            MultiQuizScoreActivity.this,
                                                            StaplesActivity.class);
                                            intent.putExtra(
                                                    "fromPage",
                                                    "Multi Quiz Scorecard");
                                            startActivity(intent);
                                            finish();
                                        }
                                    });

                            // The message view exists only once the dialog is shown, so show()
                            // comes before findViewById(android.R.id.message); the second show()
                            // call targets the already visible dialog.
                            Dialog dialog = builder.show();
                            TextView messageText =
                                    (TextView) dialog
                                            .findViewById(
                                                    android.R.id.message);
                            messageText.setGravity(
                                    Gravity.CENTER);
                            dialog.show();
                        }
                    });

            // Play again is offered only when more than one detail entry exists; with zero or one
            // entries it is removed from the layout.
            if (details.size() <= 1) {
                playAgainButton.setVisibility(View.GONE);
            }

            playAgainButton.setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The button is disabled for 1000 ms so rapid taps cannot start two
                            // quiz activities.
                            playAgainButton.setEnabled(false);
                            new Handler().postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            playAgainButton.setEnabled(true);
                                        }
                                    }, 1000);

                            try {
                                AnalyticsHelper
                                        .getInstance(
                                                MultiQuizScoreActivity.this)
                                        .logCustomEvent(
                                                "Play Again Multi Quiz Score");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The new quiz receives the same quizId list, question count (default
                            // 1), staples flag, subcatId (default -1) and sound flag found in this
                            // screen's intent, so the rerun uses the same settings.
                            Intent playAgainIntent =
                                    new Intent(
                                            MultiQuizScoreActivity.this,
                                            MultilpeQuizActivity.class);

                            playAgainIntent.putIntegerArrayListExtra(
                                    "quizId",
                                    getIntent()
                                            .getIntegerArrayListExtra(
                                                    "quizId"));

                            playAgainIntent.putExtra(
                                    "number_of_qus",
                                    getIntent().getIntExtra(
                                            "number_of_qus", 1));

                            playAgainIntent.putExtra(
                                    "staples",
                                    getIntent()
                                            .getBooleanExtra(
                                                    "staples",
                                                    false));

                            playAgainIntent.putExtra(
                                    "subcatId",
                                    getIntent().getIntExtra(
                                            "subcatId",
                                            -1));

                            playAgainIntent.putExtra(
                                    "sound",
                                    getIntent().getBooleanExtra(
                                            "sound",
                                            false));

                            startActivity(playAgainIntent);

                            finish();
                        }
                    });
        }
    }

    @Override
    protected void onStart() {
        // The page event is logged before super.onStart(), and a failure is only printed so the
        // screen still starts.
        try {
            AnalyticsHelper
                    .getInstance(this)
                    .logCustomEvent(
                            "Multi Quiz Score Page");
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
