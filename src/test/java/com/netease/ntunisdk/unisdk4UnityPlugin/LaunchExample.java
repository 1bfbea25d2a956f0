/*
 * Smoke run of the plugin start-up: it launches the activity, calls init, drains the main looper
 * and prints each logged engine message, and it asserts nothing.
 */
package com.netease.ntunisdk.unisdk4UnityPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the host's part. It launches AndroidPlugin on a GLES 3.0 device, calls init()
 * as the engine's scripts do once they are up, and prints every message the engine received.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {
    @Test
    public void launch() {
        PluginTestSupport.launch();
        AndroidPlugin.init();
        // Drains the main looper so anything init posted to the main thread has run and been
        // logged before the messages are read.
        PluginTestSupport.idleMain();

        for (String message : PluginTestSupport.unity()) {
            System.out.println("engine <- " + message);
        }
    }
}
