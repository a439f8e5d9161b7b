/*
 * Runs as a WorkManager job. It picks one id from the dictionary's entity list by the app-launch
 * day count and posts a notification that names that word and opens the home screen with its id.
 * It then asks WordOfTheDayScheduler to set up the next run. DialogNotificationReceiver also uses
 * post, so both notifications share one channel.
 */
package com.seltavik.ld.dict.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.HomeActivity;

import java.util.ArrayList;

import app.notify.util.WordOfTheDayScheduler;
import app.storage.AppUtils;
import app.storage.DictionaryDatabase;

/**
 * The word of the day: posts a notification with one of the free words (a different one each
 * day) that opens the home screen on that word ("fromWOD", "wordsid"), then schedules the next
 * day's notification.
 */
public class WordOfTheDayWorkManager extends Worker {

    private static final String CHANNEL_ID = "word_of_the_day";
    private static final int NOTIFICATION_ID = 4101;

    public WordOfTheDayWorkManager(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        // With an empty list no notification is posted, but the next run is still scheduled and
        // the job reports success.
        ArrayList<Integer> wordIds = DictionaryDatabase.getInstance().getEntityIds(false);
        if (!wordIds.isEmpty()) {
            // The day count modulo the list size picks the index: with 10 ids and a day count of
            // 23, the index is 3.
            int wordId = wordIds.get((int) (AppUtils.getAppLaunchDays() % wordIds.size()));
            Intent intent = new Intent(context, HomeActivity.class);
            intent.putExtra("fromWOD", true);
            intent.putExtra("wordsid", wordId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            post(context, NOTIFICATION_ID, intent, context.getString(R.string.wod_notification_text,
                    DictionaryDatabase.getInstance().getEntityName(wordId)));
        }
        new WordOfTheDayScheduler(context).reschedule();
        return Result.success();
    }

    /** Posts a notification on the word-of-the-day channel whose tap starts this intent. */
    static void post(Context context, int id, Intent intent, String text) {
        // The notification id doubles as the request code, so each id keeps its own pending
        // intent. FLAG_UPDATE_CURRENT puts new extras, such as a new wordsid, into an existing
        // one. FLAG_IMMUTABLE is required from Android 12.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Channels exist only from Android 8. Creating one that already exists leaves its settings
        // alone apart from name and description, so it is done on every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.wod_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.wod_channel_name))
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // Posting under the same id replaces the earlier notification with that id, so at most one
        // of each kind shows at a time.
        NotificationManagerCompat.from(context).notify(id, notification.build());
    }
}
