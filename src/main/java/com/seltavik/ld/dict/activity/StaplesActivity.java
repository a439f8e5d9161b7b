/*
 * Sets up a page that, when created, can start a one-time Edubank sync with Firebase. The sync
 * starts only when the network is available, the user is signed in to Firebase, and
 * GlobalApplication.isEdubankSynced is still false. The service listener shows a progress overlay
 * when the sync starts and hides it when it completes or fails. On success it also sets the shared
 * synced flag and calls whatever SyncListener was given through setSyncListener. Each listener
 * callback posts its view work through runOnUiThread, so the views are updated on the UI thread
 * whichever thread the service calls from. After that, a Firebase sign-in dialog is offered once
 * per install to users who are not signed in.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.services.SyncEdubankWithFirebaseService;

import app.storage.AppUtils;

import game.GameConfig;

import listeners.EdubankSyncListener;
import listener.SyncListener;

import app.resources.AnimIds;
import resources.LayoutRes;
import app.resources.ResourceIds;

import app.notify.util.AnalyticsHelper;

public class StaplesActivity extends ActionBarImplementation {
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private Activity hostActivity;
    private RelativeLayout syncOverlay;

    /**
     * Callback registered from outside this class. It is called only after a successful sync and
     * on the UI thread, and while it is null nobody is notified.
     */
    private SyncListener syncListener;

    public SyncListener getSyncListener() {
        return this.syncListener;
    }

    public void setSyncListener(SyncListener listener) {
        this.syncListener = listener;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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
        StaplesActivity.this.overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
        this.setContentView(LayoutRes.activity_staples);
        showOptionsMenu = Boolean.FALSE;
        showSearch = Boolean.TRUE;
        prefs = this.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        this.hostActivity = this;

        syncOverlay = (RelativeLayout) this.findViewById(ResourceIds.rl_sync_progress);
        // The overlay stays hidden unless onSyncStarted makes it visible.
        syncOverlay.setVisibility(View.GONE);

        if (AppUtils.isNetworkAvailable(this, Boolean.FALSE, null)) {
            // isEdubankSynced is a static flag that only a successful sync sets, so a later
            // StaplesActivity in the same process skips the sync. A failed sync leaves it false,
            // and the next create tries again.
            if (prefs.getBoolean("is_firebase_login", false) && !GlobalApplication.isEdubankSynced) {
                SyncEdubankWithFirebaseService.startSync(this, new Intent(this, SyncEdubankWithFirebaseService.class), new EdubankSyncListener() {
                    @Override
                    public void onSyncComplete() {
                        System.out.println("Edubank sync Complete");
                        // The flag is set before the UI post, so an activity created in the
                        // meantime already sees the sync as done.
                        GlobalApplication.isEdubankSynced = true;
                        if (hostActivity != null) {
                            StaplesActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (syncOverlay != null) {
                                        syncOverlay.setVisibility(View.GONE);
                                    }
                                    if ((StaplesActivity.this.getSyncListener() != null) && (hostActivity != null)) {
                                        StaplesActivity.this.getSyncListener().onSync();

                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onSyncFailed() {
                        if (hostActivity != null) {
                            StaplesActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (syncOverlay != null) {
                                        syncOverlay.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onSyncStarted() {
                        System.out.println("Edubank sync start");
                        if (hostActivity != null) {
                            StaplesActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (syncOverlay != null) {
                                        syncOverlay.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                syncOverlay.setVisibility(View.GONE);
            }
        } else {
            syncOverlay.setVisibility(View.GONE);
        }
        // The prompt is skipped for signed-in users and after the first-time flag has been
        // cleared. The flag defaults to true, so the first visit by a user who is not signed in
        // shows the dialog and then writes false.
        if (prefs.getBoolean("is_firebase_login", false) || !prefs.getBoolean("firebase_signin_first_time_ask_on_edu_page", true)) {
            return;
        }
        showFirebaseSignInDialog(true);
        prefsEditor.putBoolean("firebase_signin_first_time_ask_on_edu_page", false).apply();
    }

    @Override
    protected void onStart() {
        try {
            // Mode 5 is logged as the revise page. Any other mode appends the "fromPage" extra,
            // which string concatenation turns into "null" when the extra is absent.
            if (GameConfig.mode == 5) {
                AnalyticsHelper.getInstance(this).logCustomEvent("Revise Page");
            } else
                AnalyticsHelper.getInstance(this).logCustomEvent("Staple Page " + getIntent().getStringExtra("fromPage"));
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
