// Stand-in for the game engine's player (com.unity3d.player), which is not rebuilt here: it keeps
// the current activity and logs each message the Java layer sends to the engine's scripts.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    /**
     * Unity delivers this message to a script method on the named object; this stub only logs it.
     */
    public static void UnitySendMessage(String obj, String method, String msg) {
        Log.i("UnityPlayer", obj + "." + method + "(" + msg + ")");
    }
}
