/*
 * Callback contract for BillingManager, which passes onPurchasesUpdated as its purchase listener
 * and never calls refreshBannerAds itself.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Told what the Play store reports for the user's in-app purchases (BillingManager.connectBilling),
 * and asked to refresh its banner ads when the purchase state may have changed.
 */
public interface BillingListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);

    void refreshBannerAds();
}
