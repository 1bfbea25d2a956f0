/*
 * Static helpers for a Unity game report device state, copy bundled assets, move clipboard text
 * and guide the user through runtime permissions, all through UnityPlayer.currentActivity. Asset
 * copying starts a CopyFilesTask whose public progress and result fields are then polled through
 * the getters here. Network detail is layered: the connectivity check decides Wi-Fi, mobile or
 * none, only mobile is refined by the radio type, and the code is then turned into a label. Each
 * permission check either returns true at once or shows a dialog or starts a request and returns
 * false.
 */
package com.netease.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import com.netease.ntunisdk.base.SdkMgr;
import com.netease.ntunisdk.unisdk4UnityPlugin.AndroidPlugin;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.TimeZone;

@SuppressLint("DefaultLocale")
public class Utility {
    /**
     * Codes from the network methods; GetNetworkInfo yields only 0 to 2, while
     * GetDetailNetworkInfo yields 0, 1 or 3 to 5.
     */
    public static final int NETWORK_TYPE_NONE = 0;
    public static final int NETWORK_TYPE_WIFI = 1;
    public static final int NETWOKR_TYPE_MOBILE = 2;
    public static final int NETWOKR_TYPE_MOBILE_EDGE = 3;
    public static final int NETWOKR_TYPE_MOBILE_3G = 4;
    public static final int NETWOKR_TYPE_MOBILE_4G = 5;

    /**
     * Latest copy task, null until StartCopyProcess runs; each start replaces it, so the getters
     * report only the newest copy.
     */
    public static CopyFilesTask CopyTask;
    /**
     * Set only by copyTextToClipboard; until then getTextFromClipboard returns the string "null".
     */
    public static ClipboardManager clipboard;

    /**
     * Holds the sticky battery intent from the first registration; being non-null marks the
     * receiver as registered.
     */
    public static Intent batteryIntent;
    /**
     * Raw battery values, -1 until the first reading; the receiver rewrites both on each battery
     * broadcast.
     */
    public static int Level = -1;
    public static int Scale = -1;

    /**
     * Streams an asset into a file in 1 KiB chunks, creating the file if needed; FileOutputStream
     * truncates an existing file, so old content is replaced. The asset is opened before the try,
     * so a missing asset throws with nothing left open; once open, both streams are closed in the
     * finally block even when a write fails. A missing parent directory also surfaces as
     * IOException, which CopyFilesTask turns into its error text.
     */
    public static void CopyFileFromAssetsTo(String sSource, String sDest) throws IOException {
        InputStream in = UnityPlayer.currentActivity.getAssets().open(sSource);
        OutputStream out = null;
        try {
            new File(sDest).createNewFile();
            out = new FileOutputStream(sDest);
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at the end of the asset, which ends the loop.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Returns at once while the copy runs in the background; the two arrays reach doInBackground
     * as params[0] and params[1]. Null or mismatched arrays are not thrown here but reported later
     * through GetCopyFilesErrorInfo.
     */
    public static void StartCopyProcess(String[] oSourceLocations, String[] oDestLocations) {
        CopyTask = new CopyFilesTask();
        CopyTask.execute(oSourceLocations, oDestLocations);
    }

    /**
     * -1 means no task was started or the last copy failed; otherwise it is the fraction of files
     * done, from 0 to 1.
     */
    public static float GetCopyFilesProgress() {
        if (CopyTask == null) return -1.0f;
        return CopyTask.progress;
    }

    /**
     * Null both while copying and after success, so read it with the progress: progress 1 with a
     * null result means all files were copied, and an empty copy ends with progress 0 and a null
     * result.
     */
    public static String GetCopyFilesErrorInfo() {
        if (CopyTask == null) return "No Copy Task!";
        return CopyTask.result;
    }

    /**
     * Wi-Fi wins when both are connected; the radio type is not consulted here, so the only
     * results are NONE, WIFI and MOBILE.
     */
    public static int GetNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) UnityPlayer.currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            return NETWORK_TYPE_WIFI;
        } else if (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) {
            return NETWOKR_TYPE_MOBILE;
        } return NETWORK_TYPE_NONE;
    }

    /**
     * Maps the detailed type code to a short label; anything else, such as no connection or an
     * unknown radio type, becomes "other".
     */
    public static String GetNetworkInfoText() {
        String netStatus = "";
        // For example, a mobile connection on an HSPA+ radio gives code 4 and the label "3g".
        int netType = GetDetailNetworkInfo();
        switch(netType) {
            case NETWORK_TYPE_WIFI:
                netStatus = "wifi";
                break;
            case NETWOKR_TYPE_MOBILE:
                netStatus = "gprs";
                break;
            case NETWOKR_TYPE_MOBILE_EDGE:
                netStatus = "2.5g";
                break;
            case NETWOKR_TYPE_MOBILE_3G:
                netStatus = "3g";
                break;
            case NETWOKR_TYPE_MOBILE_4G:
                netStatus = "4g";
                break;
            default:
                netStatus = "other";
                break;
        }

        return netStatus;
    }

    /**
     * Wi-Fi and no connection are returned unchanged without touching the telephony service; only
     * a mobile connection is refined by its radio type.
     */
    public static int GetDetailNetworkInfo() {
        Context context = UnityPlayer.currentActivity.getApplicationContext();

        int type = GetNetworkInfo();
        if (type == NETWORK_TYPE_WIFI || type == NETWORK_TYPE_NONE)
            return type;

        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // An unknown or unlisted radio type maps to NONE even though the mobile link is up, which
        // GetNetworkInfoText then labels "other".
        switch(mTelephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return NETWORK_TYPE_NONE;
            // GPRS and these other older radios all share code 3, labelled "2.5g".
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWOKR_TYPE_MOBILE_EDGE;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWOKR_TYPE_MOBILE_3G;
            // LTE is the only radio type mapped to code 4G.
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWOKR_TYPE_MOBILE_4G;
            default:
                return NETWORK_TYPE_NONE;
        }
    }

    public static float GetBatteryLevel() {
        Activity activity = UnityPlayer.currentActivity;

        // The receiver is registered only once, on the application context so that it outlives
        // the activity; later calls just read the cached Level and Scale it keeps updated.
        if (Utility.batteryIntent == null) {
            // registerReceiver returns the current sticky ACTION_BATTERY_CHANGED intent, which
            // supplies a first reading before any broadcast arrives.
            Utility.batteryIntent = activity.getApplicationContext().registerReceiver(
                    new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            // Missing extras fall back to -1, which the check below treats as
                            // unknown.
                            Utility.Level = intent.getIntExtra("level", -1);
                            Utility.Scale = intent.getIntExtra("scale", -1);
                        }
                    },
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

            Utility.Level = Utility.batteryIntent.getIntExtra("level", -1);
            Utility.Scale = Utility.batteryIntent.getIntExtra("scale", -1);
        }
        // Until both values are known the method reports 0.05.
        if(Level == -1 || Scale == -1) {
            return 0.05f;
        }else {
            // For example, Level 45 with Scale 100 gives 0.45.
            return ((float)Level / Scale);
        }
    }

    /**
     * Returns the address field of the current Wi-Fi connection info as the platform reports it to
     * this app.
     */
    public static String GetMacAddress() {
        Context context = UnityPlayer.currentActivity.getApplicationContext();
        WifiManager wifi = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }
    
    /**
     * Name of the current network operator as reported by the telephony service.
     */
    public static String GetCarrierName() {
        Context context = UnityPlayer.currentActivity.getApplicationContext();
        TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getNetworkOperatorName();
    }

    /**
     * Joins the first /proc/cpuinfo line containing "hardware", in any case, with Build.HARDWARE
     * as "line&value". With no such line the first part stays empty, giving "&value"; any
     * exception, such as an unreadable file, returns an empty string.
     */
    public static String GetCPU() {

        String cpuinfo = "";

        try{
            // Both parts start empty so the join never contains the text "null".
            String parts[] = {
                    "", ""
            };
            BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/cpuinfo"), 8192);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                if (line.toLowerCase().indexOf("hardware") != -1) {
                    parts[0] = line;
                    // Only the first matching line is kept.
                    break;
                }
            }
            parts[1] = Build.HARDWARE;
            bufferedReader.close();
            cpuinfo = parts[0] + "&" + parts[1];
        }catch(Exception e ){}

        return cpuinfo;
    }
    /**
     * Shows an explanatory dialog before asking for the permission of the request code. Its button
     * starts the actual request with the same code and label.
     */
    public static void showDialogTipUserRequestPermission(int requestCode){
        // Runtime permissions exist from Android 6.0, so on older versions nothing is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            final Activity activity = UnityPlayer.currentActivity;
            switch (requestCode){
                case AndroidPlugin.LOCATION_CODE:
                    // The dialog text is passed as keys; the button's listener makes the same
                    // request that CheckLocationPermission makes directly.
                    AndroidPlugin.createAlertDlg(activity,"location_title", "location_content","openit", null, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AndroidPlugin.ActivityCompatRequestPermissions(activity, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, AndroidPlugin.LOCATION_CODE, AndroidPlugin.PERMISSION_LOCATION);
                        }
                    }, null).show();
                    break;
                case AndroidPlugin.RECORD_AUDIO_CODE:
                    AndroidPlugin.createAlertDlg(activity,"record_audio_title", "record_audio_content","openit", null, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AndroidPlugin.ActivityCompatRequestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, AndroidPlugin.RECORD_AUDIO_CODE, AndroidPlugin.PERMISSION_RECORD_AUDIO);
                        }
                    }, null).show();
                    break;
                case AndroidPlugin.EXTERNAL_STORAGE_CODE:
                    AndroidPlugin.createAlertDlg(activity,"external_storage_title", "external_storage_content","openit", null, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Read and write storage are requested together in one call under one
                            // code.
                            AndroidPlugin.ActivityCompatRequestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, AndroidPlugin.EXTERNAL_STORAGE_CODE, AndroidPlugin.PERMISSION_STORAGE);
                        }
                    }, null).show();
                    break;
                case AndroidPlugin.CAMERA_CODE:
                    AndroidPlugin.createAlertDlg(activity,"camera_title", "camera_content","openit", null, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AndroidPlugin.ActivityCompatRequestPermissions(activity, new String[]{Manifest.permission.CAMERA}, AndroidPlugin.CAMERA_CODE, AndroidPlugin.PERMISSION_CAMERA);
                        }
                    }, null).show();
                    break;

                default:break;
            }
        }
    }
    /**
     * Opens this app's details page in system settings, where the user can change its permissions
     * by hand; the intent is started with request code 0.
     */
    public static void JumpToAppSetting(Activity activity){
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getApplicationContext().getPackageName(), null));
        activity.startActivityForResult(intent, 0);
    }
    /**
     * Used when a check decides the system will not prompt again; every case's button sends the
     * user to the app settings through JumpToAppSetting, and nothing is shown below Android 6.0.
     */
    public static void showDialogPermissionRationale(int requestCode){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            final Activity activity = UnityPlayer.currentActivity;
            switch (requestCode){
                case AndroidPlugin.LOCATION_CODE:
                    AndroidPlugin.createAlertDlg(activity,"location_rationale_title", "location_rationale_content","openit", "cancel", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            JumpToAppSetting(activity);
                        }
                    }, null).show();
                    break;
                case AndroidPlugin.RECORD_AUDIO_CODE:
                    AndroidPlugin.createAlertDlg(activity,"record_audio_rationale_title", "record_audio_rationale_content","openit", "cancel", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            JumpToAppSetting(activity);
                        }
                    }, null).show();
                    break;
                case AndroidPlugin.EXTERNAL_STORAGE_CODE:
                    AndroidPlugin.createAlertDlg(activity,"external_storage_rationale_title", "external_storage_rationale_content","openit", null, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            JumpToAppSetting(activity);
                        }
                    }, null).show();
                    break;
                case AndroidPlugin.CAMERA_CODE:
                    AndroidPlugin.createAlertDlg(activity,"camera_rationale_title", "camera_rationale_content","openit", "cancel", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            JumpToAppSetting(activity);
                        }
                    }, null).show();
                    break;

                default:break;
            }
        }
    }

    /**
     * Gates the CheckLocationPermissionDone message to Unity; it starts true and nothing in this
     * class assigns it.
     */
    private static boolean useUniSDKLocation = true;

    @SuppressLint("NewApi")
    public static boolean CheckLocationPermission(){
        Activity activity = UnityPlayer.currentActivity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED){

                // shouldShowRequestPermissionRationale is false both before the first request and
                // after the user asked not to be prompted again; together with isPermissionApplied
                // for PERMISSION_LOCATION, this branch sends the user toward settings instead of
                // requesting.
                boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION);
                if (AndroidPlugin.isPermissionRationaleGuild(activity) &&
                        AndroidPlugin.isPermissionApplied(activity,AndroidPlugin.PERMISSION_LOCATION) &&
                        !shouldShowRationale){
                    showDialogPermissionRationale(AndroidPlugin.LOCATION_CODE);
                    return false;
                }
                // Either explain first and let the dialog request, or request directly; both use
                // LOCATION_CODE and the label PERMISSION_LOCATION.
                if (AndroidPlugin.isAuthorityExplain(activity)){
                    showDialogTipUserRequestPermission(AndroidPlugin.LOCATION_CODE);
                } else {
                    AndroidPlugin.ActivityCompatRequestPermissions(activity, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, AndroidPlugin.LOCATION_CODE, AndroidPlugin.PERMISSION_LOCATION);
                }
                return false;
            } else {
                // Unity is told only on the granted path; the denied path on 6.0 and later sends
                // nothing from here.
                if (useUniSDKLocation){
                    AndroidPlugin.SendJsonToUnity("CheckLocationPermissionDone", 1, "");
                }
                return true;
            }
        } else {
            // Before 6.0 the install-time grant is read from PackageManager, and Unity receives 1
            // or 0.
            Context context = activity.getApplicationContext();
            boolean result = context.getPackageManager().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                   context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
            if (useUniSDKLocation){
                AndroidPlugin.SendJsonToUnity("CheckLocationPermissionDone", result?1:0, "");
            }
            return result;
        }
    }


    /**
     * Same flow as the location check with RECORD_AUDIO_CODE, but nothing is sent to Unity.
     */
    public static boolean CheckMicPermission(){
        boolean result = true;
        Activity activity = UnityPlayer.currentActivity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED){
                boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO);
                if (AndroidPlugin.isPermissionRationaleGuild(activity) &&
                        AndroidPlugin.isPermissionApplied(activity,AndroidPlugin.PERMISSION_RECORD_AUDIO) &&
                        !shouldShowRationale){
                    showDialogPermissionRationale(AndroidPlugin.RECORD_AUDIO_CODE);
                    return false;
                }
                if (AndroidPlugin.isAuthorityExplain(activity)){
                    showDialogTipUserRequestPermission(AndroidPlugin.RECORD_AUDIO_CODE);
                } else {
                    AndroidPlugin.ActivityCompatRequestPermissions(activity, new String[] {Manifest.permission.RECORD_AUDIO}, AndroidPlugin.RECORD_AUDIO_CODE, AndroidPlugin.PERMISSION_RECORD_AUDIO);
                }
                return false;
            } else {
                return true;
            }
        } else {
            // Below 6.0 only the install-time grant is reported; no dialog or request is made.
            Context context = activity.getApplicationContext();
            result = context.getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO,
                    context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
            return result;
        }
    }

    /**
     * Reports the microphone grant with no dialog or request, so unlike CheckMicPermission it
     * never prompts the user.
     */
    public static boolean CheckMicPermissionDontRequest(){
        boolean result = true;
        Activity activity = UnityPlayer.currentActivity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED;
            return result;
        } else {
            Context context = activity.getApplicationContext();
            result = context.getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO,
                    context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
            return result;
        }
    }

    /**
     * Both storage permissions must be granted; they are requested together under
     * EXTERNAL_STORAGE_CODE.
     */
    public static boolean CheckStoragePermission(){
        Activity activity = UnityPlayer.currentActivity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                return true;
            } else {
                // A rationale counts only if Android would show one for both permissions; for
                // example, true for read and false for write gives false, which with the other two
                // conditions leads to the settings dialog.
                boolean shouldShowRationale =
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                                && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (AndroidPlugin.isPermissionRationaleGuild(activity) &&
                        AndroidPlugin.isPermissionApplied(activity,AndroidPlugin.PERMISSION_STORAGE) &&
                        !shouldShowRationale){
                    showDialogPermissionRationale(AndroidPlugin.EXTERNAL_STORAGE_CODE);
                    return false;
                }
                // The dialog path and the direct request both ask for read and write together
                // under EXTERNAL_STORAGE_CODE.
                if (AndroidPlugin.isAuthorityExplain(activity)){
                    showDialogTipUserRequestPermission(AndroidPlugin.EXTERNAL_STORAGE_CODE);
                } else {
                    AndroidPlugin.ActivityCompatRequestPermissions(activity, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, AndroidPlugin.EXTERNAL_STORAGE_CODE, AndroidPlugin.PERMISSION_STORAGE);
                }
                return false;
            }
        } else {
            Context context = activity.getApplicationContext();
            PackageManager manager = context.getPackageManager();
            // Below 6.0 both install-time grants must be present for true.
            boolean result = manager.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED
                    && manager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
            return result;
        }
    }

    @SuppressWarnings("deprecation")
    public static boolean CheckCameraPermission(){
        Activity activity = UnityPlayer.currentActivity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.CAMERA);
                if (AndroidPlugin.isPermissionRationaleGuild(activity) &&
                        AndroidPlugin.isPermissionApplied(activity, AndroidPlugin.PERMISSION_CAMERA) &&
                        !shouldShowRationale) {
                    showDialogPermissionRationale(AndroidPlugin.CAMERA_CODE);
                    return false;
                }
                if (AndroidPlugin.isAuthorityExplain(activity)) {
                    showDialogTipUserRequestPermission(AndroidPlugin.CAMERA_CODE);
                } else {
                    AndroidPlugin.ActivityCompatRequestPermissions(activity, new String[]{
                            android.Manifest.permission.CAMERA
                    }, AndroidPlugin.CAMERA_CODE, AndroidPlugin.PERMISSION_CAMERA);
                }
                return false;
            } else {
                return true;
            }
        } else {
            // Below 6.0 the grant is tested by opening the default camera and writing back its own
            // parameters; any exception, including a null camera on a device without a back-facing
            // one, gives false.
            boolean result = true;
            Camera m_Camera = null;
            try{
                m_Camera = Camera.open();
                Camera.Parameters mParameters;
                mParameters = m_Camera.getParameters();
                m_Camera.setParameters(mParameters);
            }catch (Exception e){
                result = false;
            }
            // The camera is released whenever it was opened, even if the parameter round trip
            // failed, so the test does not keep it.
            if(m_Camera != null) {
                m_Camera.release();
            }
            return result;
        }
    }

    /**
     * Puts msg on the clipboard as plain text labelled "data" and stores the manager in the static
     * field for later reads.
     */
    public static void copyTextToClipboard(Context context, String msg) throws Exception {
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("data", msg);

        clipboard.setPrimaryClip(clipData);
    }

    /**
     * Returns the text of the first item of a plain-text clip; with no stored manager, no clip or
     * a clip of another type it returns the string "null", not a null reference.
     */
    public static String getTextFromClipboard() {
        String pasteData = "null";
        if (clipboard != null && clipboard.hasPrimaryClip())
        {
            if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))
            {
                pasteData = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
            }
        }
        return pasteData;
    }

    @SuppressLint("NewApi")
    public static float getAvailableExternalMemorySize() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File pathFile = Environment.getExternalStorageDirectory();
            StatFs statfs = new StatFs(pathFile.getPath());
            long nBlockSize, nAvailableBlocks;
            // The long getters exist from API 18; older devices use the int versions, whose
            // results are widened to long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                nBlockSize = statfs.getBlockSizeLong();
                nAvailableBlocks = statfs.getAvailableBlocksLong();
            } else {
                nBlockSize = statfs.getBlockSize();
                nAvailableBlocks = statfs.getAvailableBlocks();
            }
            // Blocks times size is computed as a long before the float division, e.g. 1,000,000
            // free blocks of 4096 bytes give 3906.25.
            return nAvailableBlocks * nBlockSize / 1024.0f / 1024.0f;
        } else
            return -1;
    }

    @SuppressLint("NewApi")
    public static int getTotalSystemMem() {
        int totalMem = -1;
        try {
            Context context = UnityPlayer.currentActivity.getApplicationContext();
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            totalMem = (int) (mi.totalMem / 1000000L);
        } catch (Exception e) {
        }

        return totalMem;
    }

    /**
     * Hides the soft keyboard for the current activity's window and returns the platform's answer,
     * or false when no input method manager is available.
     */
    public static boolean HideKeyboard(){
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)  UnityPlayer.currentActivity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            return imm.hideSoftInputFromWindow(UnityPlayer.currentActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
        return false;
    }

    /**
     * Short name of the default zone with daylight set to false, so the standard-time name is
     * returned even during summer time.
     */
    public static String GetTimeZone() {
        TimeZone tz = TimeZone.getDefault();

        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * Language code of the default locale, such as "en".
     */
    public static String GetSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Resets three SdkMgr string properties: type and pid to "0" and sId to an empty string.
     */
    public static void ClearWebUrlProperty() {
        SdkMgr.getInst().setPropStr("type", "0");
        SdkMgr.getInst().setPropStr("pid", "0");
        SdkMgr.getInst().setPropStr("sId", "");
    }
}
