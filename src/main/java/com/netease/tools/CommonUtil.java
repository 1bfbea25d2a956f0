/*
 * Sends error and info text to the Android log, all under one fixed tag.
 */
package com.netease.tools;

import android.util.Log;

public class CommonUtil {

    private static String m_strLogTag = "com.netease.tools";

    public static void LogError(String error) {
        Log.e(m_strLogTag, error);
    }

    public static void LogInfo(String info) {
        Log.i(m_strLogTag, info);
    }

}
