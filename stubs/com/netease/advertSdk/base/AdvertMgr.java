// Stand-in for the ad SDK, which is not rebuilt here: it keeps the activity it is started with and
// logs each tracked event with its extras.
package com.netease.advertSdk.base;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class AdvertMgr {
    private static final String TAG = "AdvertMgr";
    private static AdvertMgr inst;

    private Activity activity;

    public static AdvertMgr getInst() {
        if (inst == null) {
            inst = new AdvertMgr();
        }
        return inst;
    }

    public void init(Activity activity) {
        Log.i(TAG, "init(" + activity + ")");
        this.activity = activity;
    }

    public void trackEvent(String eventName, Map<String, String> extras, Map<String, String> values) {
        Log.i(TAG, "trackEvent(" + eventName + ", " + extras + ", " + values + ")");
    }
}
