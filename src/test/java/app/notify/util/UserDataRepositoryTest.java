/*
 * Tests how Home, sign-in and the user's Firestore records work together. A purchase present at
 * start is uploaded under the signed-in user's document, and signing in saves a profile record and
 * marks the user premium. On resume, Home treats an account marked deleted as signed out but keeps
 * the sign-in when the account cannot be read. The signed-in user and
 * FirebaseFirestore.readFailure are static, shared across tests, and reset after each test.
 */
package app.notify.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.seltavik.ld.dict.AppStart;
import com.seltavik.ld.dict.activity.HomeActivity;
import com.seltavik.ld.dict.archit.SplashActivity;

import preferences.AppPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UserDataRepositoryTest {

    // From the launcher to Home, where the user then signs in through the sign-in dialog
    private ActivityController<HomeActivity> startHomeAndSignIn() {
        // Takes the Home screen that the splash started. Idling then lets Home's start-up work
        // finish before the dialog is opened.
        ActivityController<HomeActivity> controller = AppStart.started(Robolectric.buildActivity(SplashActivity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idle();
        // Opens the sign-in dialog and confirms it. The idle that follows lets the sign-in and the
        // writes it triggers finish.
        controller.get().showFirebaseSignInDialog(true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Path parts come in collection and document pairs under user_detail/<uid>. For example,
     * ("profile", "login_info") gives user_detail/<uid>/profile/login_info. It needs a current
     * user and an even number of parts, since path[i + 1] is read for each pair.
     */
    private static DocumentReference userDocument(String... path) {
        DocumentReference document = FirebaseFirestore.getInstance().collection("user_detail")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid());
        for (int i = 0; i < path.length; i += 2) {
            document = document.collection(path[i]).document(path[i + 1]);
        }
        return document;
    }

    /**
     * Resets the static sign-in and the read failure so that they do not carry into the next test.
     */
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        FirebaseFirestore.readFailure = null;
    }

    @Test
    public void homeUploadsThePurchaseAndSignInSavesTheProfileAndReadsTheRecordBack() throws Exception {
        // Creates the account whose uid names the user documents read below.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("buyer@example.com", "secret");
        // Queued before start, so the purchase exists when Home checks purchases.
        BillingClient.addTestPurchase(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"com.seltavik.ld.dict.premiumuser\","
                + "\"purchaseToken\":\"token-1\",\"purchaseTime\":1700000000000}", ""));

        HomeActivity home = startHomeAndSignIn().get();

        assertEquals("buyer@example.com", userDocument("profile", "login_info").get().getResult().get("email"));
        // The purchase document is keyed by a fixed prefix plus the product id, and its token is
        // stored as purchase_token.
        assertEquals("token-1", userDocument("inapp_details", "dict_Toefl_com.seltavik.ld.dict.premiumuser")
                .get().getResult().get("purchase_token"));
        assertTrue(AppPrefs.isPremium(home));
    }

    @Test
    public void anAccountMarkedDeletedCountsAsSignedOutOnHome() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("gone@example.com", "secret");
        ActivityController<HomeActivity> home = startHomeAndSignIn();
        // Confirms the sign-in was recorded before the account is changed, so the later false
        // comes from the resume check.
        assertTrue(HomeActivity.getAppPreferences(home.get()).getBoolean("is_firebase_login", false));

        UserDataRepository.markAccountDeleted(false, null);
        // Pausing and resuming makes Home check the account again. The idle lets that read
        // complete.
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(HomeActivity.getAppPreferences(home.get()).getBoolean("is_firebase_login", false));
    }

    @Test
    public void anAccountThatCannotBeReadStaysSignedInOnHome() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("offline@example.com", "secret");
        ActivityController<HomeActivity> home = startHomeAndSignIn();

        // From here on, reads fail. On resume, Home must treat the failure differently from a
        // deleted account.
        FirebaseFirestore.readFailure = new Exception("offline");
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(HomeActivity.getAppPreferences(home.get()).getBoolean("is_firebase_login", false));
    }
}
