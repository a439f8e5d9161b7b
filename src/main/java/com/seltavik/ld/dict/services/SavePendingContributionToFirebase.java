/*
 * Uploads a list of contributions through a started service. savePendingContributions stores the
 * list statically and starts the service. The start command issues one write per contribution at
 * once and waits for all of them together. Only when every write succeeds does it clear the
 * pending list in DataManager.
 */
package com.seltavik.ld.dict.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.model.Contribution;
import app.storage.DataManager;

/**
 * Sends the contributions kept in User.db to Firestore, one document each in "Dictionary" (where
 * the word table sends its own), and takes them off the pending list once all of them are written.
 */
public class SavePendingContributionToFirebase extends Service {

    /**
     * Replaced, not appended to, by each savePendingContributions call.
     */
    private static List pendingContributions = new ArrayList();

    public static void savePendingContributions(Context context, List contributions, Intent intent) {
        pendingContributions = contributions;
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        List<Task<Void>> writes = new ArrayList<>();
        // Elements are cast to Contribution when used, so the list must hold only Contribution
        // objects.
        for (Object contribution : pendingContributions) {
            writes.add(FirebaseFirestore.getInstance().collection("Dictionary").document(UUID.randomUUID().toString())
                    .set(((Contribution) contribution).toMap()));
        }
        // whenAll succeeds only if every write does. After any failure nothing is removed, so a
        // later run writes all of them again under new ids. An empty list completes at once as a
        // success and clears the pending list.
        Tasks.whenAll(writes).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                DataManager.getInstance().removePendingContributions();
            }
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
