// Stand-in for the platform SDK's game interface (sign-in, share, web view, QR code, GM tools):
// the members that the Java layer calls. SdkMgr implements it.
package com.netease.ntunisdk.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface GamerInterface {
    String getUdid();

    void DRPF(String json);

    void setPropInt(String key, int value);

    void setPropStr(String key, String value);

    void setWebViewListener(OnWebViewListener listener, int threadType);

    void setShareListener(OnShareListener listener, int threadType);

    void setExitListener(OnExitListener listener, int threadType);

    void setExtendFuncListener(OnExtendFuncListener listener, int threadType);

    void setQuerySkuDetailsListener(OnQuerySkuDetailsListener listener, int threadType);

    void setQRCodeListener(OnQRCodeListener listener, int threadType);

    void setCodeScannerListener(OnCodeScannerListener listener, int threadType);

    void ntOpenWebView(String url);

    void ntOpenEchoes();

    void ntLogin();

    boolean ntHasPlatform(String platform);

    void ntShare(ShareInfo shareInfo);

    void ntExtendFunc(String json);

    void ntCreateQRCode(String cfg, int width, int height, String type);

    void ntCreateQRCode(String cfg, int width, int height, String type, String logoUrl);

    void ntPresentQRCodeScanner(String extra, int type);

    void exit();

    void handleOnStart();

    void handleOnResume();

    void handleOnPause();

    void handleOnRestart();

    void handleOnStop();

    void handleOnActivityResult(int requestCode, int resultCode, Intent data);

    void handleOnNewIntent(Intent intent);

    void handleOnSaveInstanceState(Bundle outState);

    void handleOnWindowFocusChanged(boolean hasFocus);

    void handleOnConfigurationChanged(Configuration newConfig);

    void handleOnBackPressed();

    void handleOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
