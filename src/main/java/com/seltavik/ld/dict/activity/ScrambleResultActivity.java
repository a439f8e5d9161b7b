/*
 * Shows the outcome of a finished round. It reads the score, total time, word count, per-word
 * details, wrong count and sound flag from the intent. It compares the score with the stored top
 * scores to decide whether to show a badge and play a sound, saves the score, and fills the
 * summary views and a numbered detail list. The buttons switch between the result panel and a
 * top-three panel, open the premium screen, or replay the same game with its level and word count.
 * The GameConfig mode and type pick both the title and the activity that Play Again opens.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;

import compat.DrawableUtils;

import java.util.ArrayList;

import game.GameConfig;
import app.notify.util.AnalyticsHelper;
import app.notify.util.SoundPlayer;
import app.resources.DrawableRes;
import resources.LayoutIds;
import resources.RawIds;
import app.resources.ResourceIds;
import resources.StringIds;
import app.storage.AppUtils;
import app.storage.HighScoreDb;
import app.ui.NumberedTextAdapter;

public class ScrambleResultActivity extends ActionBarImplementation {

	private TextView scoreText, timeText, averageTimeText, wrongText, firstScoreText, secondScoreText, thirdScoreText;
	private float score = 0f, averageTime = 0f;
	private int totalTime = 0, wordCount = 0, wrongCount = 0;
	private ImageView badgeImage;
	private ListView detailList;
	/**
	 * Top scores come from HighScoreDb as a raw list whose elements are cast to Float wherever
	 * they are read. Indexes 0 to 2 fill the first, second and third rows.
	 */
	private ArrayList scores;
	private SharedPreferences prefs;

	private Button playAgainButton, showScoresButton, premiumButton, hideScoresButton;
	/**
	 * One string per word of the round, shown in order by the numbered adapter.
	 */
	private ArrayList details;
	private View premiumBanner;
	private LinearLayout scoresLayout, resultLayout, rowOneLayout, rowTwoLayout, rowThreeLayout;
	private RelativeLayout footerLayout;

	private SoundPlayer soundPlayer;
	private boolean soundOn;
	private Bundle extras;
	private RelativeLayout adLayout;
	private View adOverlay;
	private String modeTitle = "";

	/**
	 * modeTitle is also part of the analytics event sent on Play Again. In challenge mode a type
	 * other than 0 to 3 leaves modeTitle at its previous value. In normal mode any type other than
	 * 0, 1 or 2 gets the quiz title.
	 */
	public void updateTitle() {
		if (GameConfig.mode == 1) {
			if (GameConfig.type == 3)
				modeTitle = "Scramble Challenge";
			else if (GameConfig.type == 1)
				modeTitle = getText(StringIds.challengeGuessTitle).toString();
			else if (GameConfig.type == 0)
				modeTitle = getText(StringIds.challengeSynonymTitle).toString();
			else if (GameConfig.type == 2)
				modeTitle = getText(StringIds.challengeQuizTitle).toString();
		} else {

			if (GameConfig.type == 1)
				modeTitle = "Scramble";
			else if (GameConfig.type == 2)
				modeTitle = getText(StringIds.guessTitle).toString();
			else if (GameConfig.type == 0)
				modeTitle = getText(StringIds.synonymTitle).toString();
			else
				modeTitle = getText(StringIds.quizTitle).toString();
		}

		setupActionBar(modeTitle, null, null, true);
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

		// With launchState 0 the app restarts before any view is bound, so the listeners below are
		// never set.
		if (SplashActivity.launchState == 0) {
			AppUtils.restartApp(this);
			finish();
			return;
		}

		setContentView(LayoutIds.activityScrambleResult);
		showSearch = showOptionsMenu = false;

		extras = getIntent().getExtras();

		updateTitle();
		detailList = (ListView) findViewById(ResourceIds.detailList);
		scoreText = (TextView) findViewById(ResourceIds.scoreText);
		timeText = (TextView) findViewById(ResourceIds.timeText);
		averageTimeText = (TextView) findViewById(ResourceIds.averageTimeText);
		wrongText = (TextView) findViewById(ResourceIds.wrongText);
		playAgainButton = (Button) findViewById(ResourceIds.playAgainButton);
		showScoresButton = (Button) findViewById(ResourceIds.showScoresButton);

		premiumButton = (Button) findViewById(ResourceIds.premiumButton);

		hideScoresButton = (Button) findViewById(ResourceIds.hideScoresButton);
		badgeImage = (ImageView) findViewById(ResourceIds.badgeImage);
		scoresLayout = (LinearLayout) findViewById(ResourceIds.scoresLayout);
		resultLayout = (LinearLayout) findViewById(ResourceIds.resultLayout);

		firstScoreText = (TextView) findViewById(ResourceIds.firstScoreText);
		secondScoreText = (TextView) findViewById(ResourceIds.secondScoreText);
		thirdScoreText = (TextView) findViewById(ResourceIds.thirdScoreText);
		adLayout = (RelativeLayout) findViewById(ResourceIds.adLayout);
		// The ad area starts hidden. Its click handler hides it and the overlay only when the
		// network check passes.
		adLayout.setVisibility(View.GONE);

		premiumBanner = findViewById(ResourceIds.premiumBanner);
		adOverlay = findViewById(ResourceIds.adOverlay);
		footerLayout = (RelativeLayout) findViewById(ResourceIds.footerLayout);
		rowOneLayout = (LinearLayout) findViewById(ResourceIds.rowOneLayout);
		rowTwoLayout = (LinearLayout) findViewById(ResourceIds.rowTwoLayout);
		rowThreeLayout = (LinearLayout) findViewById(ResourceIds.rowThreeLayout);

			badgeImage.setImageDrawable(DrawableUtils.getDrawable(this, DrawableRes.badgeIcon));
			footerLayout.setBackground(DrawableUtils.getDrawable(this, DrawableRes.panelBackground));
			playAgainButton.setBackground(DrawableUtils.getDrawable(this, DrawableRes.buttonBackground));
			resultLayout.setBackground(DrawableUtils.getDrawable(this, DrawableRes.panelBackground));

		prefs = getSharedPreferences("myPref", 0);
		
		if (prefs.getBoolean("ispremium", false)) {
			premiumButton.setVisibility(View.GONE);
			premiumBanner.setVisibility(View.GONE);
		}
		setupActionBar(this, ResourceIds.toolbar);
		soundPlayer = new SoundPlayer(this);
		// The "sound" extra wins when present; otherwise the stored preference is used, and that
		// defaults to on.
		soundOn = prefs.getBoolean("sound", true);
		soundOn = getIntent().getBooleanExtra("sound", soundOn);

		score = getIntent().getFloatExtra("score", 0);
		totalTime = getIntent().getIntExtra("totaltime", 0);
		// The count arrives as "number_of_words" and is sent back out as "no_of_words" on replay.
		wordCount = getIntent().getIntExtra("number_of_words", 0);
		details = getIntent().getStringArrayListExtra("detail");

		// getting high scores
		scores = HighScoreDb.getInstance(this).getTopScores();

		// Top scores are read before this round is saved. With fewer than three entries, a badge
		// shows when the score is nonzero and differs from every stored entry. With three or more,
		// the score must exceed the entry at index 2. Example: entries 90, 80, 70 and score 75
		// gives a badge, while 70 does not. A screen recreated with the same round (after a
		// rotation, say) has saved and celebrated it already, and only shows the badge as it was.
		if (savedInstanceState != null) {
			badgeImage.setVisibility(savedInstanceState.getInt("badge", View.GONE));
		} else if (scores.size() == 0 && score != 0) {
			// indicates higher score
			badgeImage.setVisibility(View.VISIBLE);

			if (soundOn)
				soundPlayer.play(RawIds.highScoreSound);

		} else if (scores.size() == 1 && (Float) scores.get(0) != score && score != 0) {
			badgeImage.setVisibility(View.VISIBLE);

			if (soundOn)
				soundPlayer.play(RawIds.highScoreSound);

		} else if (scores.size() == 2 && (Float) scores.get(0) != score && (Float) scores.get(1) != score && score != 0) {
			badgeImage.setVisibility(View.VISIBLE);

			if (soundOn)
				soundPlayer.play(RawIds.highScoreSound);

		} else if (scores.size() > 2 && (Float) scores.get(2) < score) {
			badgeImage.setVisibility(View.VISIBLE);

			if (soundOn)
				soundPlayer.play(RawIds.highScoreSound);

		}

		// saving high score, once a round
		if (score != 0 && savedInstanceState == null)
			HighScoreDb.getInstance(this).saveScore(score);
		// The scores are read again after saving, so the top-three panel includes this round.
		scores = HighScoreDb.getInstance(this).getTopScores();

		// The score is shown rounded to a whole number, so 74.6 shows as 75.
		scoreText.setText("" + Math.round(score));

		timeText.setText(totalTime + " s");

		// The division is done in float. For example, 37 s over 5 words shows as 7.40 s. A word
		// count of 0 gives an infinite or NaN value rather than an exception. The format uses the
		// default locale, so the decimal separator can differ between devices.
		averageTime = (totalTime / (float) wordCount);
		averageTimeText.setText(String.format("%.02f", averageTime) + " s");

		// getInt returns 0 when the "wrong" key is absent.
		wrongCount = extras.getInt("wrong");
		wrongText.setText(String.valueOf(wrongCount));
		detailList.setAdapter(new NumberedTextAdapter(this, details));
		
		adLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(AppUtils.isNetworkAvailable(ScrambleResultActivity.this, true, null)) {
					adLayout.setVisibility(View.GONE);
					adOverlay.setVisibility(View.GONE);
				}
			}
		});
		
		premiumButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ScrambleResultActivity.this, PremiumActivity.class);
				intent.putExtra("title", "Quiz Premium");
				intent.putExtra("fromPage", "Scramble Result Page");
				startActivity(intent);
			
			}
		});

		playAgainButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The button is disabled for 1000 ms on the main thread so that a double tap does
				// not start two games.
				playAgainButton.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						playAgainButton.setEnabled(true);
					}
				}, 1000);

				try {
					AnalyticsHelper.getInstance(ScrambleResultActivity.this).logCustomEvent("Play Again " + modeTitle);
				} catch (Exception e) {
					e.printStackTrace();
				}

				Intent intent;
				
				// Challenge mode maps type 1 to guess and type 0 to synonym, and every other type,
				// 3 included, to scramble. Normal mode maps type 1 to scramble and type 0 to
				// synonym, and everything else to guess.
				if (GameConfig.mode == 1) {
					if (GameConfig.type == 3)
						intent = new Intent(ScrambleResultActivity.this, ScrambleGameActivity.class);
					else if (GameConfig.type == 1)
						intent = new Intent(ScrambleResultActivity.this, GuessGameActivity.class);
					else if (GameConfig.type == 0)
						intent = new Intent(ScrambleResultActivity.this, SynonymGameActivity.class);
					else
						intent = new Intent(ScrambleResultActivity.this, ScrambleGameActivity.class);
				} else {
					
					if (GameConfig.type == 1)
						intent = new Intent(ScrambleResultActivity.this, ScrambleGameActivity.class);
					else if (GameConfig.type == 0)
						intent = new Intent(ScrambleResultActivity.this, SynonymGameActivity.class);
					else
						intent = new Intent(ScrambleResultActivity.this, GuessGameActivity.class);
				}

				// The level is passed on from the incoming intent and defaults to 1. The sound
				// flag is passed too, so the next result screen keeps the same sound setting.
				intent.putExtra("level", getIntent().getIntExtra("level", 1));
				intent.putExtra("no_of_words", wordCount);
				intent.putExtra("sound", soundOn);
				startActivity(intent);
				finish();

			}
		});

		showScoresButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				resultLayout.setVisibility(View.INVISIBLE);
				scoresLayout.setVisibility(View.VISIBLE);

				// Only as many rows are filled as there are stored scores, and the rest are
				// blanked. With three or more stored scores only the first three are shown.
				switch (scores.size()) {
				case 0:
					firstScoreText.setText("");
					secondScoreText.setText("");
					thirdScoreText.setText("");
					break;

				case 1:
					firstScoreText.setText(String.valueOf(Math.round((Float) scores.get(0))));
					secondScoreText.setText("");
					thirdScoreText.setText("");
					break;

				case 2:
					firstScoreText.setText(String.valueOf(Math.round((Float) scores.get(0))));
					secondScoreText.setText(String.valueOf(Math.round((Float) scores.get(1))));
					thirdScoreText.setText("");
					break;

				default:
					firstScoreText.setText(String.valueOf(Math.round((Float) scores.get(0))));
					secondScoreText.setText(String.valueOf(Math.round((Float) scores.get(1))));
					thirdScoreText.setText(String.valueOf(Math.round((Float) scores.get(2))));
					break;
				}

			}
		});

		hideScoresButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				scoresLayout.setVisibility(View.INVISIBLE);
				resultLayout.setVisibility(View.VISIBLE);

			}
		});

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The badge visibility is saved so that a recreated screen restores it as it was.
		// Recomputing it would compare the score against the copy of itself that was already
		// saved.
		outState.putInt("badge", badgeImage.getVisibility());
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
