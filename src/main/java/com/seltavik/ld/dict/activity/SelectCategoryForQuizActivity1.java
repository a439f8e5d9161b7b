/*
 * Hosts the quiz category picker and chooses its fragment from the QuizCat extra. Category 1 shows
 * the staple-list selection fragment with the quiz flag set. Category 0 shows the
 * table-of-contents fragment and makes the header open a second copy of this activity for category
 * 1. Any other value falls back to the table of contents with an empty action-bar title. The
 * single extra, defaulting to true, is passed to each fragment and picks the single- or multi-quiz
 * title.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.resources.AnimIds;
import resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ResourceIdsD;
import app.scramble.QuizSelectionFragment;
import app.scramble.QuizTocFragment;
import app.storage.AppUtils;

import com.seltavik.ld.dict.archit.SplashActivity;

import game.GameConfig;

public class SelectCategoryForQuizActivity1 extends ActionBarImplementation {
    private TextView titleText;
    private Fragment fragment;
    private FragmentTransaction transaction;

    /**
     * Read from the QuizCat extra with a default of 0; the -1 start value is replaced in onCreate.
     */
    private int quizCategory = -1;
    private boolean single = true;
    private Bundle arguments;
    private SharedPreferences prefs;

    @Override
    public void onBackPressed() {
        // Sets GameConfig.mode to 1 before leaving. The screen also finishes unless it was opened
        // for the staple list.
        GameConfig.mode = 1;
        super.onBackPressed();
        if (quizCategory != 1)
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init();
        // Without a launch through the splash flow, the app is restarted and this screen closes
        // before any fragment is added.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(SelectCategoryForQuizActivity1.this);
            this.finish();
            return;

        }
        overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
        setContentView(LayoutIds.activity_select_category_for_quiz1);
        setupActionBar(this, ResourceIds.container);
        prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        showSearch = showOptionsMenu = false;
        titleText = findViewById(ResourceIds.titleView);
        quizCategory = getIntent().getIntExtra("QuizCat", 0);
        single = getIntent().getBooleanExtra("single", true);
        // Stays empty for the default case, so the action-bar title is blank there.
        String title = "";

        switch (quizCategory) {
            case 0:
                title = single ? getString(ResourceIdsD.singleQuizTocTitle) : getString(ResourceIdsD.multiQuizTocTitle);
                titleText.setText("Table of Contents");
                // The header turns to the staple list: the same quiz over the user's saved lists.
                titleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(SelectCategoryForQuizActivity1.this, SelectCategoryForQuizActivity1.class)
                                .putExtra("QuizCat", 1).putExtra("single", single));
                    }
                });
                arguments = new Bundle();
                arguments.putBoolean("single", single);
                fragment = new QuizTocFragment();
                fragment.setArguments(arguments);
                transaction = getSupportFragmentManager().beginTransaction();
                // replace leaves a single fragment in the placeholder, even if onCreate runs
                // again.
                transaction.replace(ResourceIds.placeholder, fragment);
                transaction.commit();
                break;
            case 1:
                title = single ? getString(ResourceIdsD.singleQuizStaplesTitle) : getString(ResourceIdsD.multiQuizStaplesTitle);
                titleText.setText("Staple List");
                arguments = new Bundle();
                // Sets the quiz flag for QuizSelectionFragment.
                arguments.putBoolean("quiz", true);
                arguments.putBoolean("single", single);
                fragment = new QuizSelectionFragment();
                fragment.setArguments(arguments);
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(ResourceIds.placeholder, fragment);
                transaction.commit();
                break;
            default:
                titleText.setText("Table of Contents");
                arguments = new Bundle();
                arguments.putBoolean("single", single);
                fragment = new QuizTocFragment();
                fragment.setArguments(arguments);
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(ResourceIds.placeholder, fragment);
                transaction.commit();
        }
        // The title chosen in the switch is applied to the action bar only after the fragment is
        // committed.
        setupActionBar(title, null, null, true);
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
