/*
 * Turns the alarm's broadcast into one notification whose tap opens the home screen. It uses the
 * word-of-the-day poster and its channel.
 */
package com.seltavik.ld.dict.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.HomeActivity;

/**
 * The alarm of DialogAlarmScheduler, set when the notification dialog is answered with a grant:
 * posts a notification, on the word-of-the-day channel, that daily words will come; it opens
 * the home screen.
 */
public class DialogNotificationReceiver extends BroadcastReceiver {

    /**
     * Differs from the word of the day's id, so neither notification nor its pending intent
     * replaces the other.
     */
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent home = new Intent(context, HomeActivity.class);
        // NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TOP reuses a
        // running home screen by closing the activities above it.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        WordOfTheDayWorkManager.post(context, NOTIFICATION_ID, home, context.getString(R.string.dialog_notification_text));
    }
}
