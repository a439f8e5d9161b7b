/*
 * Lists speaking topics read from DictionaryDatabase and opens SpeakingActivity for the tapped
 * topic, passing its name as "topicName". A tap stores the row index, may first show an
 * interstitial ad for non-premium users, and then calls launchSpeaking. launchSpeaking requests
 * the microphone and storage permissions if they are missing, and onRequestPermissionsResult calls
 * it again with the same stored index once the needed grants arrive.
 */
package com.seltavik.ld.dict.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.storage.AppUtils;
import app.storage.DictionaryDatabase;

import java.util.ArrayList;

import listeners.InterstitialCallback;

import app.resources.ResourceIds;
import resources.LayoutRes;
import resources.StringRes;

import app.notify.util.AnalyticsHelper;

public class SpeakingListActivity extends ActionBarImplementation {

    private ListView topicList;
    private ArrayList topicNames;
    /**
     * Index of the last tapped row. launchSpeaking reads it, and it may do so later from the
     * ad-closed callback or the permission result, so it must still point at the row the user
     * chose.
     */
    private int selectedIndex;
    private SharedPreferences prefs;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    private void launchSpeaking() {
        // On platforms with runtime permissions, both WRITE_EXTERNAL_STORAGE and RECORD_AUDIO must
        // already be granted. Otherwise three permissions are requested under code 10057 and the
        // launch waits for onRequestPermissionsResult.
        if (AppUtils.needsRuntimePermissions()) {
            if (!AppUtils.hasPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, SpeakingListActivity.this)
                    || !AppUtils.hasPermission(
                    Manifest.permission.RECORD_AUDIO, SpeakingListActivity.this)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        10057);
                return ;
            }
        }
        Intent speakingIntent = new Intent(this, SpeakingActivity.class);
        speakingIntent.putExtra("topicName", (String) topicNames.get(selectedIndex));
        startActivity(speakingIntent);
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
        setContentView(LayoutRes.activity_speaking_list);
        loadBannerAd(this,
                ResourceIds.banner_container);
        this.prefs = getSharedPreferences(
                "myPref", Context.MODE_PRIVATE);
        this.setupActionBar(
                getString(StringRes.title_speaking),
                null, null, true);
        showSearch = showOptionsMenu = Boolean.FALSE;

        this.topicList = ((ListView) findViewById(android.R.id.list));
        this.topicNames = DictionaryDatabase.getInstance().getTopicNames();

        ArrayAdapter adapter = new ArrayAdapter(this,LayoutRes.item_speaking_topic,topicNames);

        this.topicList.setAdapter(adapter);
        this.topicList
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView parent, View view, int position, long id) {
                        selectedIndex = position;
                        SharedPreferences.Editor editor = prefs.edit();
                        // The conditions short-circuit, so an ad is tried only for non-premium
                        // users whose counter has reached 2. If showInterstitialAd returns true,
                        // the counter resets to 0 and the launch happens in onAdClosed. In every
                        // other case the counter goes up by 1 and the launch happens at once. For
                        // example, taps with counter 0 and 1 launch directly, and the tap with
                        // counter 2 tries the ad; if the ad cannot show, the counter keeps rising
                        // and every later tap tries again.
                        if (!prefs.getBoolean("ispremium", false)
                                && prefs.getInt("for_quiz_interstitial_counter", 0) >= 2
                                && SpeakingListActivity.this.showInterstitialAd(new InterstitialCallback() {
                                    public void onAdClosed(boolean closed) {
                                        SpeakingListActivity.this.launchSpeaking();
                                    }
                                })) {
                            editor.putInt("for_quiz_interstitial_counter", 0);
                            editor.apply();
                        } else {
                            editor.putInt("for_quiz_interstitial_counter", prefs.getInt("for_quiz_interstitial_counter", 0) + 1);
                            editor.commit();
                            SpeakingListActivity.this.launchSpeaking();
                        }
                    }
                });
    }

    @Override
    public  void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode==10057) {
            // Only the first two results are checked, which are RECORD_AUDIO and
            // WRITE_EXTERNAL_STORAGE in the order they were requested; the READ_EXTERNAL_STORAGE
            // result does not affect the decision.
            if(grantResults.length>1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                launchSpeaking();
            } else {
                AppUtils.showToast(this,"We require your permission to run properly.", Toast.LENGTH_LONG);
            }
        }
    }

    @Override
    protected void onStart() {
        try {
            // A failure in analytics is printed and ignored, so the list still starts.
            AnalyticsHelper.getInstance(this).logCustomEvent("Speaking Topic List");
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
