/*
 * Static helpers that link the signed-in FirebaseAuth user, Firestore documents and local
 * subscription storage. Public methods start Auth or Firestore tasks and return at once. Results
 * arrive later in the private on... handlers, which pass them on to ResultCallback or
 * DataCallback, or store purchases through DataManager and AppUtils. Purchase loading reads the
 * stored purchase records of the signed-in user. If none can be read, it falls back to the billing
 * client through the current activity when that activity implements PurchaseCallback. All writes
 * are grouped in WriteBatch commits.
 */
package app.notify.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;

import app.callback.DataCallback;
import app.callback.PurchaseCallback;
import app.callback.ResultCallback;
import app.model.AppCollectionItem;
import app.model.InAppPurchaseDetail;
import app.model.UserBasicInfo;
import preferences.AppPrefs;
import app.storage.AppUtils;
import app.storage.DataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class holds only static members and is never instantiated.
 */
public abstract class UserDataRepository {

    /**
     * Update the Firebase ID token
     */
    public static void refreshIdToken(final ResultCallback resultCallback) {
        // getIdToken(true) forces a token refresh from the server instead of using a cached token.
        // There must be a signed-in user, because currentUser() is dereferenced directly.
        currentUser().getIdToken(true).addOnCompleteListener(task -> onTokenRefreshed(resultCallback, task));
    }

    /**
     * Get api keys for configuration
     */
    public static void fetchApiKeysConfig(final DataCallback resultCallback) {

        FirebaseFirestore rootRef = GlobalApplication.getFirestore();

        try {
            // The try only covers building and sending the request. A failed read is reported
            // asynchronously through onApiKeysFetched.
            userContributionDict(rootRef).collection("user_contribute_config").document("api_keys").get()
                    .addOnCompleteListener(task -> onApiKeysFetched(resultCallback, task));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static DocumentReference userContributionDict(FirebaseFirestore rootRef) {

        // The shared path user_contribution/dict, under which the configuration documents are
        // read.
        return rootRef.collection("user_contribution").document("dict");

    }
    
    /**
     * Retrieve the {@link FirebaseUser} representative of the user.
     */
    public static FirebaseUser currentUser() {
        // Returns null when nobody is signed in.
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    public static void loadInAppPurchases(Context context) {

        context.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        final List<SubscriptionDetail> list = new ArrayList<>();
        // With no signed-in user nothing is queried and no callback ever runs.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            // Reads user_detail/<uid>/inapp_details filtered on app_name "Toefl". The empty list
            // is filled later, inside onInAppDetailsLoaded.
            db.collection("user_detail")
                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .collection("inapp_details")
                    .whereEqualTo("app_name", "Toefl")
                    .get().addOnCompleteListener(task -> onInAppDetailsLoaded(list, context, task))
            ;
        }
    }

    /**
     * Runs the same query as loadInAppPurchases. Its handler does not mark the data as synced, and
     * it falls back only to a PurchaseCallback activity.
     */
    public static void loadInAppPurchasesForCard(Context context) {
        context.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        final List<SubscriptionDetail> list = new ArrayList<>();
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            db.collection("user_detail")
                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .collection("inapp_details").
                    whereEqualTo("app_name", "Toefl").get()
                    .addOnCompleteListener(task -> onInAppDetailsLoadedSilently(list, context, task));
        }
    }

    public static boolean isUserSignedIn()
    {
        // A user who is signed in but has not verified their email counts as not signed in.
        return currentUser() != null && currentUser().isEmailVerified();
    }

    /**
     * Check whether user deleted or not
     */
    public static void checkUserDeleted(UserDeletedCallback deletedCallback) {
        // The id comes from AppUtils, not from currentUser(). This lets the check run even when
        // the Auth session is gone.
        String userId = AppUtils.getUserId();
        System.out.println("User id isUserDeleted :- "+AppUtils.getUserId());
        GlobalApplication.getFirestore().collection("user_detail")
                .document(userId).get().addOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(Task task) {
                // A failed read is handled like a missing document, so the user is reported as not
                // deleted.
                DocumentSnapshot doc = task.isSuccessful() ? (DocumentSnapshot) task.getResult() : null;
                int delete = 0;
                if (doc != null && doc.exists() && doc.get("user_account_delete_status")!=null){
                    // The field is read through toString. A stored number 1 and a stored string
                    // "1" both parse to 1.
                    delete = Integer.parseInt(doc.get("user_account_delete_status").toString());
                }
                boolean isUserDeleted = false;
                // Only the exact value 1 means deleted. This method never reads the
                // user_account_delete_auth_status field.
                if (delete==1)
                    isUserDeleted = true;

                deletedCallback.onResult(isUserDeleted);
            }
        });
    }

    private static void onTokenRefreshed(final ResultCallback resultCallback, Task task) {
        if (task.isSuccessful()) {
            resultCallback.onSuccess();
        } else {
            resultCallback.onFailure(task.getException());
        }
    }

    private static void onApiKeysFetched(final DataCallback resultCallback, Task<DocumentSnapshot> task) {
        // On success the callback always gets a non-null map. It is empty when the document is
        // missing or has no fields.
        if (task.isSuccessful()) {
            DocumentSnapshot resultDocument = task.getResult();
            Map<String, String> data = new HashMap<>();

            if(resultDocument.getData() != null)
            {
                // A raw cast: the document's values are passed on as stored, with no conversion to
                // String.
                data = (Map)resultDocument.getData();
            }

            // A null callback is allowed; the result is then dropped.
            if(resultCallback != null)
            {
                resultCallback.onDataLoaded(data);
            }
        } else {
            if(resultCallback != null)
            {
                resultCallback.onFailure(task.getException());
            }
        }
    }


    private static void onInAppDetailsLoaded(final List<SubscriptionDetail> list, Context context, Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            Log.i("inAppDetail", "getInAppDetailsFromFirebaseCardClick: task is successful" + task.getResult().getDocuments().size());
            if (task.getResult().getDocuments().size() > 0) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    Log.d("inAppDetail", "getinAppDetailDetailsFromFirebaseCardClick: task is successful" + document.getId());
                    try {
                        // A record needs order_id, purchase_token, sku and purchase_time. A
                        // missing field throws inside the try, so only that document is skipped
                        // and the loop goes on. is_autorenew must be stored as a Boolean.
                        SubscriptionDetail subscription = new SubscriptionDetail(document.getData().get("order_id").toString(),
                                document.getData().get("purchase_token").toString(),
                                document.getData().get("sku").toString(),
                                document.getData().get("purchase_time").toString(),
                                "",
                                (Boolean) document.getData().get("is_autorenew")
                        );
                        Log.i("inAppDetail", "getinAppDetailDetailsFromFirebaseCardClick: inAppDetail detail :- purchaseToken = " + subscription.getPurchaseToken() + ", sku = " + subscription.getSku() + ", purchaseTime = " + subscription.getPurchaseTime());

                        list.add(subscription);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Each parsed record is first inserted into DataManager. The whole list is then saved
            // through AppUtils, and the data is marked as synced.
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    DataManager.getInstance().insertSubscription(list.get(i));
                }

                AppUtils.getInstance(context).saveSubscriptions(list, context);

                AppPrefs.setInAppDetailsSynced(context, true);
            } else {
                // Reached when no document could be parsed, including when every document was
                // skipped. Purchases are then requested from the billing client.
                Log.i("inAppDetail", "call the method getInAppDataFromBillingClient");
                Activity currentActivity = GlobalApplication.getInstance().getCurrentActivity();
                // The current activity is used only if it implements PurchaseCallback. Otherwise
                // AppUtils queries the billing client with the Context.
                PurchaseCallback purchaseCallback = currentActivity instanceof PurchaseCallback ? (PurchaseCallback) currentActivity : null;
                if(purchaseCallback != null)
                {
                    purchaseCallback.getInAppDataFromBillingClient();
                }
                else
                    AppUtils.getInstance(context).fetchInAppDataFromBillingClient(context);
            }
        } else {
            // A failed query is only logged. There is no billing-client fallback, and the synced
            // flag stays as it was.
            Log.i("inAppDetail", "getInAppDetailsFromFirebaseCardClick: fireStore Error getting documents: ", task.getException());
            Log.i("inAppDetail", "getInAppDetailsFromFirebaseCardClick : subscriptionTable is empty. subscription msg :-Get complete app unlock and ads free for one month.");
        }
    }


    /**
     * Parses records the same way as onInAppDetailsLoaded. Unlike it, this handler never sets the
     * synced flag, and it falls back to nothing when the current activity is not a
     * PurchaseCallback.
     */
    private static void onInAppDetailsLoadedSilently(final List<SubscriptionDetail> list, Context context, Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            Log.i("InApp", "getInAppDetailsFromFirebaseCardClick: task is successful" + task.getResult().getDocuments().size());
            if (task.getResult().getDocuments().size() > 0) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    Log.d("inAppDetail", "getinAppDetailDetailsFromFirebaseCardClick: task is successful" + document.getId());
                    try {
                        SubscriptionDetail subscription = new SubscriptionDetail(document.getData().get("order_id").toString(),
                                document.getData().get("purchase_token").toString(),
                                document.getData().get("sku").toString(),
                                document.getData().get("purchase_time").toString(),
                                "",
                                (Boolean) document.getData().get("is_autorenew")
                        );
                        Log.i("inAppDetail", "getinAppDetailDetailsFromFirebaseCardClick: inAppDetail detail :- purchaseToken = " + subscription.getPurchaseToken() + ", sku = " + subscription.getSku() + ", purchaseTime = " + subscription.getPurchaseTime());

                        list.add(subscription);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    DataManager.getInstance().insertSubscription(list.get(i));
                }

                AppUtils.getInstance(context).saveSubscriptions(list, context);
            } else {
            	Activity currentActivity = GlobalApplication.getInstance().getCurrentActivity();
            	PurchaseCallback purchaseCallback = currentActivity instanceof PurchaseCallback ? (PurchaseCallback) currentActivity : null;
                if(purchaseCallback != null)
                {
                    purchaseCallback.getInAppDataFromBillingClient();
                }
            }
        } else {
            Log.i("inAppDetail", "getInAppDetailsFromFirebaseCardClick: fireStore Error getting documents: ", task.getException());
            Log.i("inAppDetail", "getInAppDetailsFromFirebaseCardClick : subscriptionTable is empty. subscription msg :-Get complete app unlock and ads free for one month.");
        }
    }

    /**
     * Only logs the upload result; callers are not notified.
     */
    private static void onInAppUploaded(Task<Void> task) {
        if (task.isSuccessful()) {
            System.out.println("INApp detail upload successfully on FireStore.");
        } else {
            System.out.println("INApp detail not upload successfully on FireStore :-" + task.getException());
        }
    }



    /**
     * Reports the commit result to an optional callback. A null callback is skipped in both
     * branches.
     */
    private static void onDeleteStatusSaved(final ResultCallback callback, Task<Void> task) {
        if (task.isSuccessful()) {
            System.out.println("UserBasicInfo saved");
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            System.out.println("Data not saved :" + task.getException());
            if (callback != null) {
                callback.onFailure(task.getException());
            }
        }
    }

    /**
     * Same logic as onDeleteStatusSaved, used for the profile batch.
     */
    private static void onBasicInfoSaved(final ResultCallback callback, Task<Void> task) {
        if (task.isSuccessful()) {
            System.out.println("UserBasicInfo saved");
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            System.out.println("Data not saved :" + task.getException());
            if (callback != null) {
                callback.onFailure(task.getException());
            }
        }
    }

    /**
     * Storing subscription data on firebase
     */
    public static void storeSubscriptionsOnFirebase(List<Purchase> purchases) {

        // With no signed-in user, nothing is stored, either locally or remotely.
        FirebaseUser user = UserDataRepository.currentUser();

        if (user != null) {
            for (Purchase purchase:purchases) {
                // Only the first product of each purchase is checked, case-insensitively, against
                // the premium product id. Other purchases are ignored.
                if (purchase.getProducts().get(0).equalsIgnoreCase("com.seltavik.ld.dict.premiumuser")) {
                    InAppPurchaseDetail detail = null;
                    SubscriptionDetail subscription = null;

                    try {
                        Log.i("NewSubscriptions", "storeSubsDetailOnFireBase :- " + purchase.getOrderId() + " -- " + purchase.getPackageName() + " -- " + purchase.getPurchaseToken() + " -- " + purchase.getPurchaseTime() + " -- " + purchase.getProducts().get(0));
                        // Two records are built from one purchase. detail is written to Firestore
                        // and subscription goes to the local database. purchaseTime becomes a
                        // decimal string, for example 1700000000000 becomes "1700000000000".
                        detail = new InAppPurchaseDetail("Toefl", purchase.getOrderId(), purchase.getPurchaseToken(), purchase.getProducts().get(0), null, "" + purchase.getPurchaseTime(), purchase.isAutoRenewing());
                        subscription = new SubscriptionDetail("" + purchase.getOrderId(), "" + purchase.getPurchaseToken(), purchase.getProducts().get(0), "" + purchase.getPurchaseTime(),"",purchase.isAutoRenewing());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The local insert happens before the remote write, so it does not wait for
                    // the upload to succeed.
                    DataManager.getInstance().insertSubscription(subscription);

                    FirebaseFirestore rootRef = FirebaseFirestore.getInstance();
                    WriteBatch batch = rootRef.batch();
                    Map<String, Object> accountData = detail.toMap();
                    // The document id is fixed and set replaces the whole document. Every matching
                    // purchase therefore writes to the same record.
                    batch.set(rootRef.collection("user_detail")
                            .document(user.getUid()).collection("inapp_details").document("dict_Toefl_com.seltavik.ld.dict.premiumuser"), accountData);

                    try {
                        // Each matching purchase commits its own batch. The outcome is only
                        // logged, by onInAppUploaded.
                        batch.commit().addOnCompleteListener(task -> onInAppUploaded(task));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Mark user's account deleted in firebase (in user profile data)
     */
    public static void markAccountDeleted(boolean isUserSignOut, final ResultCallback callback) {
        String userId = AppUtils.getUserId();
        FirebaseFirestore rootRef = GlobalApplication.getFirestore();
        WriteBatch batch = rootRef.batch();
        DocumentReference profileRef = rootRef.collection("user_detail")
                .document(userId);

        Map<String, Object> stateData = new HashMap<>();
        String userDeleteStatus = "user_account_delete_status";
        // The flag picks which field is set to 1. For example, isUserSignOut true writes
        // user_account_delete_auth_status = 1, and checkUserDeleted does not read that field.
        if (isUserSignOut)
            userDeleteStatus = "user_account_delete_auth_status";

        stateData.put(userDeleteStatus, 1);
        // mergeFields limits the write to that one field, so the other profile fields are kept.
        // The document is created if it does not exist.
        batch.set(profileRef, stateData, SetOptions.mergeFields(userDeleteStatus));
        batch.commit().addOnCompleteListener(task -> onDeleteStatusSaved(callback, task));
    }

    /**
     * Stores the basic user info to the Firestore collection.
     */
    public static void saveUserBasicInfo(FirebaseUser user, String collectionTitle, String language, final ResultCallback callback) {
        FirebaseFirestore rootRef = GlobalApplication.getFirestore();
        WriteBatch batch = rootRef.batch();
        // Batched write for updating user profile and the app collection
        UserBasicInfo accountBasicInfo = new UserBasicInfo(user.getUid(), user.getDisplayName(),
                user.getEmail(), user.getPhoneNumber(), user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : null,
                user.isEmailVerified() ? 1 : 0);

        // Targets user_detail/<uid>/profile/login_info. The email verification flag is stored as 1
        // or 0.
        Map<String, Object> accountData = accountBasicInfo.toMap();
        DocumentReference accountInfo = rootRef.collection("user_detail")
                .document(user.getUid()).collection("profile").document("login_info");

        // A batch applies its writes in order. The full set replaces the document, then the merge
        // writes the named fields again with the same data.
        batch.set(accountInfo, accountData);
        batch.set(accountInfo, accountData, SetOptions.mergeFields(accountBasicInfo.getFieldNames()));

        // Uses the fixed document id "5", the same id given to the AppCollectionItem below. Each
        // call overwrites that one entry.
        DocumentReference app_collection = rootRef.collection("user_detail").document(user.getUid()).collection(
                "app_collection").document("5");

        AppCollectionItem item = new AppCollectionItem("5", collectionTitle, language, null);

        batch.set(app_collection, item.toMap());

        try {
            // The try only covers sending the batch. A failed commit reaches the callback through
            // onBasicInfoSaved.
            batch.commit().addOnCompleteListener(task -> onBasicInfoSaved(callback, task));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
