/*
 * Hands one contribution to Firestore through a started service. saveContribution stores the
 * collection, listener and contribution in static fields and then starts the service.
 * onStartCommand reads them, reports the start, and writes the contribution as a new document. It
 * then reports success or failure and stops itself.
 */
package com.seltavik.ld.dict.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.UUID;

import app.listeners.ContributionListener;
import app.model.Contribution;

/**
 * Sends one contribution from the word table to Firestore, as one document in the collection the
 * caller names, and tells the listener how it went.
 */
public class SaveContributionToFirebaseService extends Service {

    /**
     * Each start reads these fields when it runs, so they hold the values of the most recent
     * saveContribution call.
     */
    private static String collectionName;
    private static ContributionListener listener;
    private static Contribution contribution;

    public static void saveContribution(Context context, String collectionName, Intent intent,
                                        ContributionListener listener, Contribution contribution) {
        SaveContributionToFirebaseService.collectionName = collectionName;
        SaveContributionToFirebaseService.listener = listener;
        SaveContributionToFirebaseService.contribution = contribution;
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        listener.onStart();
        // A random UUID names the document, so each call adds a new document and never overwrites
        // one.
        FirebaseFirestore.getInstance().collection(collectionName).document(UUID.randomUUID().toString())
                .set(contribution.toMap())
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        listener.onComplete();
                    } else {
                        listener.onFailed();
                    }
                    // Stopping with this startId keeps the service alive if a later start request
                    // has already arrived.
                    stopSelf(startId);
                });
        // Not restarted if the process dies, since the static fields it reads would then be empty.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
