/*
 * Record holder in which only the constructor assigns the fields, and no setters exist.
 */
package app.notify.util;

/**
 * One in-app purchase record, as loaded from Firestore or from the billing client. The developer
 * payload is not kept.
 */
public class SubscriptionDetail {

    private String orderId;
    private String purchaseToken;
    private String sku;
    /**
     * Kept exactly as given, as a String; no parsing happens here.
     */
    private String purchaseTime;
    /**
     * Boxed Boolean that can be null; unboxing a null into a boolean throws NullPointerException.
     */
    private Boolean autoRenew;

    public SubscriptionDetail(String orderId, String purchaseToken, String sku, String purchaseTime,
                              String developerPayload, Boolean autoRenew) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.autoRenew = autoRenew;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public Boolean getAutoRenew() {
        return autoRenew;
    }
}
