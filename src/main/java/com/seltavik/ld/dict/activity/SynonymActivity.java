/*
 * Lets the user pick a word count on a seek bar before a synonym or scramble quiz starts. The bar
 * begins at the count saved under "ques", or at 5 if none is saved, and onProgressChanged keeps
 * wordCount, the label and the start button's visibility in step with it. Tapping start hands
 * wordCount to the game screen and closes this one.
 */
package com.seltavik.ld.dict.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.storage.AppUtils;

import game.GameConfig;

import app.resources.AnimIds;
import resources.LayoutRes;
import app.resources.ResourceIds;
import resources.StringRes;

/**
 * Picks how many words to play and passes that count to SynonymGameActivity as "no_of_words". The
 * title and visible controls depend on GameConfig.mode.
 */
public class SynonymActivity extends ActionBarImplementation implements SeekBar.OnSeekBarChangeListener {

    private int wordCount = 5;
    private TextView wordCountLabel;
    private Button startButton;
    private SeekBar wordCountBar;
    private SharedPreferences prefs;

    private void startGame() {
        // Disabling the button stops a second tap from launching a second game before finish takes
        // effect.
        this.startButton.setEnabled(false);
        Intent synIntent = new Intent(this, SynonymGameActivity.class);
        synIntent.putExtra("no_of_words", this.wordCount);
        this.startActivity(synIntent);
        this.finish();
    }

    private void onStartClicked(View v) {
        this.startGame();
    }

    private TextView titleText;
    private int savedWordCount;

    /**
     * Only mode 1 changes anything here: it sets the heading and hides the count controls. Other
     * modes keep the layout as inflated, and repeating the call does no harm.
     */
    public void applyModeLayout() {
        if (GameConfig.mode == 1) {
            titleText.setText(StringRes.synonym_quiz_heading);
            wordCountBar.setVisibility(View.INVISIBLE);
            findViewById(ResourceIds.layout_word_count).setVisibility(View.INVISIBLE);
            return;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init();
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            this.finish();
            return;
        }
        SynonymActivity.this.overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
        setContentView(LayoutRes.activity_synonym);
        loadBannerAd(this, ResourceIds.banner_container);
        // Mode 1 gets the synonym quiz title, and every other mode gets the scramble quiz title.
        setupActionBar(GameConfig.mode == 1 ? getResources().getString(StringRes.title_synonym_quiz) : getResources().getString(StringRes.title_scramble_quiz), null, null, true);
        showSearch = showOptionsMenu = Boolean.FALSE;
        titleText = findViewById(ResourceIds.tv_synonym_title);
        wordCountBar = findViewById(ResourceIds.sb_word_count);
        applyModeLayout();

        startButton = this.findViewById(ResourceIds.btn_start);
        wordCountLabel = this.findViewById(ResourceIds.tv_word_count);

        prefs = this.getSharedPreferences("myPref", Context.MODE_PRIVATE);

        // Only a positive saved count is used; a missing or zero value falls back to 5. The
        // seek-bar listener is attached later in onCreate, so setProgress here triggers no
        // callback, which is why the label and wordCount are set by hand.
        savedWordCount = prefs.getInt("ques", 0);
        if (savedWordCount > 0) {
            wordCountBar.setProgress(savedWordCount);
            wordCountLabel.setText(" " + savedWordCount + "  ");
            wordCount = savedWordCount;
        } else {
            wordCountBar.setProgress(5);
            wordCountLabel.setText(" 5  ");
            wordCount = 5;
        }

        applyModeLayout();

        this.wordCountBar.setOnSeekBarChangeListener(this);
        this.startButton.setOnClickListener(v -> this.onStartClicked(v));
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int count, boolean fromUser) {
        // A count of 0 hides the start button, so a game with no words cannot be launched; any
        // positive count shows the button again.
        this.wordCount = count;
        try {
            if (count == 0) {
                startButton.setVisibility(View.INVISIBLE);
            } else {
                startButton.setVisibility(View.VISIBLE);
            }
            this.wordCountLabel.setText(this.wordCount + "  ");
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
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
