// Stand-in for the voice message service, which is not rebuilt here. The microphone permission is
// really checked and asked for; record, upload, translate, download and playback calls are logged,
// and their results come to the callback from a run or a test.
package com.netease.unisdk.ngvoice;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class NgVoiceManager {
    private static final String TAG = "NgVoiceManager";
    private static final int REQUEST_RECORD_AUDIO = 8002;
    private static NgVoiceManager instance;

    private final Context context;
    private NgVoiceSettings settings;
    private NgVoiceCallback callback;

    private NgVoiceManager(Context context) {
        this.context = context;
    }

    public static NgVoiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new NgVoiceManager(context);
        }
        return instance;
    }

    public static void clear() {
        Log.i(TAG, "clear()");
        instance = null;
    }

    public void setVoiceSettings(NgVoiceSettings settings) {
        Log.i(TAG, "setVoiceSettings(" + settings.url + ", " + settings.useragent + ", " + settings.uid + ")");
        this.settings = settings;
    }

    public void setCallback(NgVoiceCallback callback) {
        Log.i(TAG, "setCallback(" + callback + ")");
        this.callback = callback;
    }

    public boolean hasPermissions() {
        return context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissions() {
        Log.i(TAG, "requestPermissions()");
        if (context instanceof Activity) {
            ((Activity) context).requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
        }
    }

    public void ntStartRecord(String fileName) {
        Log.i(TAG, "ntStartRecord(" + fileName + ")");
    }

    public void ntStopRecord() {
        Log.i(TAG, "ntStopRecord()");
    }

    public void ntCancelRecord() {
        Log.i(TAG, "ntCancelRecord()");
    }

    public void ntUploadVoiceFile(String fileName) {
        Log.i(TAG, "ntUploadVoiceFile(" + fileName + ")");
    }

    public void ntGetTranslation(String key) {
        Log.i(TAG, "ntGetTranslation(" + key + ")");
    }

    public void ntDownloadVoiceFile(String key, String savePath) {
        Log.i(TAG, "ntDownloadVoiceFile(" + key + ", " + savePath + ")");
    }

    public void ntStartPlayback(String filePath) {
        Log.i(TAG, "ntStartPlayback(" + filePath + ")");
    }

    public void ntStopPlayback() {
        Log.i(TAG, "ntStopPlayback()");
    }

    public void ntClearVoiceCache(long seconds) {
        Log.i(TAG, "ntClearVoiceCache(" + seconds + ")");
    }

    public float ntGetVoiceAmplitude() {
        Log.i(TAG, "ntGetVoiceAmplitude() = 0");
        return 0f;
    }
}
