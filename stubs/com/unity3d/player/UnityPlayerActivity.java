// Stand-in for the game engine's activity: a plain Activity that makes itself the current one.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("UnityPlayerActivity", "onCreate " + getClass().getName());
        // Unity's activity creates and shows the engine's player view, but this stub only records
        // itself as current.
        UnityPlayer.currentActivity = this;
    }
}
