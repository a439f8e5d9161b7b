// Stand-in for Cloud Firestore's DocumentSnapshot, which no registry here serves: a copy of one
// document's fields as they were when it was read (no fields when the document does not exist).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Map<String, Object> getData() {
        return data;
    }

    public Object get(String field) {
        // A dotted path is looked up as one key here; the real snapshot reads nested fields.
        return data == null ? null : data.get(field);
    }
}
