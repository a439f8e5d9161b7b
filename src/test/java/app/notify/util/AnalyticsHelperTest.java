/*
 * Checks analytics logging through FirebaseAnalytics.loggedEvents, a list of event-name and bundle
 * pairs. It covers the page event logged when Home opens and the event with its value logged by
 * AnalyticsHelper.
 */
package app.notify.util;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.seltavik.ld.dict.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsHelperTest {

    @Test
    public void openingHomeLogsItsPageEvent() {
        // Clearing first means the event checked below was logged by this launch.
        FirebaseAnalytics.loggedEvents.clear();
        AppStart.home();

        // Only the last event is checked, because the start may log other events before the Home
        // page event.
        assertEquals("Home_Page", FirebaseAnalytics.loggedEvents.get(FirebaseAnalytics.loggedEvents.size() - 1).first);
    }

    @Test
    public void logEventLogsTheEventWithItsValue() {
        AnalyticsHelper.getInstance(RuntimeEnvironment.getApplication()).logEvent("Word_Shared", "apple");

        Pair<String, Bundle> last = FirebaseAnalytics.loggedEvents.get(FirebaseAnalytics.loggedEvents.size() - 1);
        assertEquals("Word_Shared", last.first);
        // The value passed to logEvent is stored in the event bundle under the key "value".
        assertEquals("apple", last.second.getString("value"));
    }
}
