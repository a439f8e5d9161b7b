/*
 * Each connectBilling call builds a fresh BillingClient. Both the client's purchase updates and
 * its first query of in-app purchases are routed to one BillingListener method.
 */
package billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Connects to Play billing for one screen and reports the user's in-app purchases to its listener.
 */
public class BillingManager {

    private final Context context;

    public BillingManager(Context context) {
        this.context = context;
    }

    /**
     * Once the connection is set up, the owned in-app purchases are queried and handed to the
     * listener, which also receives later purchase updates.
     */
    public void connectBilling(final BillingListener listener) {
        // Pending purchases are enabled, so purchases that are not yet paid can also reach the
        // listener.
        final BillingClient billingClient = BillingClient.newBuilder(context)
                .setListener(listener::onPurchasesUpdated)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // On any other setup result the listener hears nothing.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    billingClient.queryPurchasesAsync(BillingClient.ProductType.INAPP, listener::onPurchasesUpdated);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }
}
