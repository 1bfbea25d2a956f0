/*
 * Checks QrCodeManage as the bridge between the engine and the SDK's QR functions. Static calls
 * from the engine become SDK calls logged in PluginTestSupport.sdk(). The SDK's listener
 * callbacks, invoked here on getInst(), become OnQrCodeGen or OnQrCodeScanner messages to the
 * engine. Each test first launches the plugin so that QrCodeManage is registered as both
 * listeners.
 */
package com.netease.ntunisdk.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.netease.ntunisdk.unisdk4UnityPlugin.PluginTestSupport;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QrCodeManageTest {
    /**
     * The logged scanner call, with an empty first argument and 0 as the second.
     */
    private static final String SCANNER = "ntPresentQRCodeScanner(, 0)";

    @Before
    public void launch() {
        PluginTestSupport.launch();
        // The launched plugin makes QrCodeManage the SDK's QR listeners; the tests call it as the SDK would.
        List<String> sdk = PluginTestSupport.sdk();
        assertTrue(sdk.contains("setQRCodeListener(" + QrCodeManage.class.getName() + ", 1)"));
        assertTrue(sdk.contains("setCodeScannerListener(" + QrCodeManage.class.getName() + ", 1)"));
    }

    private static JSONObject lastToEngine() throws Exception {
        List<String> unity = PluginTestSupport.unity();
        String msg = unity.get(unity.size() - 1);
        assertTrue(msg, msg.startsWith("UniSdkCallback.OnSdkMsgCallback("));
        // Parses from the first parenthesis to just before the last character, which is the
        // closing one.
        return new JSONObject(msg.substring(msg.indexOf('(') + 1, msg.length() - 1));
    }

    @Test
    public void createdCodeReachesTheEngineAndEmptyOutputIsAFailure() throws Exception {
        QrCodeManage.CreateQrCode("cfg", 200, 300, "png");
        QrCodeManage.CreateQrCodeWithLogo("cfg", 200, 300, "png", "http://logo");
        assertTrue(PluginTestSupport.sdk().contains("ntCreateQRCode(cfg, 200, 300, png)"));
        assertTrue(PluginTestSupport.sdk().contains("ntCreateQRCode(cfg, 200, 300, png, http://logo)"));

        // A non-empty path is a success, sent as data with code 0.
        QrCodeManage.getInst().createQRCodeDone("/data/qr.png");
        JSONObject done = lastToEngine();
        assertEquals("OnQrCodeGen", done.getString("callbackType"));
        assertEquals(0, done.getInt("code"));
        assertEquals("/data/qr.png", done.getString("data"));

        // An empty path counts as a failure, with the same callback type and code 1.
        QrCodeManage.getInst().createQRCodeDone("");
        JSONObject failed = lastToEngine();
        assertEquals("OnQrCodeGen", failed.getString("callbackType"));
        assertEquals(1, failed.getInt("code"));
    }

    @Test
    public void scannerStartsOnlyWithCameraAndItsResultReachesTheEngine() throws Exception {
        QrCodeManage.QrCodeScanner();
        // Without the CAMERA permission the scanner is never presented to the SDK.
        assertFalse(PluginTestSupport.sdk().contains(SCANNER));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QrCodeManage.QrCodeScanner();
        assertTrue(PluginTestSupport.sdk().contains(SCANNER));

        QrCodeManage.getInst().codeScannerFinish(2, "scanned text");
        JSONObject result = lastToEngine();
        assertEquals("OnQrCodeScanner", result.getString("callbackType"));
        // The scanner's own result code is passed through unchanged, 2 here, rather than mapped to
        // 0 or 1.
        assertEquals(2, result.getInt("code"));
        assertEquals("scanned text", result.getString("data"));
    }
}
