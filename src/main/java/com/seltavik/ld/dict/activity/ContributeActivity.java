/*
 * Builds a Contribution from the form fields when the user submits. It always queues the
 * contribution locally and uploads the whole queue only when online and signed in. The screen
 * shows a different toast for each case, then closes either way. If the app was not launched
 * through SplashActivity, the screen restarts the app instead of showing the form.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.services.SavePendingContributionToFirebase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.model.Contribution;
import app.notify.util.AnalyticsHelper;
import app.resources.ResourceIds;
import app.resources.ResourceIdsD;
import app.storage.AppUtils;
import app.storage.DataManager;
import databinding.ContributeBinding;
import resources.LayoutIds;

/**
 * Lets the user send a word the dictionary lacks ("wordName" fills the word), with its details.
 * The contribution is kept in User.db and sent to Firestore at once when the user is online and
 * signed in; otherwise it waits there until Home sends the pending ones.
 */
public class ContributeActivity extends ActionBarImplementation {

    private ContributeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppUtils.init runs before the launchState check, so restartApp below can rely on it.
        AppUtils.init();
        // A launchState of 0 means the app was not started through SplashActivity. The return
        // skips all layout and binding setup.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(ContributeActivity.this);
            this.finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_contribute);
        // The toolbar must be installed first, because the next call reads getSupportActionBar.
        setupActionBar(this, ResourceIds.toolbar);
        setupActionBar("Contribute", null, null, true);
        binding.wordInput.setText(getIntent().getStringExtra("wordName"));
        binding.submitButton.setOnClickListener(view -> onSubmitClicked());
        // A missing "fromPage" extra is concatenated as the text "null" in the event name.
        AnalyticsHelper.getInstance(this).logCustomEvent("Contribute Page " + getIntent().getStringExtra("fromPage"));
    }

    private void onSubmitClicked() {
        // Trimming makes whitespace-only input count as empty, which shows the alert and keeps the
        // screen open.
        String word = binding.wordInput.getText().toString().trim();
        if (word.length() == 0) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.empty_input_title)
                    .setMessage(R.string.empty_input_message)
                    .setPositiveButton("OK", null)
                    .show();
            return;
        }
        Contribution contribution = new Contribution();
        contribution.setTableName("dict_word");
        // Locale.ENGLISH keeps the timestamp in ASCII digits whatever the device language is.
        contribution.setDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        contribution.setAppName("GUIDE FOR TOEFL");
        contribution.setAppId("5");
        contribution.setWord(word);
        contribution.setWordTypeId(0);
        contribution.setMeaning(textOf(binding.meaningInput));
        contribution.setSynonym(textOf(binding.synonymInput));
        contribution.setAntonym(textOf(binding.antonymInput));
        contribution.setUsage(textOf(binding.usageInput));
        contribution.setRhyming(textOf(binding.rhymingInput));
        contribution.setRoot(textOf(binding.rootInput));
        contribution.setUserName(AppUtils.getSignedInUser() != null ? AppUtils.getUserName() : "Guest");
        // The contribution is queued before any upload, so it stays pending if the upload does not
        // happen.
        DataManager.getInstance().addPendingContribution(contribution);
        if (AppUtils.isNetworkAvailable(this) && AppUtils.getSignedInUser() != null) {
            // The whole pending list is sent, including earlier contributions that were still
            // waiting.
            SavePendingContributionToFirebase.savePendingContributions(this, DataManager.getInstance().getPendingContributions(),
                    new Intent(this, SavePendingContributionToFirebase.class));
            AppUtils.showToast(this, getString(ResourceIdsD.contributionMessage), Toast.LENGTH_LONG);
        } else {
            AppUtils.showToast(this, getString(R.string.contribution_pending), Toast.LENGTH_LONG);
        }
        // The screen closes in both branches once the contribution is queued.
        finish();
    }

    /**
     * Trimmed like the word. An empty field gives an empty string.
     */
    private String textOf(EditText input) {
        return input.getText().toString().trim();
    }
}
