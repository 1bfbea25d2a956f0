// Stand-in for the push client library's constants, which can't be had here: a small working
// replacement with the month-day bit that monthly alarms are built from.
package com.netease.push.utils;

import android.util.Log;

public class PushConstants {
    private static final String TAG = "PushConstants";

    // Day 1 of the month is bit 0, day 31 bit 30.
    public static int MONTH_DAY(int day) {
        Log.v(TAG, "MONTH_DAY(" + day + ")");
        return 1 << (day - 1);
    }
}
