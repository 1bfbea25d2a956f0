/*
 * Checks under Robolectric that the WeChat entry activity is exported under its fixed
 * package-qualified name. It also checks that, once created with a command-type extra, the
 * activity finishes itself and logs the intent it was given.
 */
package com.netease.eclipseisle.wxapi;

import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.netease.ntunisdk.unisdk4UnityPlugin.PluginTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Test
    public void weChatStartsTheEntryByItsNameAndItFinishes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // WeChat starts <package>.wxapi.WXEntryActivity from outside the app.
        ComponentName entry = new ComponentName("com.netease.eclipseisle", "com.netease.eclipseisle.wxapi.WXEntryActivity");
        assertTrue(app.getPackageManager().getActivityInfo(entry, 0).exported);

        Intent intent = new Intent().setComponent(entry).putExtra("_wxapi_command_type", 1);
        // Only create() is run, so the finish has to come from onCreate itself.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();

        assertTrue(activity.isFinishing());
        String logged = PluginTestSupport.logs("WeChatEntryActivity").get(0);
        // The component appears in Intent's short form, with the class name written relative to
        // the package.
        assertTrue(logged, logged.startsWith("onCreate(Intent {") && logged.contains("cmp=com.netease.eclipseisle/.wxapi.WXEntryActivity"));
    }
}
