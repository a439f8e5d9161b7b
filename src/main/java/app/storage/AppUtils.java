package app.storage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.notify.util.AnalyticsHelper;
import billing.BillingManager;
import listeners.HoldListener;

/**
 * Helpers the screens share: the start guard, messages, the network check, text formatting and
 * the signed-in user.
 */
public abstract class AppUtils {

    /** How long a tapped view stays held before its action runs. */
    private static final long HOLD_MILLIS = 300;

    /**
     * The first half of every screen's start guard. The start holds only while the dictionary
     * database it built is in place, so launchState goes back to 0 when the file is gone.
     */
    public static void init() {
        String internalDbPath = GlobalApplication.preferences.getString("internalDbPath", "");
        if (!new File(internalDbPath, "ld_dictionary.db").exists()) {
            SplashActivity.launchState = 0;
        }
    }

    /**
     * The second half of the start guard: starts the app again from the splash screen. The
     * caller finishes itself.
     */
    public static void restartApp(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkAvailable(context, false, null);
    }

    /**
     * With showMessage, a missing connection is also told to the user: the message given, or
     * "No internet connection" when it is null.
     */
    public static boolean isNetworkAvailable(Context context, boolean showMessage, String message) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        boolean available = network != null && network.isConnected();
        if (!available && showMessage) {
            showToast(context, message != null ? message : context.getString(R.string.no_internet_message), Toast.LENGTH_SHORT);
        }
        return available;
    }

    /**
     * Upper-cases the first letter of every word: "civil engineering" becomes "Civil Engineering".
     */
    public static String capitalize(String text) {
        StringBuilder result = new StringBuilder(text);
        for (int i = 0; i < result.length(); i++) {
            if (i == 0 || result.charAt(i - 1) == ' ') {
                result.setCharAt(i, Character.toUpperCase(result.charAt(i)));
            }
        }
        return result.toString();
    }

    /**
     * Holds the view for a moment: the listener hears the start now and the end once the hold is
     * over, so the view's action runs once per tap.
     */
    public static void attachHoldListener(View view, HoldListener listener) {
        listener.onHoldStart();
        view.postDelayed(listener::onHoldEnd, HOLD_MILLIS);
    }

    /**
     * A word left the Edubank: the Edubank is synced with Firebase again on its next visit.
     */
    public static void syncFavoriteRemoval(int wordId) {
        GlobalApplication.isEdubankSynced = false;
    }

    /** Today, counted in days. */
    public static long getAppLaunchDays() {
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
    }

    /** The day that comes the given number of days after today, counted as getAppLaunchDays. */
    public static long getDateAfterDays(int days, SharedPreferences prefs) {
        return getAppLaunchDays() + days;
    }

    public static boolean needsRuntimePermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasPermission(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Draws the view, as it is laid out now, into a new bitmap.
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void trackEvent(Context context, String event) {
        AnalyticsHelper.getInstance(context).logCustomEvent(event);
    }

    public static BillingManager getBillingManager(Context context) {
        return new BillingManager(context);
    }

    /** The user signed in with Firebase, or null. */
    public static FirebaseUser getSignedInUser() {
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    public static String getUserId() {
        FirebaseUser user = getSignedInUser();
        return user != null ? user.getUid() : null;
    }

    /** The signed-in user's name (the e-mail address when the account has no name), or null. */
    public static String getUserName() {
        FirebaseUser user = getSignedInUser();
        if (user == null) {
            return null;
        }
        return user.getDisplayName() != null ? user.getDisplayName() : user.getEmail();
    }
}
