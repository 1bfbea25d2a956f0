// Stand-in for the platform SDK's network probe: it keeps the context and listener and logs each
// probe request; the probe's policy callback comes from a run or a test.
package com.netease.ntunisdk.base;

import android.content.Context;
import android.util.Log;

import com.netease.pharos.PharosListener;

public class SDKPharos {
    private static final String TAG = "SDKPharos";
    private static SDKPharos instance;

    private Context context;
    private PharosListener listener;

    public static SDKPharos getInstance() {
        if (instance == null) {
            instance = new SDKPharos();
        }
        return instance;
    }

    public void setContext(Context context) {
        Log.i(TAG, "setContext(" + context + ")");
        this.context = context;
    }

    public void setPharosListener(PharosListener listener) {
        Log.i(TAG, "setPharosListener(" + listener + ")");
        this.listener = listener;
    }

    public void extendFunc(String json) {
        Log.i(TAG, "extendFunc(" + json + ")");
    }
}
