/*
 * Exercises VoiceManager's voice chat flow under Robolectric against NgVoiceManager, whose calls
 * are logged as text under its own tag. Recording runs record, upload and translate, and ends in
 * one SendAudioMessage to the engine carrying the key, the text and the duration reported at
 * record time. Playback runs download and then play, and each way it can end sends FinishPlayBack.
 * Engine messages are read from PluginTestSupport.unity() as the last
 * UniSdkCallback.OnSdkMsgCallback line.
 */
package com.netease.ntunisdk.ngvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.netease.ntunisdk.unisdk4UnityPlugin.AndroidPlugin;
import com.netease.ntunisdk.unisdk4UnityPlugin.PluginTestSupport;
import com.netease.unisdk.ngvoice.NgVoiceCallback;
import com.netease.unisdk.ngvoice.NgVoiceManager;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VoiceManagerTest {
    private AndroidPlugin activity;
    private VoiceManager voice;
    private NgVoiceCallback service;

    @Before
    public void setUp() throws Exception {
        NgVoiceManager.clear(); // the service singleton may still hold an earlier test's activity
        activity = PluginTestSupport.launch();
        voice = new VoiceManager();
        voice.Init("http://voice", "agent", "uid7");
        // The voice service answers through the callback that Init handed it.
        Field field = NgVoiceManager.class.getDeclaredField("callback");
        field.setAccessible(true);
        // The field is private, so reflection is how the test gets the callback object Init handed
        // over and can then answer in the service's place.
        service = (NgVoiceCallback) field.get(NgVoiceManager.getInstance(activity));
    }

    private static List<String> calls() {
        return PluginTestSupport.logs("NgVoiceManager");
    }

    private static JSONObject lastToEngine(String callbackType) throws Exception {
        List<String> unity = PluginTestSupport.unity();
        String msg = unity.get(unity.size() - 1);
        // Strips the call wrapper, so that from UniSdkCallback.OnSdkMsgCallback({...}) only {...}
        // is parsed. The helper also asserts code 0, so it can only be used for successful
        // messages.
        JSONObject json = new JSONObject(msg.substring("UniSdkCallback.OnSdkMsgCallback(".length(), msg.length() - 1));
        assertEquals(callbackType, json.getString("callbackType"));
        assertEquals(0, json.getInt("code"));
        return json;
    }

    @Test
    public void recordingIsUploadedTranslatedAndSentWithItsDuration() throws Exception {
        assertTrue(calls().contains("setVoiceSettings(http://voice, agent, uid7)"));
        // Granting the microphone permission first is what lets StartRecord reach the service; the
        // permission test below shows the other path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        voice.StartRecord();
        String start = calls().get(calls().size() - 1);
        // The file name is thirteen digits plus .amr, so the test takes it from the logged call
        // rather than predicting it.
        assertTrue(start, start.matches("ntStartRecord\\(\\d{13}\\.amr\\)"));
        String file = start.substring("ntStartRecord(".length(), start.length() - 1);
        voice.StopRecord();
        voice.CancelRecord();
        assertEquals(0f, voice.GetRecordAmplitude(), 0f);
        assertTrue(calls().containsAll(Arrays.asList("ntStopRecord()", "ntCancelRecord()", "ntGetVoiceAmplitude() = 0")));

        // A successful record finish starts the upload of that same file, and the 3.5 seconds
        // given here is what later arrives as the duration.
        service.onRecordFinish(true, file, 3.5f, null);
        assertTrue(calls().contains("ntUploadVoiceFile(" + file + ")"));
        service.onUploadFinish(true, file, "key1");
        assertTrue(calls().contains("ntGetTranslation(key1)"));
        service.onTranslateFinish("key1", "hello");

        JSONObject data = new JSONObject(lastToEngine("SendAudioMessage").getString("data"));
        assertEquals("key1", data.getString("key"));
        assertEquals("hello", data.getString("translatedText"));
        assertEquals(3.5, data.getDouble("duration"), 0);
    }

    @Test
    public void failedRecordOrUploadGoesNoFurtherAndLeavesNoDuration() throws Exception {
        service.onRecordFinish(false, "bad.amr", 1f, "mic busy");
        assertFalse(calls().contains("ntUploadVoiceFile(bad.amr)"));

        service.onRecordFinish(true, "a.amr", 2f, null);
        // The failed upload also ends the chain: no translation is requested with a null key.
        service.onUploadFinish(false, "a.amr", null);
        assertFalse(calls().contains("ntGetTranslation(null)"));

        // A later upload of the same file no longer knows its duration.
        service.onUploadFinish(true, "a.amr", "key2");
        service.onTranslateFinish("key2", "hi");
        JSONObject data = new JSONObject(lastToEngine("SendAudioMessage").getString("data"));
        assertEquals("key2", data.getString("key"));
        // The 2 seconds given for a.amr are gone after the failed upload, so the message is sent
        // with no duration key at all rather than with zero.
        assertFalse(data.has("duration"));
    }

    @Test
    public void playbackDownloadsThenPlaysAndEveryEndReachesTheEngine() throws Exception {
        voice.StartPlayback("key3");
        // Playback first asks for the file by its key; the second argument is null.
        assertTrue(calls().contains("ntDownloadVoiceFile(key3, null)"));

        service.onDownloadFinish(false, "key3", null);
        // A failed download still ends playback for the engine, with the string null as data.
        assertEquals("null", lastToEngine("FinishPlayBack").getString("data"));

        int sent = PluginTestSupport.unity().size();
        service.onDownloadFinish(true, "key3", "/voice/key3.amr");
        assertTrue(calls().containsAll(Arrays.asList("ntClearVoiceCache(60)", "ntStartPlayback(/voice/key3.amr)")));
        // A successful download sends nothing to the engine. It trims the cache with argument 60
        // and plays the local path, and the engine hears only when playback ends.
        assertEquals(sent, PluginTestSupport.unity().size());

        voice.StopPlayback();
        assertTrue(calls().contains("ntStopPlayback()"));
        service.onPlaybackFinish(true);
        // Exactly one message follows, so StopPlayback itself sent none and onPlaybackFinish sent
        // one.
        assertEquals(sent + 1, PluginTestSupport.unity().size());
        assertEquals("null", lastToEngine("FinishPlayBack").getString("data"));
    }

    @Test
    public void withoutMicPermissionRecordingAsksForIt() {
        voice.StartRecord();

        // Without the permission no record call reaches the service; the activity requests exactly
        // RECORD_AUDIO instead.
        assertFalse(calls().toString().contains("ntStartRecord"));
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void clearResourceDropsTheServiceSoInitBindsANewOne() {
        NgVoiceManager before = NgVoiceManager.getInstance(activity);
        // ClearResource clears the singleton, so the next getInstance builds a new one.
        voice.ClearResource();

        assertNotSame(before, NgVoiceManager.getInstance(activity));
    }
}
