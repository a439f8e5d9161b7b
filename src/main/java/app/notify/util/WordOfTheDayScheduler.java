/*
 * Schedules the word-of-the-day worker as a one-time WorkManager request tagged notification_wod.
 * Calling reschedule arms the next request. Each scheduling first cancels all work with that tag,
 * so at most one request is pending, and nothing is enqueued while the notification is disabled.
 * After the user changes the time, the delay runs to the next occurrence of the chosen hour and
 * minute. Otherwise it is one day plus or minus five seconds, alternating through a persisted
 * counter.
 */
package app.notify.util;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.seltavik.ld.dict.util.WordOfTheDayWorkManager;

import preferences.AppPrefs;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class WordOfTheDayScheduler
{

    private final Context context;
    /**
     * Set when a time change is consumed. It stays set for the rest of this object's life, so
     * every later scheduleWork on the same object uses the clock-based delay.
     */
    private boolean justReset;

    public WordOfTheDayScheduler(Context context)
    {
        this.context = context;
    }

    private int alternateOffsetSeconds()
    {
        // Each call increments the persisted counter before reading it. For example, 3 becomes 4
        // and returns +5; 4 becomes 5 and returns -5.
        AppPrefs.setWordOfDayCounter(context, AppPrefs.getWordOfDayCounter(context) + 1);
        return AppPrefs.getWordOfDayCounter(context) % 2 == 0 ? 5 : -5;
    }

    // One day, shifted by a few seconds
    private long repeatIntervalMillis()
    {
        // 60 × 1440 × 1000 = 86,400,000 ms, one day. With the offset this gives 86,405,000 or
        // 86,395,000 ms.
        return 60 * 1440L * 1000L + alternateOffsetSeconds() * 1000L;
    }

    private void scheduleWork()
    {
        WorkManager workManager = WorkManager.getInstance(context);
        // Cancelling by tag first means a new request replaces any earlier one instead of being
        // added alongside it.
        workManager.cancelAllWorkByTag("notification_wod");
        if (AppPrefs.isWordOfDayNotificationEnabled(context))
        {
            // The repeat branch calls repeatIntervalMillis, which advances the persisted counter
            // each time work is scheduled.
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(WordOfTheDayWorkManager.class)
                    .setInitialDelay(justReset ? millisUntilNextTrigger() : repeatIntervalMillis(), TimeUnit.MILLISECONDS)
                    .addTag("notification_wod")
                    .build();
            workManager.enqueue(request);
        }
    }

    private long millisUntilNextTrigger()
    {
        Calendar schedule = Calendar.getInstance();
        schedule.setTime(new Date(System.currentTimeMillis()));
        schedule.set(Calendar.HOUR_OF_DAY, AppPrefs.getWordOfDayHour(context));
        schedule.set(Calendar.MINUTE, AppPrefs.getWordOfDayMinute(context));
        // Milliseconds are not cleared, so the target keeps the current millisecond fraction.
        schedule.set(Calendar.SECOND, 0);

        // If today's target time has passed, tomorrow's is used. For example, at 21:00 with a
        // target of 08:30, the delay is about 11.5 hours.
        if (System.currentTimeMillis() > schedule.getTimeInMillis())
        {
            // Calendar.add carries over month and year ends.
            schedule.add(Calendar.DATE, 1);
        }

        long delay = schedule.getTimeInMillis() - System.currentTimeMillis();

        System.out.println(
                "Date: " + schedule.getTime() + " -- " + schedule.getTimeInMillis()
                        + "--" + System
                        .currentTimeMillis() + " diff " + delay);
        return delay;
    }

    public void reschedule()
    {
        if (AppPrefs.isWordOfDayTimeChanged(context))
        {
            justReset = true;
            // The preference is cleared here, so a time change is acted on only once across
            // objects.
            AppPrefs.setWordOfDayTimeChanged(context, false);
        }
        scheduleWork();
    }
}
