// Stand-in for Cloud Firestore's DocumentReference, which no registry here serves.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.readFailure != null ? Tasks.<DocumentSnapshot>forException(FirebaseFirestore.readFailure)
                : Tasks.forResult(firestore.read(path));
    }

    public Task<Void> set(Object data) {
        // Only a Map works as data here; the real client also maps plain objects to fields.
        firestore.write(path, data, null);
        return Tasks.forResult(null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        firestore.write(path, data, options);
        return Tasks.forResult(null);
    }
}
