// Stand-in for the crash report SDK: startCrashHandle installs an uncaught-exception handler that
// gives the crash an identity, calls the callback and hands the crash on to the previous handler.
// Reports are not sent anywhere: MyNetworkUtils logs them.
package com.netease.androidcrashhandler;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class AndroidCrashHandler {
    private static final String TAG = "AndroidCrashHandler";
    private static AndroidCrashHandler instance;

    private final MyNetworkUtils networkUtils = new MyNetworkUtils();
    private MyCrashCallBack callBack;
    private Context context;
    private String crashIdentity;

    public static AndroidCrashHandler getInstance() {
        if (instance == null) {
            instance = new AndroidCrashHandler();
        }
        return instance;
    }

    public MyNetworkUtils getNetworkUtils() {
        return networkUtils;
    }

    public void setCallBack(MyCrashCallBack callBack) {
        Log.i(TAG, "setCallBack(" + callBack + ")");
        this.callBack = callBack;
    }

    public String getCrashIdentity() {
        return crashIdentity;
    }

    public void startCrashHandle(Context context) {
        Log.i(TAG, "startCrashHandle(" + context + ")");
        this.context = context;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable error) {
                crashIdentity = UUID.randomUUID().toString();
                Log.e(TAG, "crash " + crashIdentity + " in " + thread.getName(), error);
                if (callBack != null) {
                    callBack.crashCallBack();
                }
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            }
        });
    }
}
