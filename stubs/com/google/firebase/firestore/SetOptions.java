// Stand-in for Cloud Firestore's SetOptions, which no registry here serves: a set with options
// merges into the stored document, all given fields (merge) or only the named ones (mergeFields).
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.List;

/**
 * Offers only mergeFields; Firestore's SetOptions.merge(), which merges every given field, is
 * absent here.
 */
public final class SetOptions {

    private final List<String> fields;

    private SetOptions(List<String> fields) {
        this.fields = fields;
    }

    public static SetOptions mergeFields(String... fields) {
        return new SetOptions(Arrays.asList(fields));
    }

    public static SetOptions mergeFields(List<String> fields) {
        return new SetOptions(fields);
    }

    boolean merges(String field) {
        return fields.contains(field);
    }
}
