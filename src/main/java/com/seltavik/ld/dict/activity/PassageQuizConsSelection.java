package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.resources.AnimIds;
import resources.LayoutIds;
import app.resources.ResourceIds;
import resources.StringIds;
import app.storage.AppUtils;

/**
 * Collects the settings for a passage quiz: the number of passages from a seek bar and a
 * difficulty from a radio group. It forwards both to PassageQuizConstructingActivity as
 * "noOfPassages" and "diffLevel", then closes. The seek bar starts from the "ques" value in
 * "myPref", the same key the question-count screen reads, or from 5. The difficulty title and text
 * views are hidden, and difficulty stays "easy" until another radio button is checked.
 */
public class PassageQuizConsSelection extends ActionBarImplementation implements SeekBar.OnSeekBarChangeListener {

    /**
     * Sent as-is if the radio group never reports a change; it is not read from whichever button
     * is initially checked.
     */
    private String difficulty = "easy";
    private SeekBar seekBar;
    private TextView selectedCount, numberOfPassage, selectedDifficultyTitle, selectedDifficultyTech,
            seekBarTitle;
    private Button startQuiz;
    private int quizCount = 5;
    private int savedQuesCount;
    private RadioGroup difficultySelector;
    private SharedPreferences prefs;

    private void startConstructing() {
        // Disabling the button keeps a second tap from starting another construct screen before
        // this one closes.
        startQuiz.setEnabled(false);
        Intent intent = new Intent(PassageQuizConsSelection.this, PassageQuizConstructingActivity.class);
        intent.putExtra("noOfPassages", quizCount);
        intent.putExtra("diffLevel", difficulty);
        startActivity(intent);
        // Closing this screen means going back from the construct screen skips the selection.
        finish();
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
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(PassageQuizConsSelection.this);
            finish();
            return;
        }
        overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
        setContentView(LayoutIds.activityPassageQuizConsSelection);
        setupActionBar(this, ResourceIds.toolbar);
        setupActionBar(getString(StringIds.passageSelectionTitle), null, null, true);
        showOptionsMenu = showSearch = false;

        seekBar = (SeekBar) findViewById(ResourceIds.passageSeekBar);
        startQuiz = (Button) findViewById(ResourceIds.startButton);
        numberOfPassage = (TextView) findViewById(ResourceIds.numberOfPassageText);
        selectedCount = (TextView) findViewById(ResourceIds.passageCountText);
        seekBarTitle = (TextView) findViewById(ResourceIds.seekBarTitleText);
        seekBarTitle.setText("Passages");
        selectedDifficultyTitle = (TextView) findViewById(ResourceIds.difficultyTitleText);
        selectedDifficultyTech = (TextView) findViewById(ResourceIds.difficultyText);
        // GONE removes these views from the layout entirely, so they take no space.
        selectedDifficultyTitle.setVisibility(View.GONE);
        selectedDifficultyTech.setVisibility(View.GONE);
        difficultySelector = (RadioGroup) findViewById(ResourceIds.difficultyGroup);
        prefs = getSharedPreferences("myPref", 0);
        numberOfPassage.setText(getResources().getString(StringIds.numberOfPassagesText));

        savedQuesCount = prefs.getInt("ques", 0);

        // A saved count of zero or less falls back to 5; otherwise the saved value is restored,
        // e.g. 8 sets the bar to 8 and the label to " 8  ".
        if (savedQuesCount <= 0) {
            seekBar.setProgress(5);
            selectedCount.setText(" 5  ");
            quizCount = 5;
        } else {
            seekBar.setProgress(savedQuesCount);
            selectedCount.setText(" " + savedQuesCount + "  ");
            quizCount = savedQuesCount;
        }

        // The listener is attached after the initial setProgress, so restoring the count does not
        // go through onProgressChanged.
        seekBar.setOnSeekBarChangeListener(this);

        difficultySelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // An id that matches none of the three buttons leaves the current difficulty
                // unchanged.
                if (checkedId == ResourceIds.easyButton) {
                    difficulty = "easy";
                } else if (checkedId == ResourceIds.mediumButton) {
                    difficulty = "medium";
                } else if (checkedId == ResourceIds.difficultButton) {
                    difficulty = "difficult";
                }

            }
        });

        startQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                startConstructing();
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {

        // A value of 0 is stored too, but it hides the start button, so zero passages cannot be
        // requested.
        quizCount = arg1;

        try {
            if (arg1 == 0) {
                startQuiz.setVisibility(View.INVISIBLE);
            } else {
                startQuiz.setVisibility(View.VISIBLE);
            }

            // After a move the label has no leading space, e.g. "7  ", unlike the format set in
            // onCreate.
            selectedCount.setText(quizCount + "  ");
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onStartTrackingTouch(SeekBar arg0) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar arg0) {
    }
}
