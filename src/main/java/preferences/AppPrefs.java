/*
 * Static accessors over one preferences file; every call fetches the file again. Each setter
 * writes a single key with apply(), which updates the in-memory values at once and saves to disk
 * in the background, so a getter called right after a setter sees the new value. Every getter
 * supplies a default for an absent key, so a fresh install reads false, 0, 9:00 and notifications
 * on. The class keeps no state and is used through its static methods.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The values the app keeps in its preferences file, "myPref".
 */
public abstract class AppPrefs {

    /**
     * MODE_PRIVATE limits the file to this app; every accessor goes through this method, so all
     * keys share one file name.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    /** Set by a purchase only. */
    public static boolean isPremium(Context context) {
        return prefs(context).getBoolean("ispremium", false);
    }

    /** Until this time (in ms) a watched rewarded video unlocks the premium terms. */
    public static long getTermsUnlockedTill(Context context) {
        // Defaults to 0, the epoch, which lies before any current time.
        return prefs(context).getLong("terms_unlocked_using_rewarded_video_till", 0);
    }

    /** Opened search results since the last interstitial ad. */
    public static int getTermClickCount(Context context) {
        return prefs(context).getInt("termClickCount", 0);
    }

    public static void setTermClickCount(Context context, int count) {
        // Stores whatever count is passed; nothing here increments or bounds it, so the caller
        // reads the count, adds to it and writes it back.
        prefs(context).edit().putInt("termClickCount", count).apply();
    }

    public static boolean hasPendingPurchase(Context context) {
        return prefs(context).getBoolean("is_purchase_pending", false);
    }

    public static void setPurchasePending(Context context, boolean pending) {
        prefs(context).edit().putBoolean("is_purchase_pending", pending).apply();
    }

    public static boolean isPurchaseSuccessful(Context context) {
        return prefs(context).getBoolean("is_purchase_successful", false);
    }

    public static void setPurchaseCompleted(Context context, boolean completed) {
        prefs(context).edit().putBoolean("is_purchase_completed", completed).apply();
    }

    public static void setInAppDetailsSynced(Context context, boolean synced) {
        prefs(context).edit().putBoolean("is_inapp_details_synced", synced).apply();
    }

    public static void setUserEmail(Context context, String email) {
        prefs(context).edit().putString("user_email", email).apply();
    }

    /**
     * The user's answer to the notification permission; the word of the day is scheduled only
     * while it allows notifications.
     */
    public static void setNotificationsAllowed(Context context, boolean allowed) {
        prefs(context).edit().putBoolean("wod_notification_enabled", allowed).apply();
    }

    /**
     * Reads the key that setNotificationsAllowed writes; with no stored answer it returns true, so
     * notifications count as allowed before the user has answered.
     */
    public static boolean isWordOfDayNotificationEnabled(Context context) {
        return prefs(context).getBoolean("wod_notification_enabled", true);
    }

    public static int getWordOfDayCounter(Context context) {
        return prefs(context).getInt("wod_counter", 0);
    }

    public static void setWordOfDayCounter(Context context, int counter) {
        prefs(context).edit().putInt("wod_counter", counter).apply();
    }

    /** The time of day the word of the day arrives: 9:00 unless set otherwise. */
    public static int getWordOfDayHour(Context context) {
        return prefs(context).getInt("wod_hour", 9);
    }

    public static int getWordOfDayMinute(Context context) {
        // Defaults to 0; neither this getter nor the hour getter checks the range of a stored
        // value.
        return prefs(context).getInt("wod_minute", 0);
    }

    public static boolean isWordOfDayTimeChanged(Context context) {
        // Stored under its own key, apart from the hour and minute, and changed only through its
        // own setter.
        return prefs(context).getBoolean("wod_time_changed", false);
    }

    public static void setWordOfDayTimeChanged(Context context, boolean changed) {
        prefs(context).edit().putBoolean("wod_time_changed", changed).apply();
    }

    /** Openings of the grid screen since the rating was last asked for. */
    public static int getLaunchCount(Context context) {
        return prefs(context).getInt("launch_count", 0);
    }

    public static void setLaunchCount(Context context, int count) {
        prefs(context).edit().putInt("launch_count", count).apply();
    }

    public static boolean isRatingDone(Context context) {
        return prefs(context).getBoolean("is_rating_done", false);
    }

    /**
     * Takes no flag and always writes true; no method here writes false, so once the flag is set
     * it stays until the app data is cleared.
     */
    public static void setRatingDone(Context context) {
        prefs(context).edit().putBoolean("is_rating_done", true).apply();
    }
}
