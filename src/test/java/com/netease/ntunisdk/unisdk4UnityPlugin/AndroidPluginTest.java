/*
 * Drives AndroidPlugin, the activity the engine runs in, through launch, lifecycle and its static
 * bridge methods under Robolectric. PluginTestSupport launches it with a chosen GLES version and
 * records three text streams: calls into the SDK, messages to the engine as UniSdkCallback lines,
 * and per-tag logs of other services. exitStatus captures a process exit so that exit paths can be
 * asserted. Tests compare whole lines, so the expected formats below must match exactly.
 */
package com.netease.ntunisdk.unisdk4UnityPlugin;

import static com.netease.ntunisdk.unisdk4UnityPlugin.PluginTestSupport.exitStatus;
import static com.netease.ntunisdk.unisdk4UnityPlugin.PluginTestSupport.launch;
import static com.netease.ntunisdk.unisdk4UnityPlugin.PluginTestSupport.logs;
import static com.netease.ntunisdk.unisdk4UnityPlugin.PluginTestSupport.sdk;
import static com.netease.ntunisdk.unisdk4UnityPlugin.PluginTestSupport.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.netease.ntunisdk.base.SDKPharos;
import com.netease.ntunisdk.base.SkuDetailsInfo;
import com.netease.pharos.PharosListener;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AndroidPluginTest {

    /**
     * Builds the engine line the plugin is expected to write, with keys put in the order
     * callbackType, code, data; whole strings are compared against it.
     */
    private static String callback(String type, int code, String data) throws Exception {
        JSONObject json = new JSONObject();
        json.put("callbackType", type);
        json.put("code", code);
        json.put("data", data);
        return "UniSdkCallback.OnSdkMsgCallback(" + json + ")";
    }

    /**
     * Throws if nothing has been sent yet.
     */
    private static String last(List<String> messages) {
        return messages.get(messages.size() - 1);
    }

    @Test
    public void launchOnGles3SetsUpTheSdkAndListeners() {
        AndroidPlugin plugin = launch();

        List<String> sdk = sdk();
        for (String listener : Arrays.asList("setWebViewListener", "setShareListener", "setExitListener",
                "setExtendFuncListener", "setQuerySkuDetailsListener", "setQRCodeListener", "setCodeScannerListener")) {
            // Each listener must appear as a call starting with its name and an opening
            // parenthesis.
            assertTrue(listener, sdk.stream().anyMatch(line -> line.startsWith(listener + "(")));
        }
        assertEquals(1, logs("AdvertMgr").size());
        // netease_global is on: the storage check shows its explain dialog.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("storage"));
        // 0 is the result the plugin returns for the launched activity's own assets.
        assertEquals(0, AndroidPlugin.SetAssetManager(plugin.getAssets()));
        assertFalse(shadowOf(plugin.getContentResolver())
                .getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).isEmpty());
        // Launch also sends the engine its start notice.
        assertTrue(unity().contains("UniSdkCallback.AndroidActivityStart()"));
    }

    @Test
    public void launchWithoutGles3ReportsAndExitsOnConfirm() {
        ActivityController<AndroidPlugin> controller = launch(PluginTestSupport.GLES_2);
        AndroidPlugin plugin = controller.get();

        String drpf = sdk().stream().filter(line -> line.startsWith("DRPF(")).findFirst().get();
        // On GLES 2 the SDK gets a DRPF report marked unsupported, and the usual listener setup is
        // skipped.
        assertTrue(drpf, drpf.contains("\"unsupported\":\"true\""));
        assertFalse(sdk().stream().anyMatch(line -> line.startsWith("setShareListener")));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(plugin.getString(plugin.getResources().getIdentifier("device_hint", "string", plugin.getPackageName())),
                shadowOf(dialog).getMessage().toString());
        // Confirming the device_hint dialog restarts the activity with isExit set to true, and
        // handing that intent back to the running activity ends the process with status 0.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PluginTestSupport.idleMain();
        Intent relaunch = shadowOf(plugin).getNextStartedActivity();
        assertTrue(relaunch.getBooleanExtra("isExit", false));
        assertEquals(0, exitStatus(() -> controller.newIntent(relaunch)));
    }

    @Test
    public void initReplaysStartAndResumeOnce() {
        launch();
        // Counts the starts that launch already caused, so that only the ones added by init are
        // measured.
        long starts = sdk().stream().filter("handleOnStart()"::equals).count();

        AndroidPlugin.init();
        PluginTestSupport.idleMain();
        AndroidPlugin.init();
        PluginTestSupport.idleMain();

        assertEquals(2, logs("SdkU3d").stream().filter("init()"::equals).count());
        // SdkU3d ends with two init() entries, yet handleOnStart grows by only one, so the replay
        // happens once.
        assertEquals(starts + 1, sdk().stream().filter("handleOnStart()"::equals).count());
    }

    @Test
    public void lifecycleReachesSdkAndEngine() {
        ActivityController<AndroidPlugin> controller = launch(PluginTestSupport.GLES_3);
        controller.pause().stop();

        assertTrue(sdk().containsAll(Arrays.asList("handleOnPause()", "handleOnStop()")));
        List<String> unity = unity();
        // Pausing tells the engine its audio is interrupted before the stop notice, and these two
        // are the last engine lines.
        assertEquals(Arrays.asList("UniSdkCallback.AudioInterruptionBegan()", "UniSdkCallback.AndroidActivityStop()"),
                unity.subList(unity.size() - 2, unity.size()));

        controller.restart();
        assertTrue(sdk().contains("handleOnRestart()"));
        // A restart ends with a fresh start notice to the engine.
        assertEquals("UniSdkCallback.AndroidActivityStart()", last(unity()));
    }

    @Test
    public void webViewAndSurvey() throws Exception {
        AndroidPlugin plugin = launch();
        AndroidPlugin.OpenWebView("");
        AndroidPlugin.OpenWebView("https://survey.example/1");
        AndroidPlugin.OpenEchoes();
        // An empty URL opens nothing, so only the survey URL is counted.
        assertEquals(1, sdk().stream().filter(line -> line.startsWith("ntOpenWebView")).count());
        assertTrue(sdk().containsAll(Arrays.asList("ntOpenWebView(https://survey.example/1)", "ntOpenEchoes()")));

        // JSON data gets the call name added as action, so finish with {"score":5} becomes
        // {"score":5,"action":"finish"}. Data that isn't JSON, like done, passes through
        // untouched.
        plugin.OnWebViewNativeCall("finish", "{\"score\":5}");
        assertEquals(callback("OnSurveyDone", 0, "{\"score\":5,\"action\":\"finish\"}"), last(unity()));

        plugin.OnWebViewNativeCall("finish", "done");
        assertEquals(callback("OnSurveyDone", 0, "done"), last(unity()));
    }

    @Test
    public void shareMapsChannelsAndPassesPathOrBitmap() throws Exception {
        AndroidPlugin plugin = launch();
        java.io.File image = new java.io.File(plugin.getCacheDir(), "shot.png");
        // A real 4x4 PNG on disk gives the share calls a readable image path.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        String path = image.getPath();

        AndroidPlugin._ShareImage(114, path, "hi");
        // Channel 114 is sent to the SDK as 111, with the text kept and the image passed by path.
        assertEquals("ntShare(ShareInfo{type=TYPE_IMAGE, channel=111, title=, desc=, text=hi, link=null, image="
                + path + ", bitmap=false, thumb=false})", last(sdk()));

        AndroidPlugin._ShareImage(100, path, "hi");
        // Channel 100 passes the image as a bitmap and blanks title, desc and text to single
        // spaces.
        assertEquals("ntShare(ShareInfo{type=TYPE_IMAGE, channel=100, title= , desc= , text= , link=null, image="
                + path + ", bitmap=true, thumb=false})", last(sdk()));

        AndroidPlugin._ShareLink(101, path, "https://game.example", "Title", "Desc");
        // A link share keeps title and text, blanks desc, sends no image and sets a thumb.
        assertEquals("ntShare(ShareInfo{type=TYPE_LINK, channel=101, title=Title, desc= , text=Desc, "
                + "link=https://game.example, image=null, bitmap=false, thumb=true})", last(sdk()));

        plugin.onShareFinished(false);
        // A failed share reaches the engine as code 1 and a finished one as code 0, both with
        // empty data.
        assertEquals(callback("OnShare", 1, ""), last(unity()));
        plugin.onShareFinished(true);
        assertEquals(callback("OnShare", 0, ""), last(unity()));
    }

    @Test
    public void loginCallsAndExtendFuncCallbacks() throws Exception {
        AndroidPlugin plugin = launch();
        AndroidPlugin.ntAutoLogin();
        // Auto login uses LOGIN_TYPE 1 with no channel; a target channel uses LOGIN_TYPE 2 and
        // names that channel.
        assertEquals("ntLogin() LOGIN_TYPE=1 AUTH_CHANNEL=null", last(sdk()));
        AndroidPlugin.ntLoginTargetChannel("google");
        assertEquals("ntLogin() LOGIN_TYPE=2 AUTH_CHANNEL=google", last(sdk()));
        assertFalse(AndroidPlugin._HasPlatformInstalled("weixin"));

        // Each known methodId maps to its own engine callback. shouldAutoLogin is sent by its
        // result, genToken as OnGmInvalidToken code 1, and fromDeepLink as OnWebUrlActiveGame. Any
        // other methodId is forwarded whole as OnExtendFuncCall.
        plugin.onExtendFuncCall("{\"methodId\":\"shouldAutoLogin\",\"result\":true}");
        assertEquals(callback("OnAutoLogin", 0, ""), last(unity()));
        plugin.onExtendFuncCall("{\"methodId\":\"shouldAutoLogin\",\"result\":false}");
        assertEquals(callback("OnAutoLogin", 1, ""), last(unity()));
        plugin.onExtendFuncCall("{\"methodId\":\"genToken\"}");
        assertEquals(callback("OnGmInvalidToken", 1, ""), last(unity()));
        plugin.onExtendFuncCall("{\"methodId\":\"fromDeepLink\"}");
        assertEquals(callback("OnWebUrlActiveGame", 0, ""), last(unity()));
        String other = "{\"methodId\":\"ntGetCard\",\"id\":3}";
        plugin.onExtendFuncCall(other);
        assertEquals(callback("OnExtendFuncCall", 0, other), last(unity()));

        int sent = unity().size();
        // onWebClose, a message without methodId and shouldAutoLogin without a result send
        // nothing, so the count stays the same.
        plugin.onExtendFuncCall("{\"methodId\":\"onWebClose\"}");
        plugin.onExtendFuncCall("{\"id\":3}");
        plugin.onExtendFuncCall("{\"methodId\":\"shouldAutoLogin\"}");
        assertEquals(sent, unity().size());
    }

    @Test
    public void gmBridgeSendsExtendFuncs() {
        launch();
        AndroidPlugin.ntOpenGMView();
        // Each GM call becomes one ntExtendFunc with its methodId and, where given, the argument
        // under its own key.
        assertEquals("ntExtendFunc({\"methodId\":\"ntOpenGMPage\"})", last(sdk()));
        AndroidPlugin.ntMakeGMSetting("role7");
        assertEquals("ntExtendFunc({\"methodId\":\"ntSetRoleId\",\"roleId\":\"role7\"})", last(sdk()));
        AndroidPlugin.ntSetGMSdkToken("tok");
        assertEquals("ntExtendFunc({\"methodId\":\"ntSetGenTokenResponse\",\"response\":\"tok\"})", last(sdk()));
        AndroidPlugin.onGmSdkDestroy();
        assertEquals("ntExtendFunc({\"methodId\":\"ntDestroy\"})", last(sdk()));
    }

    @Test
    public void productPricesGoToEngineAsAMap() throws Exception {
        AndroidPlugin plugin = launch();
        plugin.querySkuDetailsFinished(Arrays.asList(new SkuDetailsInfo("gem", "$1"),
                new SkuDetailsInfo("pass", "$5"), new SkuDetailsInfo("gem", "$2")));
        // Prices are keyed by product id, so a repeated id keeps the later price: gem appears
        // once, at $2.
        assertEquals(callback("OnGetProductInfo", 0, "{\"gem\":\"$2\",\"pass\":\"$5\"}"), last(unity()));
    }

    @Test
    public void adEventCarriesAppsflyerExtra() {
        launch();
        AndroidPlugin.AdvertisementTrace("level_up", "");
        // The extra string is nested under appsflyer, and an empty extra becomes an empty object.
        assertEquals("trackEvent(level_up, {appsflyer={}}, null)", last(logs("AdvertMgr")));
        AndroidPlugin.AdvertisementTrace("pay", "{\"v\":1}");
        assertEquals("trackEvent(pay, {appsflyer={\"v\":1}}, null)", last(logs("AdvertMgr")));
    }

    @Test
    public void networkProbeForwardsPolicyObject() throws Exception {
        launch();
        AndroidPlugin.ntLightenInit();
        AndroidPlugin.ntLighten("{\"methodId\":\"probe\"}");
        // The JSON string reaches SDKPharos.extendFunc unchanged.
        assertEquals("extendFunc({\"methodId\":\"probe\"})", last(logs("SDKPharos")));

        Field field = SDKPharos.class.getDeclaredField("listener");
        field.setAccessible(true);
        // listener is private in SDKPharos, so reflection fetches what the plugin registered, and
        // the test then calls it as Pharos would.
        PharosListener listener = (PharosListener) field.get(SDKPharos.getInstance());
        listener.onPharosPolicy(new JSONObject("{\"policy\":{\"region\":\"eu\"},\"other\":1}"));
        // Only the policy object is forwarded as data, as an embedded object rather than a string,
        // and the other keys are dropped.
        assertEquals("UniSdkCallback.OnSdkMsgCallback({\"callbackType\":\"OnProbeCallback\",\"code\":0,"
                + "\"data\":{\"region\":\"eu\"}})", last(unity()));

        int sent = unity().size();
        listener.onPharosPolicy(new JSONObject("{\"other\":1}"));
        // A result without policy sends nothing.
        assertEquals(sent, unity().size());
    }

    @Test
    public void exitPathsEndTheProcess() {
        ActivityController<AndroidPlugin> controller = launch(PluginTestSupport.GLES_3);
        AndroidPlugin plugin = controller.get();

        // exitUnityApp calls the SDK's exit and ends the process with status 0; a failed exit view
        // also ends it with 0.
        assertEquals(0, exitStatus(AndroidPlugin::exitUnityApp));
        assertEquals("exit()", last(sdk()));
        assertEquals(0, exitStatus(plugin::onOpenExitViewFailed));

        plugin.finish();
        // Destroying after finish() ends the process, and also tears down SdkU3d and sends
        // ntDestroy.
        assertEquals(0, exitStatus(() -> controller.pause().stop().destroy()));
        assertTrue(logs("SdkU3d").contains("destroyInst()"));
        assertTrue(sdk().contains("ntExtendFunc({\"methodId\":\"ntDestroy\"})"));
    }

    @Test
    public void destroyForConfigChangeKeepsTheProcess() {
        ActivityController<AndroidPlugin> controller = launch(PluginTestSupport.GLES_3);
        // Without finish() the activity is not finishing, as in a configuration change, and the
        // SdkU3d instance is not destroyed.
        controller.pause().stop().destroy();
        assertFalse(logs("SdkU3d").contains("destroyInst()"));
    }
}
