/*
 * Immutable profile fields that toMap turns into a Firestore field map, with a matching list of
 * the keys.
 */
package app.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user's profile as stored in Firestore under user_detail/{uid}/profile/login_info.
 */
public class UserBasicInfo {

    private String userId;
    private String name;
    private String email;
    private String phone;
    private String photoUrl;
    /**
     * Kept and written as an int, not a boolean.
     */
    private int anonymous;

    public UserBasicInfo(String userId, String name, String email, String phone, String photoUrl, int anonymous) {
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.photoUrl = photoUrl;
        this.anonymous = anonymous;
    }

    /**
     * A new HashMap on each call; null strings are stored as null values, so all six keys are
     * always present.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("name", name);
        map.put("email", email);
        map.put("phone", phone);
        map.put("photo_url", photoUrl);
        map.put("is_anonymous", anonymous);
        return map;
    }

    // The keys toMap writes, for a merge that touches only these fields.
    public List<String> getFieldNames() {
        // Arrays.asList gives a fixed-size list, so add or remove throws
        // UnsupportedOperationException; these names must be kept in step with the keys toMap
        // writes.
        return Arrays.asList("user_id", "name", "email", "phone", "photo_url", "is_anonymous");
    }
}
