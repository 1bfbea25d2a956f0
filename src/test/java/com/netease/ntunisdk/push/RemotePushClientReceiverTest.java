/*
 * Checks the notification side of push. A fired daily alarm posts a notification with the
 * ngpushicon drawable and the pushed title and text, and starting push services yields a non-empty
 * device id that the receiver also logs. The notification switch is read from NotificationManager,
 * and gotoSet opens the app's notification settings. Each test sets a fresh activity as
 * UnityPlayer.currentActivity and stops all local pushes afterward.
 */
package com.netease.ntunisdk.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Remote push messages and the device id, through RemotePushClientReceiver.
@RunWith(RobolectricTestRunner.class)
public class RemotePushClientReceiverTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
    }

    @After
    public void tearDown() {
        LocalPushServices.StopAllLocalPush();
    }

    @Test
    public void firedAlarmPostsNotificationWithPushIcon() {
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        LocalPushServices.StartLocalPush("{\"Id\":\"n\",\"DayRepeat\":1,\"Title\":\"Isle\","
                + "\"PushMessage\":\"Come back\",\"PushTime_Hour\":8,\"PushTime_Minute\":0}");
        // Runs the scheduling work posted to the main looper, so the alarm exists before it is
        // fired.
        shadowOf(Looper.getMainLooper()).idle();

        // Sends the alarm's PendingIntent, as AlarmManager does when it is due.
        shadowOf(alarmManager).fireAlarm(shadowOf(alarmManager).getScheduledAlarms().get(0));
        // Delivery of the fired PendingIntent also runs on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notificationManager =
                (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notificationManager).size());
        Notification notification = shadowOf(notificationManager).getAllNotifications().get(0);
        int icon = activity.getResources()
                .getIdentifier("ngpushicon", "drawable", activity.getPackageName());
        // getIdentifier returns 0 for a missing resource, so this first proves the drawable exists
        // before the icon is compared with it.
        assertNotEquals(0, icon);
        assertEquals(icon, notification.getSmallIcon().getResId());
        assertEquals("Isle", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Come back", notification.extras.getString(Notification.EXTRA_TEXT));
        // A daily alarm is scheduled again once it has fired.
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());
    }

    @Test
    public void startPushServicesHandsTheDevIdToTheReceiver() {
        LocalPushServices.StartPushServices();
        shadowOf(Looper.getMainLooper()).idle();

        String devId = RemotePushClientReceiver.GetDevId();
        assertFalse(devId.isEmpty());
        boolean received = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NGPush_RemotePushClientReceiver")) {
            // Any log entry under the receiver's tag equal to regId: followed by the id counts,
            // and |= keeps the flag true once one is found.
            received |= item.msg.equals("regId:" + devId);
        }
        assertTrue(received);
    }

    @Test
    public void notificationSwitchIsReadAndItsSettingsOpened() {
        NotificationManager notificationManager =
                (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The switch is toggled both ways, so the method has to follow NotificationManager rather
        // than return a fixed value.
        shadowOf(notificationManager).setNotificationsEnabled(false);
        assertFalse(LocalPushServices.isNotificationEnabled());
        shadowOf(notificationManager).setNotificationsEnabled(true);
        assertTrue(LocalPushServices.isNotificationEnabled());

        LocalPushServices.gotoSet();
        Intent settings = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(activity.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // The intent is taken from the application, and starting an activity from a non-activity
        // context needs FLAG_ACTIVITY_NEW_TASK, which this checks.
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
