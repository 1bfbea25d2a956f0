// Stand-in for the push client library's manager, which can't be had here: a small working
// replacement. The remote push server is not rebuilt: init reports success at once (nothing can
// fail locally), the settings are kept, and startService makes this install's device id once,
// keeps it in SharedPreferences and hands it to the app's PushClientReceiver by a broadcast.
package com.netease.pushclient;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class PushManager {
    private static final String TAG = "PushManager";
    static final String ACTION_NEW_DEVID = "com.netease.pushclient.NEW_DEVID";
    static final String EXTRA_DEV_ID = "devId";
    private static final String PREFS = "com.netease.pushclient";
    private static final String KEY_DEV_ID = "devId";

    private static Context context;
    private static int niepushMode;
    private static boolean sound;
    private static boolean vibrate;
    private static boolean repeatProtect;

    public interface PushManagerCallback {
        void onInitSuccess();

        void onInitFailed(String msg);
    }

    public static void init(Context context, PushManagerCallback callback) {
        Log.i(TAG, "init(" + context + ", " + callback + ")");
        PushManager.context = context.getApplicationContext();
        callback.onInitSuccess();
    }

    public static void setNiepushMode(int mode) {
        Log.i(TAG, "setNiepushMode(" + mode + ")");
        niepushMode = mode;
    }

    public static void enableSound(boolean enable) {
        Log.i(TAG, "enableSound(" + enable + ")");
        sound = enable;
    }

    public static void enableVibrate(boolean enable) {
        Log.i(TAG, "enableVibrate(" + enable + ")");
        vibrate = enable;
    }

    public static void enableRepeatProtect(boolean enable) {
        Log.i(TAG, "enableRepeatProtect(" + enable + ")");
        repeatProtect = enable;
    }

    public static void startService() {
        Log.i(TAG, "startService()");
        if (context == null) {
            Log.e(TAG, "startService before init");
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String devId = prefs.getString(KEY_DEV_ID, null);
        if (devId == null) {
            devId = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEV_ID, devId).apply();
        }
        Intent intent = new Intent(ACTION_NEW_DEVID);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_DEV_ID, devId);
        context.sendBroadcast(intent);
    }

    public static String getDevId() {
        Log.i(TAG, "getDevId()");
        if (context == null) {
            Log.e(TAG, "getDevId before init");
            return "";
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_DEV_ID, "");
    }
}
