/*
 * Tests Utility's device-facing helpers against Robolectric shadows on a launched plugin activity.
 * Several helpers keep static state between calls: the copy task, the battery intent and the
 * clipboard handle. Tests that depend on a first call therefore reset that field to null first.
 * The copy test waits for the background copy to finish through the task's timed get, and only
 * then drains the main looper so that results posted back are applied. Network, battery, storage
 * and memory answers are each set on the matching shadow service before the helper is called.
 */
package com.netease.tools;

import static com.netease.ntunisdk.unisdk4UnityPlugin.PluginTestSupport.idleMain;
import static com.netease.ntunisdk.unisdk4UnityPlugin.PluginTestSupport.sdk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;

import com.netease.ntunisdk.unisdk4UnityPlugin.AndroidPlugin;
import com.netease.ntunisdk.unisdk4UnityPlugin.PluginTestSupport;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

/** Media scan, asset copy, network type, device facts, clipboard, small helpers. */
@RunWith(RobolectricTestRunner.class)
public class UtilityTest {
    private Application app;
    private AndroidPlugin activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = PluginTestSupport.launch();
    }

    @Test
    public void scanFileBroadcastsTheFileToTheMediaScanner() {
        // The path becomes a file URI as the broadcast data; only the last broadcast sent is
        // checked.
        AndroidPlugin.scanFile("/sdcard/shot.png");
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals("file:///sdcard/shot.png", scan.getDataString());
    }

    /** Starts a copy, waits for its background part and delivers its results on the main thread. */
    private static void copy(String[] sources, String[] dests) throws Exception {
        Utility.StartCopyProcess(sources, dests);
        // Timed get: it blocks until the background part ends and fails the test if that takes
        // more than 10 seconds.
        Utility.CopyTask.get(10, TimeUnit.SECONDS);
        idleMain();
    }

    @Test
    public void assetCopyReportsProgressAndErrors() throws Exception {
        // With no task ever started, progress is -1 and the error text is the fixed no-task
        // message.
        Utility.CopyTask = null; // as in a fresh process
        assertEquals(-1f, Utility.GetCopyFilesProgress(), 0f);
        assertEquals("No Copy Task!", Utility.GetCopyFilesErrorInfo());

        File first = new File(activity.getFilesDir(), "first.txt");
        File second = new File(activity.getFilesDir(), "second.txt");
        // Two copies of one asset to two destinations; full success means progress 1 and a null
        // error.
        copy(new String[] {"copy_test.txt", "copy_test.txt"}, new String[] {first.getPath(), second.getPath()});
        assertEquals(1f, Utility.GetCopyFilesProgress(), 0f);
        assertNull(Utility.GetCopyFilesErrorInfo());
        assertEquals("asset bytes\n", new String(Files.readAllBytes(second.toPath()), "UTF-8"));

        File third = new File(activity.getFilesDir(), "third.txt");
        // A missing first source fails the task: progress drops to -1, the error names the file,
        // and the second copy is never made.
        copy(new String[] {"missing.txt", "copy_test.txt"}, new String[] {first.getPath(), third.getPath()});
        assertEquals(-1f, Utility.GetCopyFilesProgress(), 0f);
        assertTrue(Utility.GetCopyFilesErrorInfo(), Utility.GetCopyFilesErrorInfo().contains("missing.txt"));
        assertFalse("the first failure ends the task", third.exists());

        // Array lengths 1 and 0 differ, so the task is rejected as a whole with the mismatch
        // message.
        copy(new String[] {"copy_test.txt"}, new String[0]);
        assertEquals(-1f, Utility.GetCopyFilesProgress(), 0f);
        assertEquals("Source files doesn't match dest files", Utility.GetCopyFilesErrorInfo());
    }

    /**
     * Gives both the Wi-Fi and the mobile network a NetworkInfo whose detailed and plain states
     * agree, connected when up. It then sets the radio type the telephony manager reports.
     */
    private void network(boolean wifi, boolean mobile, int radio) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            boolean up = type == ConnectivityManager.TYPE_WIFI ? wifi : mobile;
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        }
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkType(radio);
    }

    /**
     * Checks the three views together: the coarse type code, its text and the detailed code.
     */
    private static void assertNetwork(int type, String text, int detail) {
        assertEquals(type, Utility.GetNetworkInfo());
        assertEquals(text, Utility.GetNetworkInfoText());
        assertEquals(detail, Utility.GetDetailNetworkInfo());
    }

    @Test
    public void networkTypeFollowsTheConnectionAndTheRadio() {
        // Wi-Fi wins whenever it is connected, even with LTE up.
        network(true, true, TelephonyManager.NETWORK_TYPE_LTE);
        assertNetwork(Utility.NETWORK_TYPE_WIFI, "wifi", Utility.NETWORK_TYPE_WIFI);
        network(false, true, TelephonyManager.NETWORK_TYPE_LTE);
        // Mobile only: LTE gives the text 4g and the 4G detail; below, HSPA maps to 3G and EDGE to
        // the edge code.
        assertNetwork(Utility.NETWOKR_TYPE_MOBILE, "4g", Utility.NETWOKR_TYPE_MOBILE_4G);
        network(false, true, TelephonyManager.NETWORK_TYPE_HSPA);
        assertEquals(Utility.NETWOKR_TYPE_MOBILE_3G, Utility.GetDetailNetworkInfo());
        network(false, true, TelephonyManager.NETWORK_TYPE_EDGE);
        assertEquals(Utility.NETWOKR_TYPE_MOBILE_EDGE, Utility.GetDetailNetworkInfo());
        // An unknown radio gives NONE as the detail even while mobile data is connected.
        network(false, true, TelephonyManager.NETWORK_TYPE_UNKNOWN);
        assertEquals(Utility.NETWORK_TYPE_NONE, Utility.GetDetailNetworkInfo());
        // With nothing connected the type is NONE and the text is other, whatever the radio.
        network(false, false, TelephonyManager.NETWORK_TYPE_LTE);
        assertNetwork(Utility.NETWORK_TYPE_NONE, "other", Utility.NETWORK_TYPE_NONE);
    }

    private void battery(Intent changed) {
        // Sticky, so a receiver registered later still gets the latest intent; draining lets any
        // registered receiver handle it now.
        app.sendStickyBroadcast(changed);
        idleMain();
    }

    @Test
    public void batteryLevelIsAFractionOrFivePercentWhenUnknown() {
        // Cleared so the reads start with no stored battery intent.
        Utility.batteryIntent = null; // as in a fresh process
        // Level over scale: 45 / 100 = 0.45.
        battery(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 100));
        assertEquals(0.45f, Utility.GetBatteryLevel(), 1e-6f);
        // 3 / 4 = 0.75, so a newer sticky broadcast replaces the earlier value.
        battery(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 3).putExtra("scale", 4));
        assertEquals("kept up to date", 0.75f, Utility.GetBatteryLevel(), 1e-6f);
        // Without a scale the level can't become a fraction, and the fixed 0.05 is returned.
        battery(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 30));
        assertEquals(0.05f, Utility.GetBatteryLevel(), 1e-6f);
    }

    @Test
    public void deviceFacts() {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("aa:bb:cc:dd:ee:ff");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        assertEquals("aa:bb:cc:dd:ee:ff", Utility.GetMacAddress());

        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("Carrier");
        assertEquals("Carrier", Utility.GetCarrierName());

        ShadowBuild.setHardware("board");
        // GetCPU joins two parts with an ampersand, and the limit of -1 keeps an empty first part.
        // The second part is Build.HARDWARE. The first part is either empty or mentions hardware,
        // since the test doesn't control it.
        String[] cpu = Utility.GetCPU().split("&", -1);
        assertEquals("board", cpu[1]);
        assertTrue(cpu[0], cpu[0].isEmpty() || cpu[0].toLowerCase(Locale.ROOT).contains("hardware"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Available space in MiB is available blocks times block size: 768 blocks of
        // ShadowStatFs.BLOCK_SIZE bytes, divided by 1024 twice.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2048, 1024, 768);
        assertEquals(768f * ShadowStatFs.BLOCK_SIZE / 1024 / 1024, Utility.getAvailableExternalMemorySize(), 1e-3f);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // Any state other than mounted answers -1.
        assertEquals(-1f, Utility.getAvailableExternalMemorySize(), 0f);

        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4,000,000,000 bytes comes back as 4000, so the helper divides by 1,000,000 rather than
        // by 1024 twice, which would give 3814.
        memory.totalMem = 4_000_000_000L;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        assertEquals(4000, Utility.getTotalSystemMem());

        // The defaults are JVM-wide, so they are saved here and restored in finally, where other
        // tests can't be affected.
        TimeZone zone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        try {
            Locale.setDefault(Locale.US);
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            assertEquals("standard time even in summer", "EST", Utility.GetTimeZone());
            Locale.setDefault(Locale.FRANCE);
            // Only the language code of the default locale is expected: fr, not fr_FR.
            assertEquals("fr", Utility.GetSystemLanguage());
        } finally {
            TimeZone.setDefault(zone);
            Locale.setDefault(locale);
        }
    }

    @Test
    public void clipboardRoundTripAndPlainTextOnly() throws Exception {
        // Cleared so the read has to fetch the clipboard service itself; an empty clipboard reads
        // as the string null.
        Utility.clipboard = null; // as in a fresh process
        assertEquals("null", Utility.getTextFromClipboard());
        Utility.copyTextToClipboard(activity, "invite-42");
        assertEquals("invite-42", Utility.getTextFromClipboard());

        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newHtmlText("html", "x", "<b>x</b>"));
        // An HTML clip also reads as the string null, so only plain-text clips come back.
        assertEquals("null", Utility.getTextFromClipboard());
    }

    @Test
    public void keyboardSettingsAndWebUrlProps() {
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard first, so HideKeyboard has something to hide and reports true.
        imm.showSoftInput(activity.getWindow().getDecorView(), 0);
        assertTrue(Utility.HideKeyboard());
        assertFalse(shadowOf(imm).isSoftInputVisible());

        Utility.JumpToAppSetting(activity);
        // Started for a result with request code 0, using the same settings action and package URI
        // as the permission route.
        IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals("package:com.netease.eclipseisle", settings.intent.getDataString());
        assertEquals(0, settings.requestCode);

        // Expected as logged SDK calls: type and pid set to 0, and sId set to an empty value.
        Utility.ClearWebUrlProperty();
        assertTrue(sdk().containsAll(Arrays.asList(
                "setPropStr(type, 0)", "setPropStr(pid, 0)", "setPropStr(sId, )")));
    }
}
