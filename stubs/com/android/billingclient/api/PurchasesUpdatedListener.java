// Stand-in for the Google Play Billing Library's PurchasesUpdatedListener, which no registry here
// serves.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
