/*
 * Checks that LocalPushServices turns each push kind's JSON into one RTC_WAKEUP alarm at the right
 * next time. It also checks that a weekly push with no weekdays is skipped, and that alarms are
 * cancelled by id or all at once. Each start idles the main looper before reading the scheduled
 * alarms from the Robolectric alarm shadow. dueOf stops everything after reading, so the kinds are
 * checked one at a time, each from an empty schedule.
 */
package com.netease.ntunisdk.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

// Local push alarms through LocalPushServices.
@RunWith(RobolectricTestRunner.class)
public class LocalPushServicesTest {
    private AlarmManager alarmManager;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // StartLocalPush takes only a JSON string, so the activity is published through
        // UnityPlayer.currentActivity before any call.
        UnityPlayer.currentActivity = activity;
        alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
    }

    @After
    public void tearDown() {
        // Cancels whatever a test left scheduled.
        LocalPushServices.StopAllLocalPush();
    }

    private static String json(String id, String kind, Calendar at, String more) {
        // For example, json("d", "DayRepeat", 14:05, "") gives
        // {"Id":"d","DayRepeat":1,"Title":"T","PushMessage":"M","PushTime_Hour":14,"PushTime_Minute":5}.
        // more must start with a comma, since it is appended after the minute.
        return "{\"Id\":\"" + id + "\",\"" + kind + "\":1,\"Title\":\"T\",\"PushMessage\":\"M\","
                + "\"PushTime_Hour\":" + at.get(Calendar.HOUR_OF_DAY)
                + ",\"PushTime_Minute\":" + at.get(Calendar.MINUTE) + more + "}";
    }

    private List<ScheduledAlarm> start(String json) {
        LocalPushServices.StartLocalPush(json);
        // Scheduling may be posted to the main thread, so the looper is idled before the alarms
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(alarmManager).getScheduledAlarms();
    }

    // The one alarm that a kind schedules, removed again afterwards.
    private long dueOf(String json) {
        List<ScheduledAlarm> alarms = start(json);
        assertEquals(json, 1, alarms.size());
        assertEquals(AlarmManager.RTC_WAKEUP, alarms.get(0).getType());
        LocalPushServices.StopAllLocalPush();
        return alarms.get(0).getTriggerAtMs();
    }

    private static Calendar minutesFromNow(int minutes) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, minutes);
        // Zeroing seconds and milliseconds puts the time exactly on a minute, as a push hour and
        // minute do. At 09:17:42, 90 minutes gives 10:47:00.000, and a time past midnight rolls
        // into tomorrow, which is still the next occurrence.
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        return at;
    }

    @Test
    public void eachKindSchedulesItsNextTime() {
        // Daily: 90 minutes from now is the next time that hour and minute come round.
        Calendar soon = minutesFromNow(90);
        assertEquals(soon.getTimeInMillis(), dueOf(json("d", "DayRepeat", soon, "")));

        // The other kinds aim at 10:30 two days from now, the first such day after now.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        day.set(Calendar.HOUR_OF_DAY, 10);
        day.set(Calendar.MINUTE, 30);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        int dayOfWeek = day.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 to Saturday 7; this maps Monday to 1 through Sunday to 7, so a
        // Wednesday (4) becomes 4 - 2 + 1 = 3.
        int isoWeekday = dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - Calendar.MONDAY + 1;
        assertEquals(day.getTimeInMillis(),
                dueOf(json("w", "WeekRepeat", day, ",\"weekdays\":[" + isoWeekday + "]")));
        assertEquals(day.getTimeInMillis(), dueOf(json("m", "MonthRepeat", day,
                ",\"monthdays\":[" + day.get(Calendar.DAY_OF_MONTH) + "]")));
        // Calendar.MONTH counts from 0, so one is added for the JSON month.
        assertEquals(day.getTimeInMillis(), dueOf(json("o", "Once", day,
                ",\"year\":" + day.get(Calendar.YEAR) + ",\"month\":" + (day.get(Calendar.MONTH) + 1)
                        + ",\"day\":" + day.get(Calendar.DAY_OF_MONTH))));

        long before = System.currentTimeMillis();
        long due = dueOf(json("l", "OnceLater", day, ",\"OnceLaterSeconds\":600"));
        // OnceLater ignores the hour and minute and fires 600 seconds after the call, so the due
        // time lies within the call's time window shifted by 600000 ms.
        assertTrue(due >= before + 600_000 && due <= System.currentTimeMillis() + 600_000);
    }

    @Test
    public void emptyWeekdaysSchedulesNothing() {
        assertEquals(0, start(json("w", "WeekRepeat", minutesFromNow(90), ",\"weekdays\":[]")).size());
    }

    @Test
    public void stopByIdIgnoresEmptyIdAndStopAllCancelsAll() {
        Calendar soon = minutesFromNow(90);
        start(json("a", "DayRepeat", soon, ""));
        start(json("b", "DayRepeat", minutesFromNow(120), ""));
        start(json("c", "OnceLater", soon, ",\"OnceLaterSeconds\":60"));

        // An empty id cancels nothing, and all three alarms stay.
        LocalPushServices.StopLocalPushById("");
        assertEquals(3, shadowOf(alarmManager).getScheduledAlarms().size());

        LocalPushServices.StopLocalPushById("a");
        List<ScheduledAlarm> left = shadowOf(alarmManager).getScheduledAlarms();
        assertEquals(2, left.size());
        for (ScheduledAlarm alarm : left) {
            // Only a's alarm was at soon; b is 120 minutes out and c about 60 seconds out.
            assertTrue(alarm.getTriggerAtMs() != soon.getTimeInMillis());
        }

        LocalPushServices.StopAllLocalPush();
        assertEquals(0, shadowOf(alarmManager).getScheduledAlarms().size());
    }
}
