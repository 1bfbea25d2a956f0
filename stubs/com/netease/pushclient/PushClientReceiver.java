// Stand-in for the push client library's receiver, which can't be had here: a small working
// replacement. A fired local alarm (see NativePushManager) becomes a NotifyMessage handed to
// onReceiveNotifyMessage, which posts it as a notification; the device id from
// PushManager.startService is handed to onGetNewDevId.
package com.netease.pushclient;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import com.netease.push.utils.NotifyMessage;

import java.util.List;

public class PushClientReceiver extends BroadcastReceiver {
    private static final String TAG = "PushClientReceiver";
    private static final String CHANNEL_ID = "pushclient";
    private static int notificationId;

    private boolean forceShowMsgOnFront;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i(TAG, "onReceive(" + context + ", " + action + ")");
        if (NativePushManager.ACTION_ALARM.equals(action)) {
            NotifyMessage notifyMessage = new NotifyMessage(
                    intent.getStringExtra(NativePushManager.EXTRA_TITLE),
                    intent.getStringExtra(NativePushManager.EXTRA_MESSAGE));
            onReceiveNotifyMessage(context, notifyMessage);
            NativePushManager.onAlarmFired(context, intent.getStringExtra(NativePushManager.EXTRA_ID));
        } else if (PushManager.ACTION_NEW_DEVID.equals(action)) {
            onGetNewDevId(context, intent.getStringExtra(PushManager.EXTRA_DEV_ID));
        }
    }

    public void setForceShowMsgOnFront(boolean force) {
        Log.i(TAG, "setForceShowMsgOnFront(" + force + ")");
        forceShowMsgOnFront = force;
    }

    public void onGetNewDevId(Context context, String devId) {
        Log.i(TAG, "onGetNewDevId(" + context + ", " + devId + ")");
    }

    // Posts the message as a notification, unless the app is in the foreground and showing it
    // there is not forced.
    public void onReceiveNotifyMessage(Context context, NotifyMessage notifyMessage) {
        Log.i(TAG, "onReceiveNotifyMessage(" + context + ", " + notifyMessage + ")");
        if (!forceShowMsgOnFront && isOnFront(context)) {
            Log.i(TAG, "app on front: message not shown");
            return;
        }
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(notifyMessage.getIcon())
                .setContentTitle(notifyMessage.getTitle())
                .setContentText(notifyMessage.getMessage())
                .setAutoCancel(true);
        manager.notify(++notificationId, builder.build());
    }

    private static boolean isOnFront(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return process.importance
                            == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }
}
