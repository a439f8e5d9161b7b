// Stand-in for Cloud Firestore's QueryDocumentSnapshot (a document found by a query, so it exists),
// which no registry here serves.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(String path, Map<String, Object> data) {
        super(path, data);
    }
}
