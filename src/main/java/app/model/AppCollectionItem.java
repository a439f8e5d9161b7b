/*
 * Holds one app entry and turns it into a Firestore field map with snake_case keys.
 */
package app.model;

import java.util.HashMap;
import java.util.Map;

/**
 * One app of the user's app collection in Firestore (user_detail/{uid}/app_collection/{appId}).
 */
public class AppCollectionItem {

    private String appId;
    private String title;
    private String language;
    private Object updatedAt;

    public AppCollectionItem(String appId, String title, String language, Object updatedAt) {
        this.appId = appId;
        this.title = title;
        this.language = language;
        this.updatedAt = updatedAt;
    }

    /**
     * Builds a new HashMap on each call; updatedAt goes in unchanged as an Object, so the caller
     * decides its form, and null fields are stored as null values.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("app_id", appId);
        map.put("title", title);
        map.put("language", language);
        map.put("updated_at", updatedAt);
        return map;
    }
}
