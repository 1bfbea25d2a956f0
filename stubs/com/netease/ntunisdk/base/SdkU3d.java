// Stand-in for the platform SDK's engine bridge: it hands out the same instance as SdkMgr. The real
// bridge finds the SDK by reflection, so getInst declares the exceptions that its callers catch.
package com.netease.ntunisdk.base;

import android.util.Log;

public class SdkU3d {
    private static final String TAG = "SdkU3d";

    public static GamerInterface getInst() throws IllegalAccessException, NoSuchFieldException, ClassNotFoundException {
        return SdkMgr.getInst();
    }

    public static void init() {
        Log.i(TAG, "init()");
    }

    public static void destroyInst() {
        Log.i(TAG, "destroyInst()");
        SdkMgr.destroyInst();
    }
}
