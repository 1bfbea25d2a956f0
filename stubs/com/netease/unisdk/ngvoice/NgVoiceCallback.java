// Stand-in for the voice service's callback: the service calls it as each step ends; here a run or
// a test does.
package com.netease.unisdk.ngvoice;

public interface NgVoiceCallback {
    void onRecordFinish(boolean success, String fileName, float duration, String errorMsg);

    void onUploadFinish(boolean success, String fileName, String key);

    void onTranslateFinish(String key, String translatedText);

    void onDownloadFinish(boolean success, String key, String filePath);

    void onPlaybackFinish(boolean success);

    void onRequestPermissions(boolean success);
}
