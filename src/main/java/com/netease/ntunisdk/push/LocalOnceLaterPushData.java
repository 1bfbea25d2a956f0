/*
 * Schedules a one-shot local notification whose delay in seconds is passed to setOnceLater. The
 * inherited hour and minute are never sent, since setAlarmTime is not called.
 */
package com.netease.ntunisdk.push;

import android.util.Log;

import com.netease.pushclient.NativePushManager;

public class LocalOnceLaterPushData extends LocalPushData {
    public int seconds;

    public void StartPush() {
        if (NativePushManager.newAlarm(Id, title, pushMessage, "")) {
            NativePushManager.setOnceLater(Id, seconds);
            if (!NativePushManager.startAlarm(Id)) {
                Log.e(TAG, "nativePushSample Start newAlarm err");
            }
        } else {
            Log.e(TAG, "nativePushSample newAlarm err");
        }
    }
}
