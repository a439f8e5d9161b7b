/*
 * Test helpers that walk the app as a user would. home() launches the splash, takes the Home it
 * started, and idles the main looper. tapDrawer triggers a drawer menu item on Home. started and
 * next open whatever screen an activity started last, so helpers chain, as drawer() does with
 * home, tapDrawer and next. Each step consumes the started intent it reads, so calls must follow
 * the order in which screens were started.
 */
package com.seltavik.ld.dict;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.navigation.NavigationView;
import com.seltavik.ld.dict.activity.HomeActivity;
import com.seltavik.ld.dict.archit.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The way in for screen tests: the launcher, the Home it opens, Home's drawer items, and the
 * screen a screen starts.
 */
public final class AppStart {

    /**
     * Only static helpers, so there are no instances.
     */
    private AppStart() {
    }

    /** Launches the app: the splash runs the start and opens Home. */
    public static HomeActivity home() {
        // Idling after Home opens lets the work Home posts during setup run before the caller
        // checks anything.
        HomeActivity home = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Launches the app and taps this item of Home's drawer; returns the screen it opens. */
    public static <T extends Activity> T drawer(int itemId) {
        // The screen type T is taken on trust from the caller. A wrong type fails with
        // ClassCastException where the result is used.
        return next(tapDrawer(home(), itemId));
    }

    /** Taps this item of Home's drawer; returns Home, which has started the item's screen. */
    public static HomeActivity tapDrawer(HomeActivity home, int itemId) {
        ((NavigationView) home.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(itemId, 0);
        return home;
    }

    /** Opens the screen that this screen started last; returns its controller. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> started(Activity from) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // one. When nothing was started, it is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // Builds the screen with the same intent, so it receives its extras, and setup takes
            // it through create, start and resume.
            return Robolectric.buildActivity(screen, intent).setup();
        } catch (ClassNotFoundException e) {
            // A started class that cannot be loaded fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that this screen started last. */
    public static <T extends Activity> T next(Activity from) {
        return AppStart.<T>started(from).get();
    }
}
