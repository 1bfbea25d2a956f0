/*
 * Schedules a one-time local notification on a calendar date at the stored hour and minute. The
 * time is set before the date, and the alarm is started only if creation succeeded.
 */
package com.netease.ntunisdk.push;

import android.util.Log;

import com.netease.pushclient.NativePushManager;

public class LocalOncePushData extends LocalPushData {
    public int year;
    public int month;
    public int day;

    public void StartPush() {
        if (NativePushManager.newAlarm(Id, title, pushMessage, "")) {
            NativePushManager.setAlarmTime(Id, pushTime_Hour, pushTime_Minute);
            // Month is passed one lower than stored, so a JSON month of 12 goes through as 11.
            NativePushManager.setOnce(Id, year, month - 1, day);
            if (!NativePushManager.startAlarm(Id)) {
                Log.e(TAG, "nativePushSample Start newAlarm err");
            }
        } else {
            Log.e(TAG, "nativePushSample newAlarm err");
        }
    }
}
