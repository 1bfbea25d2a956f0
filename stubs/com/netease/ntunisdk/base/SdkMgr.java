// Stand-in for the platform SDK's manager, which is not bundled here: one instance that logs each
// call, keeps the listeners and props it is handed and fires no callback of its own. No platform
// SDK is installed, so ntHasPlatform answers false.
package com.netease.ntunisdk.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SdkMgr implements GamerInterface {
    private static final String TAG = "SdkMgr";
    private static SdkMgr inst;

    private final Map<String, Object> props = new HashMap<>();
    private final Map<String, Object> listeners = new HashMap<>();
    private String udid;
    private ShareInfo lastShare;

    public static GamerInterface getInst() {
        if (inst == null) {
            inst = new SdkMgr();
        }
        return inst;
    }

    static void destroyInst() {
        inst = null;
    }

    private void log(String call) {
        Log.i(TAG, call);
    }

    private void keepListener(String name, Object listener, int threadType) {
        log(name + "(" + listener.getClass().getName() + ", " + threadType + ")");
        listeners.put(name, listener);
    }

    @Override
    public String getUdid() {
        if (udid == null) {
            udid = UUID.randomUUID().toString();
        }
        log("getUdid() = " + udid);
        return udid;
    }

    @Override
    public void DRPF(String json) {
        log("DRPF(" + json + ")");
    }

    @Override
    public void setPropInt(String key, int value) {
        log("setPropInt(" + key + ", " + value + ")");
        props.put(key, value);
    }

    @Override
    public void setPropStr(String key, String value) {
        log("setPropStr(" + key + ", " + value + ")");
        props.put(key, value);
    }

    @Override
    public void setWebViewListener(OnWebViewListener listener, int threadType) {
        keepListener("setWebViewListener", listener, threadType);
    }

    @Override
    public void setShareListener(OnShareListener listener, int threadType) {
        keepListener("setShareListener", listener, threadType);
    }

    @Override
    public void setExitListener(OnExitListener listener, int threadType) {
        keepListener("setExitListener", listener, threadType);
    }

    @Override
    public void setExtendFuncListener(OnExtendFuncListener listener, int threadType) {
        keepListener("setExtendFuncListener", listener, threadType);
    }

    @Override
    public void setQuerySkuDetailsListener(OnQuerySkuDetailsListener listener, int threadType) {
        keepListener("setQuerySkuDetailsListener", listener, threadType);
    }

    @Override
    public void setQRCodeListener(OnQRCodeListener listener, int threadType) {
        keepListener("setQRCodeListener", listener, threadType);
    }

    @Override
    public void setCodeScannerListener(OnCodeScannerListener listener, int threadType) {
        keepListener("setCodeScannerListener", listener, threadType);
    }

    @Override
    public void ntOpenWebView(String url) {
        log("ntOpenWebView(" + url + ")");
    }

    @Override
    public void ntOpenEchoes() {
        log("ntOpenEchoes()");
    }

    @Override
    public void ntLogin() {
        log("ntLogin() LOGIN_TYPE=" + props.get("LOGIN_TYPE") + " AUTH_CHANNEL=" + props.get("AUTH_CHANNEL"));
    }

    @Override
    public boolean ntHasPlatform(String platform) {
        log("ntHasPlatform(" + platform + ") = false");
        return false;
    }

    @Override
    public void ntShare(ShareInfo shareInfo) {
        log("ntShare(" + shareInfo + ")");
        lastShare = shareInfo;
    }

    @Override
    public void ntExtendFunc(String json) {
        log("ntExtendFunc(" + json + ")");
    }

    @Override
    public void ntCreateQRCode(String cfg, int width, int height, String type) {
        log("ntCreateQRCode(" + cfg + ", " + width + ", " + height + ", " + type + ")");
    }

    @Override
    public void ntCreateQRCode(String cfg, int width, int height, String type, String logoUrl) {
        log("ntCreateQRCode(" + cfg + ", " + width + ", " + height + ", " + type + ", " + logoUrl + ")");
    }

    @Override
    public void ntPresentQRCodeScanner(String extra, int type) {
        log("ntPresentQRCodeScanner(" + extra + ", " + type + ")");
    }

    @Override
    public void exit() {
        log("exit()");
    }

    @Override
    public void handleOnStart() {
        log("handleOnStart()");
    }

    @Override
    public void handleOnResume() {
        log("handleOnResume()");
    }

    @Override
    public void handleOnPause() {
        log("handleOnPause()");
    }

    @Override
    public void handleOnRestart() {
        log("handleOnRestart()");
    }

    @Override
    public void handleOnStop() {
        log("handleOnStop()");
    }

    @Override
    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        log("handleOnActivityResult(" + requestCode + ", " + resultCode + ", " + data + ")");
    }

    @Override
    public void handleOnNewIntent(Intent intent) {
        log("handleOnNewIntent(" + intent + ")");
    }

    @Override
    public void handleOnSaveInstanceState(Bundle outState) {
        log("handleOnSaveInstanceState(" + outState + ")");
    }

    @Override
    public void handleOnWindowFocusChanged(boolean hasFocus) {
        log("handleOnWindowFocusChanged(" + hasFocus + ")");
    }

    @Override
    public void handleOnConfigurationChanged(Configuration newConfig) {
        log("handleOnConfigurationChanged(" + newConfig + ")");
    }

    @Override
    public void handleOnBackPressed() {
        log("handleOnBackPressed()");
    }

    @Override
    public void handleOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log("handleOnRequestPermissionsResult(" + requestCode + ", " + Arrays.toString(permissions) + ", " + Arrays.toString(grantResults) + ")");
    }
}
