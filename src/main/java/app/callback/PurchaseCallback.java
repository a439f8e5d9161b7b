/*
 * A one-method hook that lets other code ask a screen to reload its purchases.
 */
package app.callback;

/**
 * A screen that can read the user's purchases from the billing client again.
 */
public interface PurchaseCallback {

    void getInAppDataFromBillingClient();
}
