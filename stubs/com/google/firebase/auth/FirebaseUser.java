// Stand-in for Firebase Authentication's FirebaseUser, which no registry here serves. A user made by
// the stand-in FirebaseAuth has an id and an e-mail address only; its e-mail is not verified.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return null;
    }

    public String getPhoneNumber() {
        return null;
    }

    public Uri getPhotoUrl() {
        return null;
    }

    public boolean isEmailVerified() {
        return false;
    }

    /** The profile lives in this process only, so there is nothing newer to fetch. */
    public Task<Void> reload() {
        return Tasks.forResult(null);
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // The result carries nothing here; the real one holds a signed token string and its
        // claims.
        return Tasks.forResult(new GetTokenResult());
    }
}
