package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.ui.QuizAnswerAdapter;
import app.model.Passage;
import app.resources.AnimIds;
import app.resources.DrawableRes;
import resources.LayoutIds;
import resources.RawIds;
import app.resources.ResourceIds;
import resources.StringIds;
import app.storage.AppUtils;
import app.storage.DictionaryDatabase;
import app.notify.util.AnalyticsHelper;
import app.notify.util.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows every available passage in shuffled order, one at a time, with its questions listed below,
 * and closes after the last one. onCreate loads the passage ids for the premium flag, shuffles
 * them, copies them into quizPassageIds and sets remaining to the last index; advanceOrFinish then
 * calls loadPassage for the passage at that index. A Next click decrements remaining and disables
 * the button, and 500 ms later advanceQuestion cancels the timer and calls advanceOrFinish again,
 * which finishes once remaining is -1. Each load starts a Timer that reattaches the click
 * listener, and onDestroy cancels it.
 */
public class PassageQuizActivity extends ActionBarImplementation {

	/**
	 * The lists are raw ArrayLists, so each element is cast to int when it is read.
	 */
	private ArrayList passageIds;
	private ArrayList quizPassageIds;
	private int totalCount = 0;
	private int currentNumber = 0;
	private ListView wordOptionsList;
	private ArrayList passageOptions;
	private QuizAnswerAdapter adapter;
	private TextView passageText;
	private TextView passageTitle;
	private boolean isPremium = false;
	private Button nextButton;
	private Bundle savedState;
	private Timer timer;
	private SharedPreferences prefs;
	private boolean soundOn;
	private SoundPlayer soundPlayer;
	/**
	 * Index into quizPassageIds of the current passage. It counts down from size-1 to 0, and -1 means
	 * every passage has been shown.
	 */
	private int remaining;

	private void setNextClickListener() {
		nextButton.setOnClickListener(v -> PassageQuizActivity.this.onNextClicked(v));
	}

	private void advanceQuestion() {
		timer.cancel();
		advanceOrFinish();
	}

	private void onNextClicked(View v) {
		// Disabling the button for the 500 ms delay keeps a second tap from decrementing remaining
		// again before the next passage loads.
		nextButton.setEnabled(false);

		timer.cancel();
		remaining -= 1;

		// At 0 the final passage is about to be shown, so the button is relabelled "End"; the
		// click after that brings remaining to -1.
		if (remaining == 0) {
				nextButton.setText("End");
		}

		new Handler().postDelayed(() ->advanceQuestion(),500);

	}

	private void advanceOrFinish(){
		if (remaining == -1) {
			if (timer != null) {
				timer.cancel();
			}
			finish();
		} else {
			// An index of 0 or more loads a passage; a value below -1 only cancels the timer.
			if (remaining >= -1) {
				nextButton.setEnabled(true);
				loadPassage();
			} else {
				timer.cancel();
			}
		}
	}


	private void loadPassage() {

		// Turns the countdown index into a 1-based number, e.g. with 3 passages an index of 2
		// shows "Passage 1", 1 shows "Passage 2" and 0 shows "Passage 3".
		currentNumber = totalCount - remaining;

		passageTitle.setText("Passage ".concat(String.valueOf(currentNumber)));
		Passage entity = DictionaryDatabase.getInstance().getPassage(
				(int) quizPassageIds.get(remaining), isPremium);

		// When no passage is found, only a toast is shown, and the previous text and options stay
		// on screen.
		if (entity != null) {
			passageText.scrollTo(0, 0);
			passageText.setText(entity.getText());
			passageOptions = DictionaryDatabase.getInstance()
					.getPassageQuestions((int) quizPassageIds.get(remaining));
			adapter = new QuizAnswerAdapter(this, passageOptions);
			wordOptionsList.setAdapter(adapter);

		} else {
			Toast.makeText(this, "No quiz available for this word.",
					Toast.LENGTH_SHORT).show();
		}
		int delay = 500;
		// re-attaches the next button's click listener on the UI thread every second
		timer = new Timer();
		// The first run comes 500 ms after the load and later runs come every 1000 ms; until the
		// first run the button has no click listener on the first passage.
		timer.scheduleAtFixedRate(new TimerTask() {

			@Override
			public void run() {
				runOnUiThread(() -> setNextClickListener());
			}
		}, delay, delay * 2);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppUtils.init();
		if (SplashActivity.launchState == 0) {
			AppUtils.restartApp(PassageQuizActivity.this);
			finish();
			return;
		}
		overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
		setContentView(LayoutIds.activityPassageQuiz);
		setupActionBar(this, ResourceIds.toolbar);
		setupActionBar(getString(StringIds.passageQuizTitle), null, null, true);

		prefs = getSharedPreferences("myPref", 0);
		soundOn = prefs.getBoolean("sound", true);
		// A "sound" extra in the intent overrides the stored preference.
		soundOn = getIntent().getBooleanExtra("sound", soundOn);
		onBeforeLoad();

		passageText = (TextView) findViewById(ResourceIds.passageText);
		passageText.setMovementMethod(new ScrollingMovementMethod());
		passageTitle = (TextView) findViewById(ResourceIds.passageTitleText);
		nextButton = (Button) findViewById(ResourceIds.nextButton);

		wordOptionsList = (ListView) findViewById(ResourceIds.optionsList);

		nextButton
				.setBackground(AppCompatResources.getDrawable(this, DrawableRes.buttonBackground));

		savedState = new Bundle();

		soundPlayer = new SoundPlayer(this);

		isPremium = prefs.getBoolean("ispremium", false);
		passageIds = DictionaryDatabase.getInstance()
				.getPassageIds(isPremium);
		remaining = passageIds.size();
		Collections.shuffle(passageIds);
		if (passageIds.size() < remaining) {
			remaining = passageIds.size();
		}

		quizPassageIds = new ArrayList<>();

		// Copies every shuffled id, since remaining here still equals the full count.
		for (int i = 0; i < remaining; i++) {
			quizPassageIds.add((int) passageIds.get(i));
		}
		// totalCount keeps the passage count and remaining becomes the last index, e.g. 3 passages
		// give remaining 2; with no passages it becomes -1 and advanceOrFinish finishes at once,
		// where the null check on timer matters.
		totalCount = remaining;
		remaining--;

		advanceOrFinish();

		if (soundOn) {
			soundPlayer.play(RawIds.quizStartSound);
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		// The timer is still null when the screen closes before any passage has loaded.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}


	public void onBeforeLoad() {
	}

	@Override
	protected void onStart() {
		try {
			// The view is logged on every start, and a logging failure is printed and ignored.
			AnalyticsHelper.getInstance(this).logCustomEvent("Passage Quiz View");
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
