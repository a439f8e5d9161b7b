// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), which no
// registry here serves. Nothing is sent anywhere: the events and user properties are kept in memory,
// where a test's own call can read them (loggedEvents, userProperties).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    /** Not in the real SDK: every logged event, oldest first, with a copy of its parameters. */
    public static final List<Pair<String, Bundle>> loggedEvents = new ArrayList<>();

    /** Not in the real SDK: the user properties set so far. */
    public static final Map<String, String> userProperties = new HashMap<>();

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (loggedEvents) {
            loggedEvents.add(new Pair<>(name, params == null ? null : new Bundle(params)));
        }
    }

    public void setUserProperty(String name, String value) {
        synchronized (userProperties) {
            // A null value is stored as a null entry here; the real SDK removes the property
            // instead.
            userProperties.put(name, value);
        }
    }
}
