/*
 * Schedules a local notification that repeats daily at the stored hour and minute through
 * NativePushManager: it creates the alarm under Id, sets the time and repeat, then starts it, and
 * logs each failure.
 */
package com.netease.ntunisdk.push;

import android.util.Log;

import com.netease.pushclient.NativePushManager;

public class LocalDailyPushData extends LocalPushData {
    public void StartPush() {
        if (NativePushManager.newAlarm(Id, title, pushMessage, "")) {
            NativePushManager.setAlarmTime(Id, pushTime_Hour, pushTime_Minute);
            // all seven day bits set: repeat every day
            NativePushManager.setWeekRepeat(Id, 127);
            if (!NativePushManager.startAlarm(Id)) {
                Log.e(TAG, "nativePushSample Start newAlarm err");
            }
        } else {
            Log.e(TAG, "nativePushSample newAlarm err");
        }
    }
}
