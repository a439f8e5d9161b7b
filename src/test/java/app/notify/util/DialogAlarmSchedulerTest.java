/*
 * Follows the notification prompt from start to finish. Launching Home shows a dialog, and
 * confirming it with notification permission granted schedules an alarm but posts nothing. Firing
 * that alarm runs its receiver, which posts exactly one notification whose text is the
 * dialog_notification_text string. Idling the main looper after each step runs the work that the
 * tap and the alarm post there.
 */
package app.notify.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import com.seltavik.ld.dict.AppStart;
import com.seltavik.ld.dict.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogAlarmSchedulerTest {

    @Test
    public void grantingTheNotificationDialogSetsTheAlarmWhoseReceiverPostsItsNotification() {
        Application application = RuntimeEnvironment.getApplication();
        AppStart.home();
        // The permission is granted before the tap, so it is already held when the dialog's
        // positive button acts.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = application.getSystemService(NotificationManager.class);
        // Nothing is posted yet, which shows the tap only scheduled the alarm.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        ShadowAlarmManager alarms = shadowOf(application.getSystemService(AlarmManager.class));
        // Fires the alarm that the tap scheduled, so the receiver runs as it would when the alarm
        // goes off.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // Exactly one notification shows that one alarm posts one notification.
        assertEquals(1, posted.size());
        assertEquals(application.getString(R.string.dialog_notification_text),
                posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
