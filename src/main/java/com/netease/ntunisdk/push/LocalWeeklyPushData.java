/*
 * Schedules a local notification repeating on chosen weekdays at the stored hour and minute. The
 * weekday list is turned into a bit mask that goes to setWeekRepeat after the alarm is created and
 * before it is started.
 */
package com.netease.ntunisdk.push;

import android.util.Log;

import com.netease.pushclient.NativePushManager;

import java.util.List;

public class LocalWeeklyPushData extends LocalPushData{
    public List<Integer> weekdays;

    // Maps each day number 1-7 to its own bit in the repeat mask
    private int GetWeekDays() {
        int returnValue = 0;
        if (weekdays != null) {
            for (int i = 0; i < weekdays.size(); i++) {
                // Numbers outside 1-7 match no case and are skipped, and duplicates set the same
                // bit again. Example: [1, 3, 7] gives 1 | 4 | 0x40 = 69, and a null or empty list
                // gives 0.
                switch (weekdays.get(i)) {
                    case 1:
                        returnValue |= 1;
                        break;
                    case 2:
                        returnValue |= 2;
                        break;
                    case 3:
                        returnValue |= 4;
                        break;
                    case 4:
                        returnValue |= 8;
                        break;
                    case 5:
                        returnValue |= 0x10;
                        break;
                    case 6:
                        returnValue |= 0x20;
                        break;
                    case 7:
                        returnValue |= 0x40;
                        break;
                }
            }
        }
        return returnValue;
    }

    @Override
    public void StartPush() {
        // Failures are only logged; nothing is returned to the caller.
        if (NativePushManager.newAlarm(Id, title, pushMessage, "")) {
            NativePushManager.setAlarmTime(Id, pushTime_Hour, pushTime_Minute);
            NativePushManager.setWeekRepeat(Id, GetWeekDays());
            if (!NativePushManager.startAlarm(Id)) {
                Log.e(TAG, "nativePushSample Start newAlarm err");
            }
        } else {
            Log.e(TAG, "nativePushSample newAlarm err");
        }
    }
}
