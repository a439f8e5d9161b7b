/*
 * An immutable record of one purchase, which toMap turns into a Firestore field map whose keys are
 * snake_case names.
 */
package app.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A purchase as stored in Firestore under user_detail/{uid}/inapp_details.
 */
public class InAppPurchaseDetail {

    private String appName;
    private String orderId;
    private String purchaseToken;
    private String sku;
    private String developerPayload;
    /**
     * Kept as a String rather than a number, so the caller chooses its format.
     */
    private String purchaseTime;
    private boolean autoRenew;

    public InAppPurchaseDetail(String appName, String orderId, String purchaseToken, String sku,
                               String developerPayload, String purchaseTime, boolean autoRenew) {
        this.appName = appName;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.sku = sku;
        this.developerPayload = developerPayload;
        this.purchaseTime = purchaseTime;
        this.autoRenew = autoRenew;
    }

    /**
     * Returns a new HashMap on each call; autoRenew is written under the key is_autorenew as a
     * boxed Boolean, and null strings are stored as null values.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("app_name", appName);
        map.put("order_id", orderId);
        map.put("purchase_token", purchaseToken);
        map.put("sku", sku);
        map.put("developer_payload", developerPayload);
        map.put("purchase_time", purchaseTime);
        map.put("is_autorenew", autoRenew);
        return map;
    }
}
