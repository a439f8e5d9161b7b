/*
 * Static helpers that the screens share, plus one shared instance that handles purchase records.
 * init and restartApp form the start guard: init clears SplashActivity.launchState when the
 * dictionary file is missing, and restartApp starts the app again from the splash screen. The
 * network check controls whether toasts are shown and whether pending contributions count as
 * sendable. Firebase Auth supplies the user's id and name. Restoring premium runs
 * fetchInAppDataFromBillingClient, which writes each Play purchase through DataManager and then
 * passes the list to saveSubscriptions, which sets the ispremium flag in the myPref preferences.
 */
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.services.SyncEdubankWithFirebaseService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.model.WordEntry;
import app.notify.util.AnalyticsHelper;
import app.notify.util.SubscriptionDetail;
import billing.BillingListener;
import billing.BillingManager;
import listeners.HoldListener;

/**
 * Helpers the screens share: the start guard, messages, the network check, text formatting and
 * the signed-in user.
 */
public class AppUtils {

    /** The in-app product that unlocks premium. */
    private static final String PREMIUM_SKU = "com.seltavik.ld.dict.premiumuser";

    /**
     * Created when the class loads and returned by getInstance, so every caller shares this one
     * object.
     */
    private static final AppUtils instance = new AppUtils();

    /** How long a tapped view stays held before its action runs. */
    private static final long HOLD_MILLIS = 300;

    /**
     * The first half of every screen's start guard. The start holds only while the dictionary
     * database it built is in place, so launchState goes back to 0 when the file is gone.
     */
    public static void init() {
        // An empty path counts the same as a missing file, so a first start with no stored path
        // also resets the launch state.
        String internalDbPath = GlobalApplication.preferences.getString("internalDbPath", "");
        if (internalDbPath.isEmpty() || !new File(internalDbPath, "ld_dictionary.db").exists()) {
            SplashActivity.launchState = 0;
        }
    }

    /**
     * The second half of the start guard: starts the app again from the splash screen. The
     * caller finishes itself.
     */
    public static void restartApp(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        // CLEAR_TOP removes any screens stacked above an existing splash screen in the task, so
        // the restart does not leave old screens behind it.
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
        // getActiveNetworkInfo returns null when there is no active network, and the null check
        // below treats that as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        boolean available = network != null && network.isConnected();
        if (!available && showMessage) {
            // The toast shows only when offline and asked for. Online, or with showMessage false,
            // the method only returns the result.
            showToast(context, message != null ? message : context.getString(R.string.no_internet_message), Toast.LENGTH_SHORT);
        }
        return available;
    }

    /**
     * Upper-cases the first letter of every word: "civil engineering" becomes "Civil Engineering".
     */
    public static String capitalize(String text) {
        // Only a space counts as a word break: "well-known term" becomes "Well-known Term". An
        // empty string skips the loop and comes back empty.
        StringBuilder result = new StringBuilder(text);
        for (int i = 0; i < result.length(); i++) {
            // The check of i == 0 comes first, so charAt(i - 1) is never read at index -1.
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
        // onHoldEnd runs on the view's message queue HOLD_MILLIS (300 ms) after onHoldStart, which
        // this method calls at once.
        view.postDelayed(listener::onHoldEnd, HOLD_MILLIS);
    }

    /**
     * A word left the Edubank: it leaves the signed-in user's stored Edubank too, and the Edubank
     * is synced with Firebase again on its next visit.
     */
    public static void syncFavoriteRemoval(int wordId) {
        SyncEdubankWithFirebaseService.removeWord(wordId);
        // Clearing the flag makes the next Edubank visit sync again; the removal alone does not
        // reach Firebase.
        GlobalApplication.isEdubankSynced = false;
    }

    /**
     * Tells the user that the word went into the Edubank.
     */
    public static void showWordAddedMessage(WordEntry word, String message) {
        showToast(GlobalApplication.getInstance(), word.getWord() + ": " + message, Toast.LENGTH_SHORT);
    }

    /**
     * Whether contributions saved while they could not be sent are waiting, and can be sent now.
     */
    public static boolean hasPendingContributions(Context context) {
        // The && returns false when offline without reading User.db. Online, the result is true
        // when at least one row waits in pending_contribution.
        return isNetworkAvailable(context) && !DataManager.getInstance().getPendingContributions().isEmpty();
    }

    /** Today, counted in days. */
    public static long getAppLaunchDays() {
        // Whole days since the Unix epoch, rounded down: 86,400,000 ms gives 1, and 86,399,999 ms
        // gives 0.
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
    }

    /** The day that comes the given number of days after today, counted as getAppLaunchDays. */
    public static long getDateAfterDays(int days, SharedPreferences prefs) {
        // Adds days to today's number: if today is day 19,000, then 7 gives 19,007. The prefs
        // argument is not read.
        return getAppLaunchDays() + days;
    }

    public static boolean needsRuntimePermissions() {
        // Runtime permissions start with API 23 (M); on older versions, permissions are granted at
        // install.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasPermission(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Draws the view, as it is laid out now, into a new bitmap.
     */
    public static Bitmap getBitmapFromView(View view) {
        // The view must already have a nonzero width and height, because Bitmap.createBitmap
        // rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-activity context, such as the application, start the browser screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void trackEvent(Context context, String event) {
        AnalyticsHelper.getInstance(context).logCustomEvent(event);
    }

    public static BillingManager getBillingManager(Context context) {
        // Each call builds a new BillingManager; nothing here keeps or reuses one.
        return new BillingManager(context);
    }

    /** For the purchase records, which UserDataRepository hands over with the context. */
    public static AppUtils getInstance(Context context) {
        // The context is not used; every call returns the same shared instance.
        return instance;
    }

    /**
     * Takes the user's purchase records (from Firebase or Play billing): premium is restored when
     * one of them is for the premium product.
     */
    public void saveSubscriptions(List<SubscriptionDetail> subscriptions, Context context) {
        // This method only ever sets the flag to true, so a list without the premium product, or
        // an empty list, leaves an earlier value as it was.
        for (SubscriptionDetail subscription : subscriptions) {
            // The SKU is compared without regard to case.
            if (PREMIUM_SKU.equalsIgnoreCase(subscription.getSku())) {
                context.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().putBoolean("ispremium", true).apply();
            }
        }
    }

    /**
     * Asks Play billing for the user's purchases, keeps them in User.db and restores premium from
     * them.
     */
    public void fetchInAppDataFromBillingClient(final Context context) {
        getBillingManager(context).connectBilling(new BillingListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                // If the result is not OK, or no list comes back, the method returns without
                // writing anything, and the stored purchases and premium flag stay as they were.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
                    return;
                }
                List<SubscriptionDetail> subscriptions = new ArrayList<>();
                for (Purchase purchase : purchases) {
                    // Only the first product of each purchase becomes its SKU. The purchase time
                    // (milliseconds) is stored as text, and the fifth field is left empty.
                    SubscriptionDetail subscription = new SubscriptionDetail(purchase.getOrderId(), purchase.getPurchaseToken(),
                            purchase.getProducts().get(0), "" + purchase.getPurchaseTime(), "", purchase.isAutoRenewing());
                    // Each record is written to User.db as it is built. insertSubscription
                    // replaces a row with the same order id, so fetching again does not pile up
                    // duplicates.
                    DataManager.getInstance().insertSubscription(subscription);
                    subscriptions.add(subscription);
                }
                // Runs once, after every purchase is stored, so premium is checked against the
                // whole list.
                saveSubscriptions(subscriptions, context);
            }

            @Override
            public void refreshBannerAds() {
            }
        });
    }

    /** The user signed in with Firebase, or null. */
    public static FirebaseUser getSignedInUser() {
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    public static String getUserId() {
        FirebaseUser user = getSignedInUser();
        // With no signed-in user the id is null, so callers must handle null.
        return user != null ? user.getUid() : null;
    }

    /** The signed-in user's name (the e-mail address when the account has no name), or null. */
    public static String getUserName() {
        FirebaseUser user = getSignedInUser();
        if (user == null) {
            return null;
        }
        // The display name wins when it is not null; otherwise the account's e-mail is returned,
        // and that may itself be null.
        return user.getDisplayName() != null ? user.getDisplayName() : user.getEmail();
    }
}
