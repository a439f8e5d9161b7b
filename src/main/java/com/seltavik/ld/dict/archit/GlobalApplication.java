/*
 * Runs once per process, before any activity. It stores itself and the opened preferences in
 * static fields for code that has no Context. As its own lifecycle listener, it records the
 * activity that was resumed last and clears it when that activity pauses.
 */
package com.seltavik.ld.dict.archit;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.work.Configuration;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * The application. It opens the app's preferences file ("myPref") for the classes that read it
 * statically, and keeps track of the activity in front.
 */
public class GlobalApplication extends Application implements Application.ActivityLifecycleCallbacks,
        Configuration.Provider {

    /**
     * Set in onCreate, which runs before any activity, service or receiver of the process is
     * created, so those can rely on it.
     */
    private static GlobalApplication instance;

    /**
     * The "myPref" preferences. SplashActivity writes internalDbPath and screenWidth here, and the
     * databases read internalDbPath from it.
     */
    public static SharedPreferences preferences;

    /** Set once the Edubank has been synced with Firebase in this run of the app. */
    public static boolean isEdubankSynced = false;

    private Activity currentActivity;

    public static GlobalApplication getInstance() {
        return instance;
    }

    public static FirebaseFirestore getFirestore() {
        return FirebaseFirestore.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Opened before any activity starts, which lets SplashActivity write to it straight away.
        preferences = getSharedPreferences("myPref", MODE_PRIVATE);
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * WorkManager starts on first use (the word of the day's scheduling), with its default set-up.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /**
     * The resumed activity, or null while none is in front.
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only the pause of the tracked activity clears it. When two activities are resumed
        // together, as in multi-window, the pause of one that is no longer tracked leaves the
        // later one in place.
        if (currentActivity == activity) {
            setCurrentActivity(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
