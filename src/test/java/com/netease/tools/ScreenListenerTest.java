/*
 * Sends screen-on, user-present and screen-off broadcasts to the launched plugin, draining the
 * main looper after each one. It then keeps only the OnScreenTurnOnOrUnlock messages the engine
 * received and checks them in order.
 */
package com.netease.tools;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.netease.ntunisdk.unisdk4UnityPlugin.PluginTestSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenListenerTest {
    @Test
    public void screenOnAndUnlockReachTheEngineButScreenOffDoesNot() {
        PluginTestSupport.launch();

        for (String action : new String[]{Intent.ACTION_SCREEN_ON, Intent.ACTION_USER_PRESENT, Intent.ACTION_SCREEN_OFF}) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
            // Draining after each send keeps the logged messages in the same order as the
            // broadcasts.
            PluginTestSupport.idleMain();
        }

        List<String> screen = new ArrayList<>();
        for (String msg : PluginTestSupport.unity()) {
            if (msg.contains("OnScreenTurnOnOrUnlock")) {
                screen.add(msg);
            }
        }
        // Screen-on maps to argument 0 and unlock to 1, in send order; screen-off must add no
        // entry.
        assertEquals(Arrays.asList("UniSdkCallback.OnScreenTurnOnOrUnlock(0)", "UniSdkCallback.OnScreenTurnOnOrUnlock(1)"), screen);
    }
}
