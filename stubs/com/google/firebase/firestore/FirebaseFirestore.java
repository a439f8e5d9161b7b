// Stand-in for Cloud Firestore (com.google.firebase.firestore.FirebaseFirestore), which no registry
// here serves. It is a small in-memory document store: each document is a map of fields kept under
// its path ("collection/document/collection/document..."); reads and writes complete at once and
// their results come back through play-services Tasks, as the real client's do.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    /** Not in the real SDK: while a test sets it, every document read fails with it (as offline). */
    public static Exception readFailure;

    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Object>> documents = new TreeMap<>();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    synchronized DocumentSnapshot read(String path) {
        Map<String, Object> data = documents.get(path);
        // The copy is shallow, so nested maps and lists in a snapshot are the stored ones, unlike
        // the real client's.
        return new DocumentSnapshot(path, data == null ? null : new HashMap<>(data));
    }

    /** The documents directly inside a collection, in the order of their ids. */
    synchronized List<QueryDocumentSnapshot> readCollection(String collectionPath) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            String path = entry.getKey();
            if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0) {
                result.add(new QueryDocumentSnapshot(path, new HashMap<>(entry.getValue())));
            }
        }
        return result;
    }

    /** Without options the document is replaced; with them the chosen fields are merged in. */
    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object data, SetOptions options) {
        Map<String, Object> fields = (Map<String, Object>) data;
        if (options == null || !documents.containsKey(path)) {
            documents.put(path, new HashMap<String, Object>());
        }
        Map<String, Object> document = documents.get(path);
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            if (options == null || options.merges(field.getKey())) {
                // A nested map is put whole, replacing the stored value, whereas a real merge also
                // combines nested fields.
                document.put(field.getKey(), field.getValue());
            }
        }
    }
}
