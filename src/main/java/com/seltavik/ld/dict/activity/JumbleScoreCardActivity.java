/*
 * Shows the jumble quiz results and offers a retry. onCreate reads the sentences, answer statuses
 * and user answers passed by JumbleQuizActivity and hands all three to ResultListAdapter for the
 * list, hiding the footer and the extra button. The retry button starts a new quiz with the stored
 * question count and the incoming sound flag, then finishes this screen.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.storage.AppUtils;

import resources.Ids;
import resources.Layouts;

import app.ui.ResultListAdapter;

import app.notify.util.AnalyticsHelper;

import java.util.ArrayList;

public class JumbleScoreCardActivity extends ActionBarImplementation {
   private ArrayList sentences;
    private ListView resultList;
    private ResultListAdapter resultAdapter;
    private ArrayList answerStatuses, userAnswers;
    private RelativeLayout footerLayout;
    private Button retryButton, extraButton;
    private SharedPreferences prefs;
    private String title = " Jumble Scorecard";
    /**
     * Read from the "noofques" extra (default 1) and sent back as "noOfQues" on retry; the key's
     * letter case differs between the two screens.
     */
    private int questionCount = 0;
    private int unusedCount = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init();
        // With launchState 0 the app is restarted and this screen closed before any layout is set.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
        } else
            {
            setContentView(Layouts.jumble_scorecard);
            setupActionBar(title, null, null, true);

                showSearch = showOptionsMenu = Boolean.FALSE;


            prefs = getSharedPreferences("myPref", MODE_PRIVATE);
            setupActionBar(this, Ids.root_layout);
            resultList = (ListView) findViewById(Ids.result_list);
            retryButton = (Button) findViewById(Ids.retry_button);
            extraButton = (Button) findViewById(Ids.extra_button);
            extraButton.setVisibility(View.GONE);
            footerLayout = (RelativeLayout) findViewById(Ids.footer_layout);
            footerLayout.setVisibility(View.GONE);
            sentences = getIntent().getStringArrayListExtra("sentences");
            answerStatuses = getIntent().getStringArrayListExtra("answerstatus");
            userAnswers = getIntent().getStringArrayListExtra("answers");
            questionCount = getIntent().getIntExtra("noofques", 1);
            resultAdapter = new ResultListAdapter(this, sentences, answerStatuses, userAnswers);
            resultList.setAdapter(resultAdapter);
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry stays disabled for one second, so a quick second tap does nothing.
                    retryButton.setEnabled(false);
                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            retryButton.setEnabled(true);
                        }
                    }, 1000L);
                    Intent intent = new Intent(JumbleScoreCardActivity.this, JumbleQuizActivity.class);
                    intent.putExtra("noOfQues", questionCount);
                    // The sound flag comes from this screen's own intent (default false), so the
                    // quiz's setting carries over to the retry.
                    intent.putExtra("sound", getIntent().getBooleanExtra("sound", false));
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    @Override
    protected void onStart() {
        try {
            // Analytics errors are caught and printed, so they cannot block onStart.
            AnalyticsHelper.getInstance(this).logCustomEvent("Jumble Score Page");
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
