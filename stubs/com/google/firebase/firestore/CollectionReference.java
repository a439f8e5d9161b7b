// Stand-in for Cloud Firestore's CollectionReference, which no registry here serves.
package com.google.firebase.firestore;

import java.util.HashMap;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, new HashMap<String, Object>());
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}
