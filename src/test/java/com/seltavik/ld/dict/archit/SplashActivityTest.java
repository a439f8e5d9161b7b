/*
 * Robolectric tests of the launcher and of the guard that sends other screens back to it. One test
 * runs SplashActivity and checks that the dictionary database was built in the files directory,
 * that the path and screen width were stored in the preferences, and that Home opened. The others
 * show that AppUtils.init sees SplashActivity.launchState as 0 before the splash has run and 1
 * after it, and that restartApp starts the splash.
 */
package com.seltavik.ld.dict.archit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.storage.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherBuildsTheDictionaryStoresTheValuesAndOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The dictionary is built in the app's files directory and opened read-only to check that
        // entity_master has rows.
        File dictionary = new File(splash.getFilesDir(), "ld_dictionary.db");
        SQLiteDatabase database = SQLiteDatabase.openDatabase(dictionary.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = database.rawQuery("SELECT count(*) FROM entity_master", null)) {
            assertTrue(cursor.moveToFirst() && cursor.getInt(0) > 0);
        }
        database.close();
        // The preferences must hold the files directory path and the screen width in dp.
        assertEquals(splash.getFilesDir().getAbsolutePath(), GlobalApplication.preferences.getString("internalDbPath", ""));
        assertEquals(splash.getResources().getConfiguration().screenWidthDp, GlobalApplication.preferences.getInt("screenWidth", 0));
        assertEquals(1, SplashActivity.launchState);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.seltavik.ld.dict.activity.HomeActivity", next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aScreenOpenedBeforeTheStartHandsOverToTheSplash() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        AppUtils.init();
        // With no splash run in this test, the state is still 0 after init.
        assertEquals(0, SplashActivity.launchState);
        AppUtils.restartApp(screen);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TOP, nothing more.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
    }

    @Test
    public void theGuardLetsScreensThroughOnceTheStartHasRun() {
        Robolectric.buildActivity(SplashActivity.class).setup();

        // After the splash has run, init leaves the state at 1.
        AppUtils.init();

        assertEquals(1, SplashActivity.launchState);
    }
}
