// Stand-in for the Google Play Billing Library's PurchasesResponseListener, which no registry here
// serves.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {

    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
