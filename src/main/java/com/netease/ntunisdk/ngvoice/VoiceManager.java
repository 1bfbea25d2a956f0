/*
 * Unity-facing wrapper that configures the voice SDK singleton and forwards record and playback
 * commands to it. Init must run first: it creates the manager and registers a VoiceCallback, and
 * every other instance method dereferences the manager, throwing a NullPointerException before
 * Init. Results arrive asynchronously through that callback rather than as return values.
 */
package com.netease.ntunisdk.ngvoice;

import android.util.Log;

import com.netease.unisdk.ngvoice.NgVoiceCallback;
import com.netease.unisdk.ngvoice.NgVoiceManager;
import com.netease.unisdk.ngvoice.NgVoiceSettings;
import com.unity3d.player.UnityPlayer;

public class VoiceManager {
    private NgVoiceManager mVoiceManager;
    private NgVoiceCallback mCallback;


    public void Init(String url ,String useragent , String uid){
        Log.i("ng_voice Manager", "SetVoiceSetting" + url + useragent + uid);
        // Bound to Unity's current activity at the time Init is called.
        mVoiceManager = NgVoiceManager.getInstance(UnityPlayer.currentActivity);
        NgVoiceSettings ngVoiceSettings = new NgVoiceSettings();
        ngVoiceSettings.url = url;
        ngVoiceSettings.useragent = useragent;
        ngVoiceSettings.uid = uid;
        mVoiceManager.setVoiceSettings(ngVoiceSettings);
        mCallback = new VoiceCallback(mVoiceManager);
        mVoiceManager.setCallback(mCallback);
    }

    public void StartRecord(){
        Log.i("ng_voice Manager", "StartRecord");
        // Without permission nothing is recorded; permission is requested and the caller must call
        // StartRecord again.
        if (mVoiceManager.hasPermissions()) {
            Log.i("ng_voice Manager", "mVoiceManager.hasPermissions");
            // A millisecond timestamp names each file, so a time of 12345 gives 12345.amr.
            String fileName = System.currentTimeMillis() + ".amr";
            mVoiceManager.ntStartRecord(fileName);
        }
        else{
            Log.i("ng_voice Manager", "mVoiceManager.hasPermissions  NO NO");
            mVoiceManager.requestPermissions();
        }
    }

    public void StopRecord(){
        Log.i("ng_voice Manager", "StopRecord");
        mVoiceManager.ntStopRecord();
    }

    public void CancelRecord(){
        Log.i("ng_voice Manager", "CancelRecord");
        mVoiceManager.ntCancelRecord();
    }

    public void StartPlayback(String key) {
        Log.i("ng_voice Manager", "StartPlayback");
        // Only the download starts here; playback begins in VoiceCallback.onDownloadFinish once
        // the file path is known.
        mVoiceManager.ntDownloadVoiceFile(key,null);
    }

    public void StopPlayback(){
        Log.i("ng_voice Manager", "StopPlayback");
        mVoiceManager.ntStopPlayback();
    }

    public void ClearResource(){
        NgVoiceManager.clear();
    }

    public float GetRecordAmplitude(){
        return mVoiceManager.ntGetVoiceAmplitude();
    }
}
