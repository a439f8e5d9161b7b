// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth), which no registry
// here serves. There is no sign-in service behind it: no user is signed in unless a test's own call
// creates one (createUserWithEmailAndPassword, which signs the new user in as the real one does).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // Weak passwords and e-mails already in use still succeed here; the real service fails on
        // both.
        final FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), email);
        currentUser = user;
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }

    public void signOut() {
        currentUser = null;
    }
}
