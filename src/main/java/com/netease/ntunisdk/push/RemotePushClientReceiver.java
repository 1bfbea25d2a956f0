/*
 * Handles push client callbacks. It logs newly assigned device ids, and before handing each
 * message to the superclass it sets the icon from the drawable named ngpushicon and sets a
 * force-show flag. It also exposes the current device id.
 */
package com.netease.ntunisdk.push;

import android.content.Context;
import android.util.Log;

import com.netease.push.utils.NotifyMessage;
import com.netease.pushclient.PushClientReceiver;
import com.netease.pushclient.PushManager;

public class RemotePushClientReceiver extends PushClientReceiver {
    public static final String TAG = "NGPush_" + RemotePushClientReceiver.class.getSimpleName();

    @Override
    public void onGetNewDevId(Context context, String regId) {
        Log.d(TAG, "onGetNewDevId");
        Log.d(TAG, "regId:" + regId);
    }

    @Override
    public void onReceiveNotifyMessage(Context context, NotifyMessage notifyMessage) {
        Log.d(TAG, "onReceiveNotifyMessage");
        Log.d(TAG, "notifyMessage:" + notifyMessage);
        // getIdentifier returns 0 when no such drawable exists in the app package, and that 0 is
        // set as the icon unchanged.
        int resId = context.getResources().getIdentifier("ngpushicon", "drawable", context.getPackageName());
        notifyMessage.setIcon(resId);
        setForceShowMsgOnFront(true);
        super.onReceiveNotifyMessage(context, notifyMessage);
    }

    public static String GetDevId() {
        return PushManager.getDevId();
    }
}
