/*
 * Bridges a Unity game and several native SDK singletons from inside the game's main Android
 * activity. Unity calls the public static methods to open web views, share, log in, track adverts
 * and run extension functions. The activity forwards each lifecycle, permission, intent and
 * activity-result event to the SDK. SDK callbacks come back through the listener interfaces and
 * are wrapped by SendJsonToUnity into one JSON envelope sent to the UniSdkCallback object. Static
 * caches of resource flags and per-instance permission counters are shared state. The native asset
 * hook and the SDK listeners must be set up in onCreate before init is called from Unity.
 */
package com.netease.ntunisdk.unisdk4UnityPlugin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;

import com.netease.advertSdk.base.AdvertMgr;
import com.netease.ntunisdk.base.GamerInterface;
import com.netease.ntunisdk.base.OnExitListener;
import com.netease.ntunisdk.base.OnExtendFuncListener;
import com.netease.ntunisdk.base.OnQuerySkuDetailsListener;
import com.netease.ntunisdk.base.OnShareListener;
import com.netease.ntunisdk.base.OnWebViewListener;
import com.netease.ntunisdk.base.SDKPharos;
import com.netease.ntunisdk.base.SdkMgr;
import com.netease.ntunisdk.base.SdkU3d;
import com.netease.ntunisdk.base.ShareInfo;
import com.netease.ntunisdk.base.SkuDetailsInfo;
import com.netease.ntunisdk.qrcode.QrCodeManage;
import com.netease.pharos.PharosListener;
import com.netease.tools.CommonUtil;
import com.netease.tools.ScreenListener;
import com.netease.tools.Utility;
import com.netease.tools.screentshot.IScreenshotLister;
import com.netease.tools.screentshot.ScreenShotHandler;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidPlugin extends UnityPlayerActivity implements OnWebViewListener, IScreenshotLister, OnShareListener, DialogInterface.OnClickListener, OnExitListener, OnExtendFuncListener, OnQuerySkuDetailsListener {

    private static final String TAG = "AndroidPlugin";
    /**
     * Created only on the GLES3 path of onCreate, so it stays null otherwise; onDestroy and
     * onWindowFocusChanged check it before use.
     */
    private ScreenShotHandler mScreenShotHandler;

    /**
     * Each *_value field caches a string resource flag for the life of the process: -1 means not
     * read yet, 0 means false, 1 means true.
     */
    private static int permission_rationale_value = -1;
    private static int authority_explain_value = -1;

    private static int netease_global_value = -1;

    private static int authority_2ndchance_value = -1;

    /**
     * Process-wide flag read by init so the SDK's start and resume handlers are only replayed on
     * the first successful init.
     */
    private static boolean isFirstInit = true;

    /**
     * Keys written to the "permission_info" preferences by savePermissionApplied, one per
     * permission group.
     */
    public static final String PERMISSION_LOCATION = "LOCATION";
    public static final String PERMISSION_RECORD_AUDIO = "RECORD_AUDIO";
    public static final String PERMISSION_STORAGE = "STORAGE";
    public static final String PERMISSION_CAMERA = "CAMERA";

    /**
     * Request codes passed to ActivityCompat.requestPermissions and matched again in
     * onRequestPermissionsResult to pick the follow-up action.
     */
    public static final int LOCATION_CODE = 8001;
    public static final int RECORD_AUDIO_CODE = 8002;
    public static final int EXTERNAL_STORAGE_CODE = 8003;
    public static final int CAMERA_CODE = 8004;

    /**
     * Per-instance counts of permission results seen for each request code; a count of 0 marks the
     * first result, which gets the second-chance handling.
     */
    public int location_code_request_count = 0;
    public int record_audio_request_count = 0;
    public int external_storage_request_count = 0;
    public int camera_request_count = 0;

    /**
     * Loads the native library that provides SetAssetManager when the class is loaded, before
     * onCreate can call it.
     */
    static
    {
        System.loadLibrary("android_readfile");
    }

    /**
     * Set in onCreate; it stays null if that setup fails before the assignment, so every lifecycle
     * forward checks it.
     */
    private GamerInterface sdkU3d;

    /**
     * Reads the "netease_global" string resource once and caches the answer; only the exact,
     * case-sensitive text "true" counts, so "True" caches 0 and returns false.
     */
    public static boolean isNeteaseGlobal(Activity activity) {
        boolean nResult = false;
        if (netease_global_value < 0) {
            String netease_global = getLocalizeStrings(activity,"netease_global");
            if (netease_global == null || !"true".equals(netease_global)) {
                netease_global_value = 0;
            } else {
                netease_global_value = 1;
            }
        }

        if (netease_global_value == 1) {
            nResult = true;
        }
        return nResult;
    }

    /**
     * Same lazy tri-state cache as isNeteaseGlobal, for the "authority_explain" resource.
     */
    public static boolean isAuthorityExplain(Activity activity) {
        boolean nResult = false;
        if (authority_explain_value < 0) {
            String authority_explain = AndroidPlugin.getLocalizeStrings(activity,"authority_explain");
            if (authority_explain == null || !"true".equals(authority_explain)) {
                authority_explain_value = 0;
            } else {
                authority_explain_value = 1;
            }
        }

        if (authority_explain_value == 1) {
            nResult = true;
        }
        return nResult;
    }

    /**
     * Same lazy tri-state cache, for the "authority_2ndchance" resource that turns on the
     * first-result handling in onRequestPermissionsResult.
     */
    public static boolean isAuthority_2ndchance(Activity activity) {
        boolean nResult = false;
        if (authority_2ndchance_value < 0) {
            String authority_2ndchance = AndroidPlugin.getLocalizeStrings(activity,"authority_2ndchance");
            if (authority_2ndchance == null || !"true".equals(authority_2ndchance)) {
                authority_2ndchance_value = 0;
            } else {
                authority_2ndchance_value = 1;
            }
        }

        if (authority_2ndchance_value == 1) {
            nResult = true;
        }
        return nResult;
    }

    /**
     * Same lazy tri-state cache, for the "permission_rationale" resource.
     */
    public static boolean isPermissionRationaleGuild(Activity activity) {
        boolean nResult = false;
        if (permission_rationale_value < 0) {
            String permission_rationale = AndroidPlugin.getLocalizeStrings(activity, "permission_rationale");
            if (permission_rationale == null || !"true".equals(permission_rationale)) {
                permission_rationale_value = 0;
            } else {
                permission_rationale_value = 1;
            }
        }

        if (permission_rationale_value == 1) {
            nResult = true;
        }
        return nResult;
    }

    // 是否申请过该权限
    public static boolean isPermissionApplied(Activity activity, String permission) {
        // Reads a flag from the private "permission_info" preferences; a key that was never saved
        // reads as false.
        boolean applied = false;
        SharedPreferences sp = activity.getSharedPreferences("permission_info", Activity.MODE_PRIVATE);
        if (sp != null) {
            applied = sp.getBoolean(permission, false);
        }
        return applied;
    }

    // 保存已经申请过该权限
    public static void savePermissionApplied(Activity activity, String permission) {
        // Uses commit, which writes synchronously, so a following isPermissionApplied call on the
        // same key sees true.
        SharedPreferences sp = activity.getSharedPreferences("permission_info", Activity.MODE_PRIVATE);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                editor.putBoolean(permission, true);
                editor.commit();
            }
        }
    }

    /**
     * The flag is saved as soon as the request is issued, whatever the user later answers; the
     * permission argument is the preferences key, such as PERMISSION_STORAGE.
     */
    public static void ActivityCompatRequestPermissions(final Activity activity, final String[] permissions, final int requestCode, String permission) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        savePermissionApplied(activity, permission);
    }

    /**
     * A null or empty URL returns without calling the SDK; every exception from the SDK is printed
     * and swallowed.
     */
    public static void OpenWebView(String url) {
        if (url == null || url.equals("")) {
            return;
        }

        try {
            SdkU3d.getInst().ntOpenWebView(url);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions from the SDK are printed and swallowed, so Unity gets no failure signal from this
     * call.
     */
    public static void OpenEchoes() {
        try {
            SdkU3d.getInst().ntOpenEchoes();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used as the confirm listener of the device_hint dialog and of the storage dialogs, so
     * pressing their buttons ends the process by way of onNewIntent.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //带isExit标记重新启动自身，onNewIntent收到后退出进程
        Intent intent = new Intent(this, AndroidPlugin.class);
        intent.putExtra("isExit", true);
        startActivity(intent);
    }

    /**
     * Title, message and button labels are resource names resolved through getLocalizeStrings, not
     * literal text; a null title or message is shown as a single space, and a null confirm or
     * cancel name leaves that button off.
     */
    public static AlertDialog.Builder createAlertDlg(final Activity activity, final String strTitle, final String strContent, String strConfirm, String strCancel, DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancel)
    {
        AlertDialog.Builder alertDialog;
        // Android P and later get the device-default light alert theme; older versions use the
        // Holo light dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert));
        } else {
            alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog));
        }

        if(strTitle == null)
        {
            alertDialog.setTitle(" ");
        }
        else {
            alertDialog.setTitle(getLocalizeStrings(activity,strTitle));
        }
        if(strContent == null)
        {
            alertDialog.setMessage(" ");
        }
        else {
            alertDialog.setMessage(getLocalizeStrings(activity,strContent));
        }

        if (strConfirm != null) {
            alertDialog.setPositiveButton(getLocalizeStrings(activity,strConfirm), onConfirm);
        }
        if (strCancel != null) {
            alertDialog.setNegativeButton(getLocalizeStrings(activity,strCancel), onCancel);
        }
        return alertDialog;
    }

    /**
     * Window flags are set first, then the GLES check decides whether the SDK is initialised at
     * all.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //设置半透明的状态栏
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Log.d("Unity", "LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES");
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x30000 is OpenGL ES
        // 3.0; a device reporting 0x20000 fails the check.
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ConfigurationInfo info = activityManager.getDeviceConfigurationInfo();
        boolean bSupportsGLES3 = (info.reqGlEsVersion >= 0x30000);
        Log.i(TAG, info.reqGlEsVersion + ", " + bSupportsGLES3);
        if (!bSupportsGLES3) {
            try {
                // sdkU3d is set here as well, so the lifecycle forwards below still reach it.
                sdkU3d = SdkU3d.getInst();

                // active_time is the current time in whole seconds, cast to int; for example 5,500
                // ms gives 5.
                String result = String.format("{\"app_ver\":\"0p0\",\"project\":\"l17\",\"source\":\"netease_p1\",\"type\":\"Activation\",\"udid\":\"%s\",\"network\":\"%s\",\"mac_addr\":\"%s\",\"active_time\":%d,\"unsupported\":\"true\",\"unsupported_reason\":\"Android no gles3\"}", sdkU3d.getUdid(), Utility.GetNetworkInfoText(), "02:00:00:00:00:00", (int) (System.currentTimeMillis() / 1000));
                sdkU3d.DRPF(result);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The dialog's confirm button is this activity's onClick, which relaunches with
            // isExit; returning here skips the SDK, asset manager and screen-listener setup.
            createAlertDlg(this, null, "device_hint", "confirm", null, this, null).show();
            return;
        }

        // Exceptions are swallowed so that a failure in one SDK step still lets the screen
        // listener below be registered.
        try {
            Log.i(TAG, "init SdkU3d");

            if (isNeteaseGlobal(this)) {
                Utility.CheckStoragePermission();
            }

            // Hands the asset manager to the native library before any SDK work starts.
            SetAssetManager(getAssets());

            sdkU3d = SdkU3d.getInst();
            // Registers this activity as the receiver for web view, share, exit,
            // extension-function and SKU-query callbacks; the second argument is 1 in each call.
            sdkU3d.setWebViewListener(this, 1);
            SdkMgr.getInst().setShareListener(this, 1);
            SdkMgr.getInst().setExitListener(this, 1);
            SdkMgr.getInst().setExtendFuncListener(this, 1);
            SdkMgr.getInst().setQuerySkuDetailsListener(this, 1);

            AdvertMgr.getInst().init(this);

            mScreenShotHandler = new ScreenShotHandler(this, this);
            mScreenShotHandler.startListen();

            QrCodeManage.Init();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i(TAG, "before init channel SDK");

        try {
            // Screen-on sends "0" and unlock sends "1" to the same Unity method, so the game can
            // tell the two apart; screen-off sends nothing.
            screenListener = new ScreenListener(this);
            screenListener.begin(new ScreenListener.ScreenStateListener()
            {

                @Override
                public void onUserPresent()
                {
                    UnityPlayer.UnitySendMessage("UniSdkCallback", "OnScreenTurnOnOrUnlock", "1");
                }

                @Override
                public void onScreenOn()
                {
                    UnityPlayer.UnitySendMessage("UniSdkCallback", "OnScreenTurnOnOrUnlock", "0");
                }

                @Override
                public void onScreenOff()
                {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from Unity, so the work is posted to the UI thread. SdkU3d.init runs on every call,
     * but the start and resume handlers are replayed only once per process. isFirstInit is cleared
     * only after both succeed, so if either throws the next init call replays them again.
     */
    public static void init() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                SdkU3d.init();

                if (isFirstInit) {
                    try {
                        SdkU3d.getInst().handleOnStart();
                        SdkU3d.getInst().handleOnResume();
                        isFirstInit = false;
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Each lifecycle forward calls super first and swallows SDK exceptions so the activity
     * lifecycle keeps going.
     */
    protected void onPause() {
        super.onPause();

        try {
            if(sdkU3d != null) {
                sdkU3d.handleOnPause();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onResume() {
        super.onResume();

        try {
            if(sdkU3d != null) {
                sdkU3d.handleOnResume();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After the SDK handles the start, Unity is told that audio interruption has ended and the
     * activity has started.
     */
    protected void onStart() {
        super.onStart();

        try {
            if(sdkU3d != null) {
                sdkU3d.handleOnStart();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        UnityPlayer.UnitySendMessage("UniSdkCallback", "AudioInterruptionEnd", "");
        UnityPlayer.UnitySendMessage("UniSdkCallback", "AndroidActivityStart", "");
    }

    protected void onRestart() {
        super.onRestart();

        try {
            if(sdkU3d != null) {
                sdkU3d.handleOnRestart();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors onStart: after the SDK stop handler, Unity gets the audio-interruption-began and
     * activity-stop messages.
     */
    protected void onStop() {
        super.onStop();

        try {
            if(sdkU3d != null) {
                sdkU3d.handleOnStop();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        UnityPlayer.UnitySendMessage("UniSdkCallback", "AudioInterruptionBegan", "");
        UnityPlayer.UnitySendMessage("UniSdkCallback", "AndroidActivityStop", "");
    }

    /**
     * The ntDestroy extension call is sent on every destroy; the SDK instance is destroyed and the
     * process exited only when the activity is finishing, so a destroy from a configuration change
     * leaves the process running.
     */
    @SuppressLint("NewApi")
    protected void onDestroy() {
        super.onDestroy();

        if (mScreenShotHandler != null) {
            mScreenShotHandler.stopListen();
        }

        onGmSdkDestroy();

        if (isFinishing()) {
            Log.i(TAG, "application onDestroy");
            SdkU3d.destroyInst();
            System.exit(0);
        }
    }

    /**
     * Called by the SDK exit flow; SdkMgr.exit runs before the process is killed.
     */
    @Override
    public void exitApp()
    {
        SdkMgr.getInst().exit();
        System.exit(0);
    }

    /**
     * Static copy of exitApp so Unity can end the app without an activity reference.
     */
    public static void exitUnityApp() {
        Log.d("Unity","exitUnityApp called!");
        SdkMgr.getInst().exit();
        System.exit(0);
    }

    /**
     * If the SDK cannot show its exit view, the app exits at once instead.
     */
    @Override
    public void onOpenExitViewFailed() {
        exitApp();

    }

    /**
     * Only IllegalArgumentException is caught here; the result reaches the SDK after the base
     * class has handled it.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CommonUtil.LogInfo("onActivityResult in Android Plugin");
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if(sdkU3d != null) {
                sdkU3d.handleOnActivityResult(requestCode, resultCode, data);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * setIntent makes getIntent return this newest intent; an intent carrying isExit=true, as sent
     * by onClick, ends the process after the SDK has seen it.
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        try {
            if(sdkU3d != null) {
                sdkU3d.handleOnNewIntent(intent);
            }

            setIntent(intent);

            if (intent != null && intent.getBooleanExtra("isExit", false)) {
                System.exit(0);
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        try {
            if(sdkU3d != null) {
                sdkU3d.handleOnSaveInstanceState(outState);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * The screenshot handler gets the focus change before the SDK does.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if(mScreenShotHandler != null) {
            mScreenShotHandler.onFocusChanged(hasFocus);
        }

        try {
            if(sdkU3d != null) {
                sdkU3d.handleOnWindowFocusChanged(hasFocus);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            if(sdkU3d != null) {

                sdkU3d.handleOnConfigurationChanged(newConfig);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void onBackPressed() {
        super.onBackPressed();

        try {
            if(sdkU3d != null) {
                sdkU3d.handleOnBackPressed();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * All handling, including the final SdkMgr forward, runs only on Android M and later. The SDK
     * handler gets the result first, then the per-code follow-up below runs, and last SdkMgr
     * receives the same result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

            try {
                if(sdkU3d != null) {
                    sdkU3d.handleOnRequestPermissionsResult(requestCode, permissions, grantResults);
                }

                switch(requestCode)
                {
                    // Whichever branch runs, a granted first permission sends
                    // CheckLocationPermissionDone with code 1; a denial sends nothing.
                    case LOCATION_CODE:
                        if (location_code_request_count <= 0 && AndroidPlugin.isAuthority_2ndchance(this)) {
                            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                SendJsonToUnity("CheckLocationPermissionDone", 1, "");
                            }
                        } else {
                            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                SendJsonToUnity("CheckLocationPermissionDone", 1, "");
                            }
                        }
                        location_code_request_count++;
                        break;
                    // Only the count changes for audio results; no message goes to Unity.
                    case RECORD_AUDIO_CODE:
                        if (record_audio_request_count <= 0) {
                            AndroidPlugin.isAuthority_2ndchance(this);
                        }
                        record_audio_request_count++;
                        break;
                    // Indices 0 and 1 are the read and write permissions, in the order they are
                    // requested. On the first result with authority_2ndchance set, any denial
                    // shows a dialog whose confirm asks again and whose cancel, this activity,
                    // exits. In every other case a denial shows a confirm-only dialog that exits.
                    case EXTERNAL_STORAGE_CODE:
                        if (external_storage_request_count <= 0 && AndroidPlugin.isAuthority_2ndchance(this)) {
                            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                                AndroidPlugin.createAlertDlg(this, "external_storage_title", "external_storage", "confirm", "cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AndroidPlugin.ActivityCompatRequestPermissions(UnityPlayer.currentActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                EXTERNAL_STORAGE_CODE, AndroidPlugin.PERMISSION_STORAGE);
                                    }
                                }, this).show();
                            }
                        } else {
                            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                                AndroidPlugin.createAlertDlg(this, "external_storage_title", "external_storage", "confirm", null, this, null).show();
                            }
                        }
                        external_storage_request_count++;
                        break;
                    // A granted camera permission starts the QR code scanner; a denial does
                    // nothing.
                    case CAMERA_CODE:
                        if (camera_request_count <= 0 && AndroidPlugin.isAuthority_2ndchance(this)) {
                            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                QrCodeManage.DoQrCodeScanner();
                            }
                        } else {
                            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                QrCodeManage.DoQrCodeScanner();
                            }
                        }
                        camera_request_count++;
                        break;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

            SdkMgr.getInst().handleOnRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * If data parses as a JSON object, the action is added to it; for example data {"a":1} with
     * action "close" becomes {"a":1,"action":"close"}. If parsing fails, the raw data is sent
     * unchanged.
     */
    @Override
    public void OnWebViewNativeCall(String action, String data) {
        CommonUtil.LogInfo("OnWebViewNativeCall, action:" + action + ", data: " + data);

        String dataCopy = data;
        try {
            JSONObject dataJson = new JSONObject(data);
            dataJson.put("action", action);
            dataCopy = dataJson.toString();
        } catch (JSONException e) {
            Log.e("dataJson", e.getLocalizedMessage());
        }
        //CallUnity function "OnSurveyDone"
        SendJsonToUnity("OnSurveyDone",0,dataCopy);
    }

    @Override
    public void OnUserScreenShot(String filePath){
        SendJsonToUnity("OnUserScreenShot",0,filePath);
    }

    /**
     * Success maps to code 0 and failure to code 1, the same convention SendJsonToUnity uses
     * elsewhere.
     */
    @Override
    public void onShareFinished(boolean isSuccess) {

        int nResult = 0;
        if (!isSuccess) {
            nResult = 1;
        }

        SendJsonToUnity("OnShare", nResult, "");
    }

    /**
     * Sends the ntDestroy method through the extension-function channel; called from onDestroy.
     */
    public static void onGmSdkDestroy() {
        try {
            JSONObject genJson = new JSONObject();
            genJson.put("methodId", "ntDestroy");
            SdkMgr.getInst().ntExtendFunc(genJson.toString());
        } catch (JSONException e) {
            Log.e("GenJson", e.getLocalizedMessage());
        }

    }

    /**
     * Routes by methodId. shouldAutoLogin with result true sends code 0 and false sends code 1.
     * genToken becomes OnGmInvalidToken, onWebClose is dropped, and fromDeepLink becomes
     * OnWebUrlActiveGame. Any other method goes to Unity with the whole JSON. A missing methodId
     * or result throws JSONException, which is logged, and nothing is sent.
     */
    @Override
    public void onExtendFuncCall(String json) {
        Log.d("Unity", "Exe onExtendFuncCall json: " + json);
        try {
            JSONObject funcJson = new JSONObject(json);
            String methodId = funcJson.getString("methodId");
            //gm sdk 调用
            if (methodId.equals("shouldAutoLogin")) {
                SendJsonToUnity("OnAutoLogin", !funcJson.getBoolean("result") ? 1 : 0, "");
                return;
            }
            //gm sdk 调用
            if (methodId.equals("genToken")) {

                SendJsonToUnity("OnGmInvalidToken", 1, "");

                return;
            }

            //onWebClose 不转发给Unity
            if (methodId.equals("onWebClose")) {
                return;
            }

            if (methodId.equals("fromDeepLink")) {

                SendJsonToUnity("OnWebUrlActiveGame", 0, "");
                return;
            }

            SendJsonToUnity("OnExtendFuncCall", 0, json);

        } catch (JSONException e) {
            String msg = "onExtendFuncCall Exception : " + e.getLocalizedMessage();
            Log.e("Unity", msg);

        }
    }

    /**
     * Builds a map from product id to price; a repeated product id keeps the last price, and an
     * empty list sends "{}".
     */
    @Override
    public void querySkuDetailsFinished(List<SkuDetailsInfo> skuDetails) {
        try {

            JSONObject productMap = new JSONObject();
            for (SkuDetailsInfo info : skuDetails) {
                productMap.put(info.getProductId(), info.getPrice());
            }

            SendJsonToUnity("OnGetProductInfo", 0, productMap.toString());

        } catch (JSONException e) {
            Log.e("Unity", "querySkuDetailsFinished exception: " + e.getLocalizedMessage());
        }
    }

    /**
     * Straight pass-through to SdkMgr so Unity can check whether a share or login platform is
     * present.
     */
    public static boolean _HasPlatformInstalled(String platform) {
        return SdkMgr.getInst().ntHasPlatform(platform);
    }

    public static void ntOpenGMView() {

        try {
            JSONObject genJson = new JSONObject();
            genJson.put("methodId", "ntOpenGMPage");
            // org.json's put with a null value removes the key, so the payload carries only
            // methodId.
            genJson.put("refer", null);

            SdkMgr.getInst().ntExtendFunc(genJson.toString());

        } catch (JSONException e) {
            Log.e("ntOpenGMView GenJson", e.getLocalizedMessage());
        }
    }

    /**
     * Passes the role id through the extension-function channel as the ntSetRoleId method.
     */
    public static void ntMakeGMSetting(String ntRoleId) {

        try {
            JSONObject genJson = new JSONObject();
            genJson.put("methodId", "ntSetRoleId");
            genJson.put("roleId", ntRoleId);

            SdkMgr.getInst().ntExtendFunc(genJson.toString());
        } catch (JSONException e) {
            Log.e("ntMakeGMSetting GenJson", e.getLocalizedMessage());
        }

    }

    /**
     * Answers the SDK's genToken request, which onExtendFuncCall reports to Unity as
     * OnGmInvalidToken, by sending the token back as ntSetGenTokenResponse.
     */
    public static void ntSetGMSdkToken(String token) {

        try {
            JSONObject genJson = new JSONObject();
            genJson.put("methodId", "ntSetGenTokenResponse");
            genJson.put("response", token);

            SdkMgr.getInst().ntExtendFunc(genJson.toString());
        } catch (JSONException e) {
            Log.e("ntSetGMSdkToken GenJson", e.getLocalizedMessage());
        }
    }

    /**
     * Channel 114 is rewritten to 111 before anything else, so it then takes the special-channel
     * path. Channel 100 gets the image path and single-space title, description and text. Other
     * channels get empty title and description plus the caller's text.
     */
    public static void _ShareImage(int channel, String imageFile, String text) {
        if (channel == 114) {
            channel = 111;
        }

        ShareInfo shareInfo = new ShareInfo(); //创建分享
        shareInfo.setType("TYPE_IMAGE"); //设置分享类型
        shareInfo.setShareChannel(channel); //设置分享目标渠道

        if (channel == 100) {
            shareInfo.setImage(imageFile);
            shareInfo.setDesc(" ");
            shareInfo.setTitle(" ");
            shareInfo.setText(" ");
        } else {
            shareInfo.setDesc("");
            shareInfo.setTitle("");
            shareInfo.setText(text);
        }

        // Special channels get only the file path; all others get a bitmap decoded from the file.
        // Channel 100 is not special, so it carries both.
        if (IsSpecialChannel(channel)) {
            shareInfo.setImage(imageFile); //这些渠道仅传递图片地址
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile);
            shareInfo.setShareBitmap(bitmap); //设置分享图 将分享的bitmap传递到SDK
        }

        SdkMgr.getInst().ntShare(shareInfo); //执行分享
    }

    /**
     * Only 105, 106, 108, 111 and 115 return true; both share methods use it to choose between
     * passing a path and decoding a bitmap.
     */
    static boolean IsSpecialChannel(int nChannel) {
        if (nChannel == 105 || nChannel == 106
                || nChannel == 115 || nChannel == 111
                || nChannel == 108) {
            return true;
        }
        return false;
    }

    /**
     * Same 114-to-111 remap as _ShareImage. The description is always a single space, the caller's
     * title and description fill title and text, and the image becomes the link thumbnail.
     */
    public static void _ShareLink(int channel, String imgFile, String linkURL, String contentTitle, String contentDesc) {
        if (channel == 114) {
            channel = 111;
        }

        ShareInfo shareInfo = new ShareInfo(); //创建分享
        shareInfo.setType("TYPE_LINK"); //设置分享类型
        shareInfo.setShareChannel(channel); //设置分享目标渠道
        shareInfo.setDesc(" ");
        shareInfo.setTitle(contentTitle);
        shareInfo.setText(contentDesc); // 描述 或者 文案

        shareInfo.setLink(linkURL); //链接地址

        if (IsSpecialChannel(channel)) {
            shareInfo.setImage(imgFile); //这些渠道仅传递图片地址
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(imgFile); //通过图片地址生成 bitmap对象 作为分享图标
            shareInfo.setShareThumb(bitmap); //设置分享图 传递bitmap到SDK
        }

        SdkMgr.getInst().ntShare(shareInfo);
    }

    /**
     * LOGIN_TYPE must be set before ntLogin, which reads the properties; 1 is used for auto login
     * here and 2 for a target-channel login below.
     */
    public static void ntAutoLogin() {
        SdkMgr.getInst().setPropInt("LOGIN_TYPE", 1);
        SdkMgr.getInst().ntLogin();
    }

    /**
     * AUTH_CHANNEL names the channel to log in through and is set together with LOGIN_TYPE 2
     * before the login starts.
     */
    public static void ntLoginTargetChannel(String targetChannel) {
        SdkMgr.getInst().setPropInt("LOGIN_TYPE", 2);
        SdkMgr.getInst().setPropStr("AUTH_CHANNEL", targetChannel);
        SdkMgr.getInst().ntLogin();

    }

    /**
     * A null or empty message is replaced by "{}", so the "appsflyer" entry always holds a JSON
     * object string.
     */
    public static void AdvertisementTrace(String eventName, String message) {

        //传递给af的参数为json，为空时传递空的json对象
        String afExtrasStr = message;
        if (TextUtils.isEmpty(afExtrasStr))
            afExtrasStr = new JSONObject().toString();

        Map<String, String> extrasData = new HashMap<>();
        extrasData.put("appsflyer", afExtrasStr);

        AdvertMgr.getInst().trackEvent(eventName, extrasData, null);
    }

   /**
    * Sends the action string to the SDKPharos singleton; results reach Unity only through the
    * listener that ntLightenInit registers.
    */
   public static void ntLighten(String szAction) {
        SDKPharos.getInstance().extendFunc(szAction);
   }
    /**
     * The listener forwards only the "policy" sub-object as OnProbeCallback with code 0; if that
     * key is missing, the JSONException is logged and Unity gets nothing.
     */
    public static void ntLightenInit() {
        PharosListener lightenListener = new PharosListener() {
            @Override
            public void onPharosPolicy(JSONObject jObj) {
                try {
                    SendJsonToUnity("OnProbeCallback", 0, jObj.getJSONObject("policy"));
                } catch (JSONException e) {
                    Log.e(TAG, e.getLocalizedMessage());
                }
            }
        };
        SDKPharos.getInstance().setContext(UnityPlayer.currentActivity);
        SDKPharos.getInstance().setPharosListener(lightenListener);
    }

    /**
     * Wraps every callback as {"callbackType","code","data"} for UniSdkCallback.OnSdkMsgCallback.
     * Here data is put as a string, so JSON text arrives escaped inside the envelope, and a null
     * data leaves the key out.
     */
    public static void SendJsonToUnity(String callbackType, int resultCode, String data) {
        try {
            JSONObject genJson = new JSONObject("{}");
            genJson.put("callbackType", callbackType);
            genJson.put("code", resultCode);
            genJson.put("data", data);

            UnityPlayer.UnitySendMessage("UniSdkCallback", "OnSdkMsgCallback", genJson.toString());

        } catch (JSONException e) {
            Log.e("GenJson", e.getLocalizedMessage());
        }
    }

    /**
     * This overload nests data as a real JSON object instead of an escaped string; ntLightenInit's
     * listener uses it.
     */
    public static void SendJsonToUnity(String callbackType, int resultCode, JSONObject data) {
        try {
            JSONObject genJson = new JSONObject("{}");
            genJson.put("callbackType", callbackType);
            genJson.put("code", resultCode);
            genJson.put("data", data);

            UnityPlayer.UnitySendMessage("UniSdkCallback", "OnSdkMsgCallback", genJson.toString());

        } catch (JSONException e) {
            Log.e("GenJson", e.getLocalizedMessage());
        }
    }

    /**
     * string tables from configs
     *
     * @param context context
     * @param key     string key
     * @return string value
     */
    public static String getLocalizeStrings(Context context, String key) {
        // Looks the name up as a string resource in the app's own package and returns its text.
        int strID = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return context.getResources().getString(strID);
    }

    /**
     * Broadcasts a media-scanner request for the given file so it is added to the media store, for
     * example after a screenshot is saved.
     */
    public static void scanFile(String filePath) {
        Log.i("Unity", "------------filePath" + filePath);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(filePath)));
        UnityPlayer.currentActivity.sendBroadcast(intent);
    }

    /**
     * Set in onCreate and kept for the activity's lifetime so the screen-state callbacks stay
     * registered.
     */
    protected ScreenListener screenListener;

    /**
     * Implemented in the android_readfile library loaded by the static block; onCreate calls it
     * before SDK setup.
     */
    public native static int SetAssetManager(AssetManager mgr);
}
