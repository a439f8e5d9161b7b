/*
 * Checks the interstitial contract of ActionBarImplementation. Before any ad has loaded,
 * showInterstitialAd returns false and never calls its callback. Once MobileAds test fill lets
 * loadInterstitialAd succeed, it returns true and, after the main looper runs, calls the callback
 * with true.
 */
package com.seltavik.ld.dict.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionBarImplementationTest {

    /**
     * Test fill is static MobileAds state; resetting it keeps later tests from seeing loaded ads.
     */
    @After
    public void noMoreAds() {
        MobileAds.setTestFill(false);
    }

    @Test
    public void anInterstitialShowsOnlyOnceLoadedAndOnlyThenTellsItsClosing() {
        boolean[] closed = {false};
        ActionBarImplementation screen = Robolectric.buildActivity(ActionBarImplementation.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // This callback sets the flag on any call, so a flag still false after idling proves it
        // was never called.
        assertFalse(screen.showInterstitialAd(shown -> closed[0] = true));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(closed[0]);

        MobileAds.setTestFill(true);
        screen.loadInterstitialAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.showInterstitialAd(shown -> closed[0] = shown));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(closed[0]);
    }
}
