/*
 * Loads a subcategory's word rows from the local dictionary database and wraps them in a
 * WordGridAdapter once init has run. The rows come either from the premium-aware table query or
 * from the subcategory's staple word ids. When the user offers a value for a cell,
 * startContribution records the word, column and value and asks guests whether to sign in.
 * onContributeClicked then logs the click and sends a Contribution built from those fields to the
 * save service. init must run first, since every later step uses the activity it stores.
 */
package app.terms;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.activity.PotpurriTableActivity;
import com.seltavik.ld.dict.services.SaveContributionToFirebaseService;
import com.google.firebase.auth.FirebaseAuth;

import app.listeners.ContributionListener;
import app.listeners.SignInListener;
import app.model.Contribution;
import app.notify.util.AnalyticsHelper;
import preferences.AppPrefs;
import app.resources.ResourceIdsD;
import app.storage.AppUtils;
import app.storage.CategoryDb;
import app.storage.DictionaryDatabase;
import app.ui.WordGridAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * View model for the Potpurri table screen. It loads word rows for a subcategory or its staples,
 * builds the grid adapter and sends user contributions to the save service.
 */
public class PotpurriTableViewModel extends AndroidViewModel {

    /**
     * Kept for the life of the view model and used for dialogs, preferences, toasts and the
     * UI-thread posts made by the save listener.
     */
    private Activity activity;
    private SharedPreferences preferences;
    private ProgressDialog progressDialog;
    private SignInListener callback;
    /**
     * The -1 start value is always overwritten in init, which falls back to 0 when the extra is
     * missing.
     */
    private int subCatId = -1;
    private boolean staples = false;
    private String[][] wordRows;
    private WordGridAdapter adapter;
    private ActionBarImplementation actionBar;
    /**
     * Rebuilt on every contributeToFirebase call, so fields from an earlier contribution never
     * carry over.
     */
    private Contribution contribution;

    public PotpurriTableViewModel(Application application) {
        super(application);
    }

    /**
     * Runs at once for signed-in users and from the guest button in startContribution. Both paths
     * rely on the word, column and value that startContribution has just stored.
     */
    public void onContributeClicked() {
        try {
            // Analytics errors are caught and only printed, so a failed log never blocks the
            // contribution that follows.
            AnalyticsHelper.getInstance(activity).logSelectContent(
                    "user_action",
                    "Contribute clicked",
                    "from Potpurri");
        } catch (Exception e) {
            e.printStackTrace();
        }
        contributeToFirebase();
    }

    /**
     * Null until init finds at least one row.
     */
    public WordGridAdapter getAdapter() {
        return adapter;
    }

    /**
     * Call this before getAdapter or startContribution. The activity, callback and adapter stay
     * null until it runs.
     */
    public void init(Intent intent,
                     PotpurriTableActivity potpurriActivity,
                     SignInListener l) {
        activity = potpurriActivity;
        callback = l;
        // A missing "subcatId" extra gives 0, not the field's initial -1.
        subCatId = intent.getIntExtra("subcatId", 0);
        staples = intent.getBooleanExtra("staples", false);
        // The "ispremium" flag read below comes from this private "myPref" file.
        preferences = activity.getSharedPreferences("myPref", Activity.MODE_PRIVATE);
        // The final true makes the spinner indeterminate, showing no progress amount.
        progressDialog = ProgressDialog.show(
                activity,
                null,
                activity.getText(ResourceIdsD.loading), true);
        // The user can cancel with back but not by tapping outside. Cancelling finishes the
        // activity through the listener set below.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        // The non-staples path passes the stored premium flag to the query. The staples path looks
        // rows up by the staple ids of the subcategory.
        if(!staples) {
            boolean isPremium = preferences.getBoolean("ispremium", false);
            wordRows = DictionaryDatabase.getInstance().getEntityTable(subCatId, isPremium);
        } else
            wordRows = DictionaryDatabase.getInstance().getEntityTableFor(CategoryDb.getInstance().getCatWordIds(subCatId));
        // The dialog is dismissed and the adapter built only when rows exist. On null or empty
        // rows the spinner stays up, getAdapter returns null, and the user can only cancel, which
        // closes the screen.
        if (wordRows != null && wordRows.length > 0) {
            progressDialog.dismiss();
            setupAdapter();
        }
        // The listener is attached after the possible dismiss, and dismissing does not count as
        // cancelling, so a screen whose rows loaded stays open. The listener only fires when the
        // user backs out of a spinner that is still showing.
        progressDialog.setOnCancelListener(dialog -> {
            activity.finish();
        });
    }

    /**
     * These hold the latest contribution request until the guest dialog is answered. A second
     * startContribution call overwrites them before the first request is sent.
     */
    private String word;
    private String column;
    private String value;

    /**
     * These three values feed fillContributionFields, which calls equalsIgnoreCase on each of
     * them, so none may be null.
     */
    public void startContribution(String word, String column, String value) {
        this.word = word;
        this.column = column;
        this.value = value;

        // Signed-in users contribute at once. Everyone else chooses between signing in and
        // contributing as a guest.
        if (AppUtils.getSignedInUser() != null) {
            onContributeClicked();
        } else {
            // Both buttons close the dialog, but only the guest button goes on to send.
            AlertDialog.Builder d = new AlertDialog.Builder(activity);
            d.setMessage(ResourceIdsD.signInMessage).setTitle(ResourceIdsD.signInTitle)
                    .setPositiveButton(ResourceIdsD.signIn, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Sign-in is requested only when the connection check passes. The
                            // dialog closes either way, and this button never sends a contribution
                            // itself.
                            if (AppUtils.isNetworkAvailable(activity, true, null)) {
                                callback.requestSignIn(null, true);
                            }
                            dialog.dismiss();
                        }
                    }).setNegativeButton(ResourceIdsD.continueAsGuest, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    onContributeClicked();
                    dialog.dismiss();
                }
            });
            d.show();
        }
    }


    /**
     * Builds a fresh contribution from the stored search fields and hands it to the save service.
     * The outcome is shown as a toast on the UI thread.
     */
    private void contributeToFirebase() {
        contribution = new Contribution();
        fillContributionFields();
        // The guest label and the stored e-mail follow FirebaseAuth's current user, not
        // AppUtils.getSignedInUser, which startContribution checks.
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        System.out.println("Contribute FireStore : contribute to fireStore");

        // Without a Firebase user, the contribution is labelled "Guest".
        if (firebaseAuth.getCurrentUser() != null) {
            contribution.setUserName(AppUtils.getUserName());
        } else
            contribution.setUserName("Guest");

        // Guests get a fixed placeholder e-mail in prefs in place of a real address.
        if(FirebaseAuth.getInstance().getCurrentUser() == null) {
            AppPrefs.setUserEmail(activity, "abcd");
        } else {
            AppPrefs.setUserEmail(activity, FirebaseAuth.getInstance().getCurrentUser().getEmail());

        }

        try {
            System.out.println("EduBank check : Home Activity : syncFavouriteCall");
            // The save service receives this intent together with the activity, the "Dictionary"
            // label, the listener below and the contribution.
            Intent intent = new Intent(activity, SaveContributionToFirebaseService.class);
            SaveContributionToFirebaseService.saveContribution(activity, "Dictionary", intent,
                    new ContributionListener() {
                        @Override
                        public void onStart() {
                            // Listener callbacks post their work with runOnUiThread, because
                            // toasts and other UI work must run on the main thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    System.out.println("Progress check : syncFavouriteCall clicked : Start : Visibility : visible");
                                }
                            });

                        }

                        @Override
                        public void onFailed() {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Failure and completion show the same message.
                                    AppUtils.showToast(
                                            activity,
                                            activity.getString(ResourceIdsD.contributionMessage),
                                            Toast.LENGTH_LONG);
                                    System.out.println("Progress check : syncFavouriteCall clicked : Failed : Visibility : Gone");
                                }
                            });
                        }

                        @Override
                        public void onComplete() {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AppUtils.showToast(activity,
                                            activity.getString(ResourceIdsD.contributionMessage), Toast.LENGTH_LONG);
                                    System.out.println("word des and name onContributeComplete");
                                    System.out.println("Progress check : syncFavouriteCall clicked : Complete : Visibility : Gone");
                                }
                            });

                        }
                    }, contribution);
        } catch (Exception e) {
            // An exception while starting the save is only printed, and this path shows no toast.
            e.printStackTrace();
            System.out.println("Progress check : syncFavouriteCall clicked : Catch : Visibility : Gone");
        }
    }

    /**
     * Sets fixed metadata, then at most one content field chosen by column, matched
     * case-insensitively. An empty value leaves every content field unset.
     */
    private void fillContributionFields() {
        // The English locale keeps the digits ASCII whatever the device locale is. The pattern
        // uses the 24-hour clock.
        String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        System.out.println(" Auto complete : Table Name : " + "dict_word");
        // This metadata is the same for every contribution: table "dict_word", app id "5", the
        // fixed app name and the current time.
        contribution.setTableName("dict_word");
        System.out.println(" Auto complete : Date Time : " + dateTime);
        contribution.setDateTime(dateTime);
        System.out.println(" Auto complete : App Name : GUIDE FOR TOEFL");
        contribution.setAppName("GUIDE FOR TOEFL");
        System.out.println(" Auto complete : App Id : 5");
        contribution.setAppId("5");
        // An empty word is left unset.
        if (!word.equalsIgnoreCase(""))
            contribution.setWord(word);
        // Each content check needs both a matching column and a non-empty value. For example,
        // column "Synonym" with value "big" sets only the synonym, while "meaning" with "" sets
        // nothing.
        if (column.equalsIgnoreCase("meaning") && !value.equalsIgnoreCase(""))
            contribution.setMeaning(value);
        // The word type is always 0 here.
        contribution.setWordTypeId(0); // word type id
        if (column.equalsIgnoreCase("synonym") && !value.equalsIgnoreCase(""))
            contribution.setSynonym(value);
        if (column.equalsIgnoreCase("antonym") && !value.equalsIgnoreCase(""))
            contribution.setAntonym(value);
        if (column.equalsIgnoreCase("root") && !value.equalsIgnoreCase(""))
            contribution.setRoot(value);
        if (column.equalsIgnoreCase("usage") && !value.equalsIgnoreCase(""))
            contribution.setUsage(value);
        if (column.equalsIgnoreCase("rhyming") && !value.equalsIgnoreCase(""))
            contribution.setRhyming(value);

    }

    /**
     * Besides the rows and the activity, the adapter receives this view model.
     */
    private void setupAdapter() {
        adapter = new WordGridAdapter(activity, wordRows, this);
    }
}
