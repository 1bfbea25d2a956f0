/*
 * Schedules a local notification that repeats on chosen days of the month at the stored hour and
 * minute. The day list is folded into one mask and passed to setMonthRepeat after the alarm is
 * created and before it is started.
 */
package com.netease.ntunisdk.push;

import android.util.Log;

import com.netease.push.utils.PushConstants;
import com.netease.pushclient.NativePushManager;

import java.util.List;

public class LocalMonthlyPushData extends LocalPushData {
    public List<Integer> monthdays;

    /**
     * ORs each day's MONTH_DAY value into one mask. A null list yields 0, and a repeated day adds
     * nothing.
     */
    private int GetMonthDays() {
        int returnValue = 0;
        if (monthdays != null) {
            for (int i = 0; i < monthdays.size(); i++) {
                returnValue |= PushConstants.MONTH_DAY(monthdays.get(i));
            }
        }
        return returnValue;
    }

    public void StartPush() {
        if (NativePushManager.newAlarm(Id, title, pushMessage, "")) {
            NativePushManager.setAlarmTime(Id, pushTime_Hour, pushTime_Minute);
            NativePushManager.setMonthRepeat(Id, GetMonthDays());
            if (!NativePushManager.startAlarm(Id)) {
                Log.e(TAG, "nativePushSample Start newAlarm err");
            }
        } else {
            Log.e(TAG, "nativePushSample newAlarm err");
        }
    }
}
