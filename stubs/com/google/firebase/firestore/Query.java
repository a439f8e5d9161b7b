// Stand-in for Cloud Firestore's Query, which no registry here serves: the documents of one
// collection, filtered by the equalities asked for, read from the in-memory FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    final FirebaseFirestore firestore;
    final String path;
    private final Map<String, Object> equalities;

    Query(FirebaseFirestore firestore, String path, Map<String, Object> equalities) {
        this.firestore = firestore;
        this.path = path;
        this.equalities = equalities;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> filtered = new HashMap<>(equalities);
        filtered.put(field, value);
        return new Query(firestore, path, filtered);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> matches = new ArrayList<>();
        for (QueryDocumentSnapshot document : firestore.readCollection(path)) {
            boolean matching = true;
            for (Map.Entry<String, Object> equality : equalities.entrySet()) {
                matching &= document.getData().containsKey(equality.getKey())
                        && Objects.equals(document.get(equality.getKey()), equality.getValue());
            }
            if (matching) {
                matches.add(document);
            }
        }
        // Returns an already completed task, unlike Firestore, whose get() completes
        // asynchronously.
        return Tasks.forResult(new QuerySnapshot(matches));
    }
}
