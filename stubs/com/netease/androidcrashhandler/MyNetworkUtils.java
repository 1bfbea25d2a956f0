// Stand-in for the crash report SDK's uploads: the report server is not rebuilt, so each post logs
// what it would send.
package com.netease.androidcrashhandler;

import android.util.Log;

public class MyNetworkUtils {
    private static final String TAG = "MyNetworkUtils";

    private final MyPostEntity defaultPostEntity = new MyPostEntity();

    public MyPostEntity getDefaultPostEntity() {
        return defaultPostEntity;
    }

    public void postUserInfo(String uid, String username, String serverName) {
        Log.i(TAG, "postUserInfo(" + uid + ", " + username + ", " + serverName + ") " + defaultPostEntity);
    }

    public void postScriptError(MyPostEntity entity) {
        Log.i(TAG, "postScriptError " + entity);
    }

    public void postOtherError(MyPostEntity entity) {
        Log.i(TAG, "postOtherError " + entity);
    }

    public void post(MyPostEntity entity) {
        Log.i(TAG, "post " + entity);
    }
}
