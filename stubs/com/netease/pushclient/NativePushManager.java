// Stand-in for the push client library's local alarms, which can't be had here: a small working
// replacement. It keeps each alarm by id and schedules its next time with AlarmManager; when the
// alarm fires, a broadcast to this app reaches its PushClientReceiver. Alarms are kept in memory.
// Week masks: bit 0 is day 1 ... bit 6 is day 7, where day 1 is Monday and day 7 Sunday (ISO).
// Month masks: the bits of PushConstants.MONTH_DAY(day).
package com.netease.pushclient;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.netease.push.utils.PushConstants;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class NativePushManager {
    private static final String TAG = "NativePushManager";
    static final String ACTION_ALARM = "com.netease.pushclient.ALARM";
    static final String EXTRA_ID = "id";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_MESSAGE = "message";

    private static final int NONE = 0;
    private static final int WEEK = 1;
    private static final int MONTH = 2;
    private static final int ONCE = 3;
    private static final int ONCE_LATER = 4;

    private static class Alarm {
        String id;
        String title;
        String message;
        String extra;
        int hour;
        int minute;
        int kind = NONE;
        int mask;
        int year;
        int month0;
        int day;
        int seconds;
    }

    private static final Map<String, Alarm> alarms = new HashMap<String, Alarm>();

    public static boolean newAlarm(String id, String title, String message, String extra) {
        Log.i(TAG, "newAlarm(" + id + ", " + title + ", " + message + ", " + extra + ")");
        if (id == null || id.equals("")) {
            return false;
        }
        if (alarms.containsKey(id)) {
            cancel(context(), id);
        }
        Alarm alarm = new Alarm();
        alarm.id = id;
        alarm.title = title;
        alarm.message = message;
        alarm.extra = extra;
        alarms.put(id, alarm);
        return true;
    }

    public static void setAlarmTime(String id, int hour, int minute) {
        Log.i(TAG, "setAlarmTime(" + id + ", " + hour + ", " + minute + ")");
        Alarm alarm = find(id);
        if (alarm != null) {
            alarm.hour = hour;
            alarm.minute = minute;
        }
    }

    public static void setWeekRepeat(String id, int mask) {
        Log.i(TAG, "setWeekRepeat(" + id + ", " + mask + ")");
        Alarm alarm = find(id);
        if (alarm != null) {
            alarm.kind = WEEK;
            alarm.mask = mask;
        }
    }

    public static void setMonthRepeat(String id, int mask) {
        Log.i(TAG, "setMonthRepeat(" + id + ", " + mask + ")");
        Alarm alarm = find(id);
        if (alarm != null) {
            alarm.kind = MONTH;
            alarm.mask = mask;
        }
    }

    public static void setOnce(String id, int year, int month0, int day) {
        Log.i(TAG, "setOnce(" + id + ", " + year + ", " + month0 + ", " + day + ")");
        Alarm alarm = find(id);
        if (alarm != null) {
            alarm.kind = ONCE;
            alarm.year = year;
            alarm.month0 = month0;
            alarm.day = day;
        }
    }

    public static void setOnceLater(String id, int seconds) {
        Log.i(TAG, "setOnceLater(" + id + ", " + seconds + ")");
        Alarm alarm = find(id);
        if (alarm != null) {
            alarm.kind = ONCE_LATER;
            alarm.seconds = seconds;
        }
    }

    public static boolean startAlarm(String id) {
        Log.i(TAG, "startAlarm(" + id + ")");
        Alarm alarm = find(id);
        return alarm != null && schedule(context(), alarm);
    }

    public static void removeAlarm(String id) {
        Log.i(TAG, "removeAlarm(" + id + ")");
        if (alarms.remove(id) != null) {
            cancel(context(), id);
        }
    }

    public static void removeAllAlarms() {
        Log.i(TAG, "removeAllAlarms()");
        Context context = context();
        for (String id : new ArrayList<String>(alarms.keySet())) {
            cancel(context, id);
        }
        alarms.clear();
    }

    // Called by PushClientReceiver once an alarm has fired: a repeating alarm gets its next time,
    // a once or once-later alarm is dropped.
    static void onAlarmFired(Context context, String id) {
        Log.i(TAG, "onAlarmFired(" + id + ")");
        Alarm alarm = alarms.get(id);
        if (alarm == null) {
            return;
        }
        if (alarm.kind == WEEK || alarm.kind == MONTH) {
            schedule(context, alarm);
        } else {
            alarms.remove(id);
        }
    }

    private static Context context() {
        return UnityPlayer.currentActivity.getApplicationContext();
    }

    private static Alarm find(String id) {
        Alarm alarm = id == null ? null : alarms.get(id);
        if (alarm == null) {
            Log.e(TAG, "no alarm " + id);
        }
        return alarm;
    }

    private static boolean schedule(Context context, Alarm alarm) {
        long due = nextTime(alarm, System.currentTimeMillis());
        if (due < 0) {
            Log.e(TAG, "alarm " + alarm.id + " is not due again");
            return false;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, due, pendingIntent(context, alarm));
        Log.i(TAG, "alarm " + alarm.id + " due at " + due);
        return true;
    }

    private static void cancel(Context context, String id) {
        Alarm alarm = new Alarm();
        alarm.id = id;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent(context, alarm));
    }

    // One PendingIntent per id: the request code is the id's hash.
    private static PendingIntent pendingIntent(Context context, Alarm alarm) {
        Intent intent = new Intent(ACTION_ALARM);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_ID, alarm.id);
        intent.putExtra(EXTRA_TITLE, alarm.title);
        intent.putExtra(EXTRA_MESSAGE, alarm.message);
        return PendingIntent.getBroadcast(context, alarm.id.hashCode(), intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    // The first time after now that the alarm is due, or -1 where it is due no more.
    private static long nextTime(Alarm alarm, long now) {
        Calendar calendar = Calendar.getInstance();
        if (alarm.kind == ONCE_LATER) {
            return alarm.seconds < 0 ? -1 : now + alarm.seconds * 1000L;
        }
        if (alarm.kind == ONCE) {
            calendar.clear();
            calendar.set(alarm.year, alarm.month0, alarm.day, alarm.hour, alarm.minute, 0);
            return calendar.getTimeInMillis() > now ? calendar.getTimeInMillis() : -1;
        }
        if ((alarm.kind != WEEK && alarm.kind != MONTH) || alarm.mask == 0) {
            return -1;
        }
        calendar.setTimeInMillis(now);
        // A year of days reaches any weekday and any month day that exists.
        for (int i = 0; i <= 366; i++) {
            Calendar candidate = Calendar.getInstance();
            candidate.clear();
            candidate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), alarm.hour, alarm.minute, 0);
            if (candidate.getTimeInMillis() > now && isDueOn(alarm, candidate)) {
                return candidate.getTimeInMillis();
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return -1;
    }

    private static boolean isDueOn(Alarm alarm, Calendar calendar) {
        if (alarm.kind == WEEK) {
            // Calendar counts Sunday 1 ... Saturday 7; ISO counts Monday 1 ... Sunday 7.
            int isoDay = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            return (alarm.mask & (1 << (isoDay - 1))) != 0;
        }
        return (alarm.mask & PushConstants.MONTH_DAY(calendar.get(Calendar.DAY_OF_MONTH))) != 0;
    }
}
