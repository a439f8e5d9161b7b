/*
 * Tests the Home screen under Robolectric, starting it through AppStart.home: the category list,
 * the drawer, the search item, back and exit, the hand-over to the splash, and the word-of-the-day
 * notification. Each test acts on Home and reads the intent it started. Where the next screen must
 * run, open builds that screen from the same intent, so the flow goes from one screen to the next
 * as on a device. The permission test ties Home's dialog to a WorkManager job, runs that job's
 * worker by hand and opens Home again from the notification it posts.
 */
package com.seltavik.ld.dict.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.android.material.navigation.NavigationView;
import com.seltavik.ld.dict.AppStart;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.util.WordOfTheDayWorkManager;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails early if the started intent names another screen than the one the test expects to
        // run.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // setup takes the screen to resumed; idling then runs whatever it posted on start.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void homeListsTheShippedCategoriesAndATapOpensOne() {
        HomeActivity home = AppStart.home();
        RecyclerView list = home.findViewById(R.id.recyclerView);

        // Eight categories ship with the app; the second row is checked by name and by the id it
        // passes on.
        assertEquals(8, list.getAdapter().getItemCount());
        TextView second = list.getChildAt(1).findViewById(R.id.nameText);
        assertEquals("Describing Words", second.getText().toString());
        list.getChildAt(1).performClick();
        // The tap opens its screen after a short delay, so 300 ms of looper time pass first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        Intent terms = shadowOf(home).getNextStartedActivity();
        assertEquals(TermsActivityToefl.class.getName(), terms.getComponent().getClassName());
        assertEquals("Describing Words", terms.getStringExtra("catname"));
        assertEquals(2, terms.getIntExtra("catid", 0));
    }

    // Home opened by a word-of-the-day tap in a process where the start has not run
    @Test
    public void beforeTheStartHomeHandsOverToTheSplashAndOpensNothingElse() {
        Intent fromNotification = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fromWOD", true).putExtra("wordsid", 3);
        // Only create is run: Home must hand over before it reaches start.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, fromNotification).create().get();

        assertTrue(home.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Exactly one screen is started, so the word from the notification is not opened here.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theDrawerOpensAndAnItemOpensItsScreen() {
        HomeActivity home = AppStart.home();
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The toolbar's navigation button is its only ImageButton child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick(); // the drawer button
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No frame is drawn here: the drawer's slide moves on in computeScroll, as a frame would do
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        NavigationView navigation = home.findViewById(R.id.navigationView);
        // Picks the drawer's Games item as a tap on it would.
        navigation.getMenu().performIdentifierAction(R.id.nav_games, 0);

        Intent games = shadowOf(home).getNextStartedActivity();
        assertEquals("com.seltavik.ld.dict.activity.QuickGuideActivity", games.getComponent().getClassName());
        // The guide is told it was opened from Home.
        assertEquals("Home", games.getStringExtra("fromPage"));
    }

    @Test
    public void theSearchItemOpensTheSearchScreen() {
        HomeActivity home = AppStart.home();

        shadowOf(home).clickMenuItem(R.id.searchMenuItem);

        open(SearchActivityToefl.class, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backAsksAndExitClosesHome() {
        HomeActivity home = AppStart.home();

        // Back does not finish Home; it starts the exit question screen.
        home.onBackPressed();
        Intent question = shadowOf(home).getNextStartedActivity();
        AppExitActivity exit = open(AppExitActivity.class, question);
        exit.findViewById(R.id.exitButton).performClick();
        assertTrue(exit.isFinishing());
        // The exit screen's result is passed back to Home by hand, as the system would pass it.
        shadowOf(home).receiveResult(question, shadowOf(exit).getResultCode(), shadowOf(exit).getResultIntent());

        assertTrue(home.isFinishing());
    }

    @Test
    public void aGrantedPermissionSchedulesTheWordOfTheDayWhoseNotificationOpensThatWord() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        HomeActivity home = AppStart.home();
        // Home asks about notifications in a dialog when it starts.
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        // The permission is granted before the positive button, so the scheduling that follows
        // sees it granted.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The word-of-the-day job is scheduled once under its tag and waits to run.
        List<WorkInfo> scheduled = WorkManager.getInstance(application).getWorkInfosByTag("notification_wod").get();
        assertEquals(1, scheduled.size());
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.get(0).getState());

        // The worker is built with an executor that runs tasks at once, and doWork is called
        // directly, so the notification is posted synchronously.
        new WordOfTheDayWorkManager(application, new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 1, Runnable::run, null, null, null, null)).doWork();
        Notification notification = shadowOf(application.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The notification's pending intent keeps the intent it wraps, which then opens Home as a
        // tap would.
        Intent fromNotification = shadowOf(notification.contentIntent).getSavedIntent();
        HomeActivity homeAgain = open(HomeActivity.class, fromNotification);

        Intent word = shadowOf(homeAgain).getNextStartedActivity();
        assertEquals(CubeViewActivity.class.getName(), word.getComponent().getClassName());
        // The notification's word id is passed on to the word screen as selectedWordId.
        assertEquals(fromNotification.getIntExtra("wordsid", -1), word.getIntExtra("selectedWordId", -2));
    }
}
