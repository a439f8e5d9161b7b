/*
 * Merges the signed-in user's Edubank between this device and Firestore in two steps. It reads the
 * stored id list and adds each id locally, then writes the full local list back as the document.
 * startSync stores the listener statically before starting the service. The listener always gets
 * onSyncStarted, then exactly one of onSyncComplete or onSyncFailed. removeWord edits the stored
 * list directly, outside the service.
 */
package com.seltavik.ld.dict.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.seltavik.ld.dict.archit.GlobalApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.storage.DataManager;
import listeners.EdubankSyncListener;

/**
 * Syncs the Edubank words (favourite list 0) of the signed-in user with Firestore: the words saved
 * on another device are added here, then the whole list is stored as the user's Edubank.
 */
public class SyncEdubankWithFirebaseService extends Service {

    private static EdubankSyncListener listener;

    public static void startSync(Context context, Intent intent, EdubankSyncListener listener) {
        SyncEdubankWithFirebaseService.listener = listener;
        context.startService(intent);
    }

    /** The signed-in user's Edubank document; its field "word_ids" holds the word ids. */
    public static DocumentReference edubankDocument() {
        // Reads the current user without a check, so callers must make sure someone is signed in
        // first, as removeWord and onStartCommand do.
        return GlobalApplication.getFirestore().collection("user_detail")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .collection("edubank").document("words");
    }

    /** Takes a word out of the signed-in user's stored Edubank, so that a later sync keeps it out. */
    public static void removeWord(final int wordId) {
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            return;
        }
        final DocumentReference document = edubankDocument();
        document.get().addOnSuccessListener(snapshot -> {
            List ids = (List) snapshot.get("word_ids");
            // Ids are compared as Number because Firestore returns whole numbers as Long. The
            // document is rewritten only when something was removed: stored [5, 9] with wordId 9
            // becomes [5]. With no document or no field, nothing is written.
            if (ids != null && ids.removeIf(id -> ((Number) id).intValue() == wordId)) {
                Map<String, Object> edubank = new HashMap<>();
                edubank.put("word_ids", ids);
                document.set(edubank);
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        listener.onSyncStarted();
        // With no signed-in user there is no document to read, so the sync fails at once.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            listener.onSyncFailed();
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final DocumentReference document = edubankDocument();
        document.get().addOnCompleteListener(readTask -> {
            if (!readTask.isSuccessful()) {
                listener.onSyncFailed();
                stopSelf(startId);
                return;
            }
            List remoteIds = (List) readTask.getResult().get("word_ids");
            if (remoteIds != null) {
                for (Object id : remoteIds) {
                    // Adding before writing makes the written list cover both sides. With stored
                    // [3, 7] and local [7, 8], id 3 is added here and the local list 0 then holds
                    // 3, 7 and 8.
                    DataManager.getInstance().addFavorite(0, ((Number) id).intValue());
                }
            }
            Map<String, Object> edubank = new HashMap<>();
            edubank.put("word_ids", DataManager.getInstance().getStapleIds(0));
            // set replaces the whole document with the local list. A word removed on this device
            // but still stored was already added back above, unless removeWord took it out of the
            // stored list first.
            document.set(edubank).addOnCompleteListener(writeTask -> {
                if (writeTask.isSuccessful()) {
                    listener.onSyncComplete();
                } else {
                    listener.onSyncFailed();
                }
                stopSelf(startId);
            });
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
