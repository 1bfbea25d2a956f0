/*
 * Test harness shared by the plugin tests. launch writes the device's GL ES configuration into the
 * shadow activity manager before it builds the activity. The log readers collect message text by
 * tag from Robolectric's ShadowLog. The static block installs one process-wide security manager
 * when the class loads. That manager refuses only exit, and only while the volatile trapExit flag
 * is set. exitStatus sets the flag around a single action and clears it afterwards, so any exit
 * outside exitStatus behaves normally.
 */
package com.netease.ntunisdk.unisdk4UnityPlugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the engine's part for the tests: launches AndroidPlugin on a device with the given GL ES
 * version, reads what reached the engine and the SDK from the log, and turns System.exit into an
 * ExitException while exitStatus runs an action, so that the exit paths leave the test JVM running.
 */
public final class PluginTestSupport {
    /**
     * reqGlEsVersion keeps the major version in the high 16 bits and the minor in the low 16, so
     * 0x20000 is 2.0 and 0x30000 is 3.0.
     */
    public static final int GLES_2 = 0x20000;
    public static final int GLES_3 = 0x30000;

    /**
     * Unchecked, so it leaves System.exit and travels through the action's own callers up to
     * exitStatus; status carries the exit code back.
     */
    public static class ExitException extends SecurityException {
        public final int status;

        ExitException(int status) {
            super("System.exit(" + status + ")");
            this.status = status;
        }
    }

    /**
     * Volatile because checkExit reads it on whichever thread calls exit; it is true only inside
     * exitStatus.
     */
    private static volatile boolean trapExit;

    static {
        // Both checkPermission overrides are empty, so installing this manager never refuses
        // anything except a trapped exit.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                if (trapExit) {
                    throw new ExitException(status);
                }
            }
        });
    }

    private PluginTestSupport() {
    }

    public static ActivityController<AndroidPlugin> launch(int glEsVersion) {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = glEsVersion;
        Context app = RuntimeEnvironment.getApplication();
        // The configuration must be in place before setup runs the activity's create, start and
        // resume, or a GL check made during start-up would read the default.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
        return Robolectric.buildActivity(AndroidPlugin.class).setup();
    }

    public static AndroidPlugin launch() {
        // Default launch for tests that don't care about GL: a 3.0 device, returning the activity
        // itself rather than its controller.
        return launch(GLES_3).get();
    }

    /** Messages logged under the tag, oldest first. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** What the engine received, as "object.method(message)". */
    public static List<String> unity() {
        return logs("UnityPlayer");
    }

    /** What the platform SDK was called with. */
    public static List<String> sdk() {
        return logs("SdkMgr");
    }

    public static void idleMain() {
        // Runs the tasks already due on the main looper, such as work posted by broadcasts or
        // dialog clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the action and returns the status it exits with; fails if it does not exit. */
    public static int exitStatus(Runnable action) {
        trapExit = true;
        try {
            action.run();
        } catch (ExitException e) {
            return e.status;
        } finally {
            // Cleared in finally, so a trapped exit, a normal return or any other exception all
            // leave later exits untrapped.
            trapExit = false;
        }
        // Reached only when the action returned normally, which means it never called exit.
        throw new AssertionError("expected System.exit");
    }
}
