/*
 * Entry points for the Unity side: initialising the push client, scheduling a local notification
 * from JSON, cancelling alarms, and checking or opening the app's notification settings. Init,
 * scheduling and the settings helpers read UnityPlayer.currentActivity. Init and scheduling are
 * posted to that activity's UI thread, while the cancel calls run on the caller's thread.
 */
package com.netease.ntunisdk.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.netease.pushclient.NativePushManager;
import com.netease.pushclient.PushManager;
import com.unity3d.player.UnityPlayer;

public class LocalPushServices {
    private static final String TAG = "PushTag";


    public static void StartPushServices() {
            // currentActivity must be non-null here, or this throws NullPointerException before
            // anything is posted.
            final Activity activity = UnityPlayer.currentActivity;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PushManager.init(activity, new PushManager.PushManagerCallback() {
                        @Override
                        public void onInitSuccess() {
                            Log.i(TAG, "onInitSuccess");
                            // The mode, service start and sound, vibrate and repeat options are
                            // applied only after init reports success. On failure nothing is
                            // configured and only a log line is written.
                            PushManager.setNiepushMode(1);
                            PushManager.startService();

                            PushManager.enableSound(true);
                            PushManager.enableVibrate(true);

                            PushManager.enableRepeatProtect(true);

                        }

                        public void onInitFailed(String msg) {
                            Log.e(TAG, "onInitFailed:"+msg);
                        }
                    });
                }
            });
    }

    public static void StartLocalPush(final String jsonStr) {
        final Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Parsing and scheduling run on the UI thread. Malformed JSON, or JSON lacking a
                // required key, still returns an object, whose StartPush then does nothing.
                LocalPushData data =  LocalPushData.GenNotificationsWithJsonString(jsonStr);
                data.StartPush();
            }
        });
    }

    /**
     * Cancels alarms directly on the calling thread rather than posting to the UI thread.
     */
    public static void StopAllLocalPush(){
        NativePushManager.removeAllAlarms();
    }

    public static void StopLocalPushById(String Id){
        // A null or empty Id is ignored, so no remove call is made.
        if (Id != null && !Id.equals(""))
            NativePushManager.removeAlarm(Id);
    }


    /*
     *   检测通知栏是否关闭
     *
     */
    public static boolean isNotificationEnabled() {

        Activity activity = UnityPlayer.currentActivity;
        Context context = activity.getApplicationContext();

        // Falls back to false when the check throws, so a failure reads as notifications being
        // off.
        boolean result = false;
        try {
            result = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /*
     *   通知栏权限设置界面
     *
     */
    public static void gotoSet() {
        Activity activity = UnityPlayer.currentActivity;
        Context context = activity.getApplicationContext();
        Intent intent = new Intent();
        // Picks the settings screen by API level. Level 26 and up passes the package through
        // EXTRA_APP_PACKAGE, 21 to 25 passes package and uid as plain extras, and older versions
        // open the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android 8.0引导
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // android 5.0-7.0
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        } else {
            // 其他
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        // Required because the activity is started from the application context, not from an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextCompat.startActivity(context, intent, null);
    }

}
