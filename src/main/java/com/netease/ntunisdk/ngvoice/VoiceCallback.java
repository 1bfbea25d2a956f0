/*
 * Drives the voice message pipeline after recording: a successful recording is uploaded, a
 * successful upload is translated, and the translation is sent to Unity as JSON. Two maps carry
 * each recording's duration across these asynchronous steps, first keyed by file name and then by
 * the upload key. Download and playback results end in a FinishPlayBack message to Unity.
 */
package com.netease.ntunisdk.ngvoice;

import android.util.Log;

import com.netease.unisdk.ngvoice.NgVoiceCallback;
import com.netease.unisdk.ngvoice.NgVoiceManager;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceCallback implements NgVoiceCallback{
    /**
     * The same manager this callback is registered on, so each step here can start the next step
     * of the chain on it.
     */
    private NgVoiceManager mVoiceManager;
    /**
     * Durations of recordings waiting for upload; an entry is removed when its upload finishes,
     * whether it succeeds or fails.
     */
    private Map<String, Float> mFileNameToDuration = new HashMap<>();
    /**
     * Durations of uploaded recordings waiting for translation; each entry is removed once its
     * translation has been sent.
     */
    private Map<String, Float> mKeyToDuration = new HashMap<>();

    public VoiceCallback(NgVoiceManager voiceM) {
        mVoiceManager = voiceM;
    }

    @Override
    public void onRecordFinish(boolean success, String fileName, float duration, String errorMsg) {
        Log.i("ng_voice Manager", "onRecordFinish" + success);
        if(success) {
            // Stored before the upload starts, because onUploadFinish only gets the file name back
            // and looks the duration up by it.
            mFileNameToDuration.put(fileName , duration);
            mVoiceManager.ntUploadVoiceFile(fileName);
        } else {
            Log.i("ng_voice Manager", "errorMsg" + errorMsg);
        }
    }

    @Override
    public void onUploadFinish(boolean success, String fileName, String key) {
        Log.i("ng_voice Manager", "onUploadFinish" + success + fileName + key);
        if(success) {
            // Null if this file name was never stored by onRecordFinish; that null is then stored
            // under the key.
            Float duration = mFileNameToDuration.get(fileName);

            mKeyToDuration.put(key, duration);
            mFileNameToDuration.remove(fileName);

            mVoiceManager.ntGetTranslation(key);
        }
        else {
            // On failure the entry is dropped and no message reaches Unity for this recording.
            mFileNameToDuration.remove(fileName);
            Log.i("ng_voice Manager", "onUploadFinish" + success + fileName + key);
        }
    }

    @Override
    public void onTranslateFinish(String key, String translatedText) {
        Log.i("ng_voice Manager", "onTranslateFinish" + key + translatedText);
        try{
            JSONObject obj = new JSONObject("{}");
            obj.put("key",key);
            obj.put("translatedText",translatedText);
            int duration = 0;
            if(mKeyToDuration.get(key) != null){
                Log.i("ng_voice Manager", "duration  string" + mKeyToDuration.get(key).toString());
                duration = mKeyToDuration.get(key).intValue();
            }
            Log.i("ng_voice Manager", "duration" + duration);
            // The stored Float is sent, not the int above, so a duration such as 3.7 keeps its
            // fraction; the int only feeds the log line.
            obj.put("duration",mKeyToDuration.get(key));
            mKeyToDuration.remove(key);
            // This payload becomes the data string of the envelope, so Unity receives it as JSON
            // text nested inside a string field.
            SendJsonToUnity("SendAudioMessage", 0, obj.toString());
        } catch (JSONException e) {
            Log.e("GenJson",e.getLocalizedMessage());
        }
    }

    @Override
    public void onDownloadFinish(boolean success, String key, String filePath) {
        Log.i("ng_voice Manager", "onDownloadFinish" + success + key+filePath);
        if(success) {
            mVoiceManager.ntClearVoiceCache(60L);
            mVoiceManager.ntStartPlayback(filePath);
        }
        else{
            // A failed download sends the same FinishPlayBack message as a finished playback, so
            // Unity gets one end signal either way.
            SendJsonToUnity("FinishPlayBack", 0,"null");
        }
    }

    @Override
    public void onPlaybackFinish(boolean success) {
        Log.i("ng_voice Manager", "onPlaybackFinish"+ success);
        SendJsonToUnity("FinishPlayBack", 0,"null");
    }

    @Override
    public void onRequestPermissions(boolean success) {
        Log.i("ng_voice Manager", "onRequestPermissions"+ success);
    }

    /**
     * Wraps the result as callbackType, code and data and delivers it to the OnSdkMsgCallback
     * method of the Unity object named UniSdkCallback; every call in this class passes code 0.
     */
    public void SendJsonToUnity(String callbackType,int code,String data){
        try {
            JSONObject unitySendJson = new JSONObject("{}");
            unitySendJson.put("callbackType",callbackType);
            unitySendJson.put("code",code);
            unitySendJson.put("data",data);
            UnityPlayer.UnitySendMessage("UniSdkCallback", "OnSdkMsgCallback", unitySendJson.toString());
        } catch (JSONException e) {
            Log.e("GenJson",e.getLocalizedMessage());
        }
    }
}
