package app.notify.util;

import static org.junit.Assert.assertEquals;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.seltavik.ld.dict.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsHelperTest {

    @Test
    public void openingHomeLogsItsPageEvent() {
        FirebaseAnalytics.loggedEvents.clear();
        AppStart.home();

        assertEquals("Home_Page", FirebaseAnalytics.loggedEvents.get(FirebaseAnalytics.loggedEvents.size() - 1).first);
    }
}
