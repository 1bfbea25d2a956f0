/*
 * Checks that a new media-store image counts as a screenshot only when it was added within about
 * the last second. The Media provider, registered under the media authority, answers every query
 * with one row. That row points at a real PNG written in setUp, with DATE_ADDED set a chosen
 * number of seconds before the query. addImage fires a change notification on the external images
 * URI. The handler may react asynchronously, so waitFor polls the log until the expected message
 * appears and then returns the screenshot messages the engine received.
 */
package com.netease.tools.screentshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore.Images;

import com.netease.ntunisdk.unisdk4UnityPlugin.PluginTestSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenShotHandlerTest {
    /** The media store: one image row, added secondsAgo before the moment it is queried. */
    public static class Media extends ContentProvider {
        /**
         * Set by setUp and addImage before the change notification, and read on each query.
         */
        static String path;
        static long secondsAgo;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{
                    Images.ImageColumns.DATA, Images.ImageColumns.DATE_TAKEN, Images.ImageColumns.DATE_ADDED});
            long now = System.currentTimeMillis();
            // DATE_TAKEN is in milliseconds and DATE_ADDED in seconds; for example, at
            // 12,345,678,000 ms with secondsAgo 1, DATE_ADDED is 12,345,677.
            cursor.addRow(new Object[]{path, now, now / 1000 - secondsAgo});
            return cursor;
        }

        /**
         * Members a ContentProvider must implement; only query is used here.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        File image = File.createTempFile("shot", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(image)) {
            // An 8x8 ARGB image saved as PNG, so the path names an image file that can be decoded.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Media.path = image.getAbsolutePath();
        // Registers Media under the media authority, so queries on MediaStore image URIs reach it.
        Robolectric.setupContentProvider(Media.class, "media");
        // Launching last puts the provider in place before the plugin starts.
        PluginTestSupport.launch();
    }

    /** Notifies the image table early in a second, so "now" stays in that second while it is handled. */
    private static void addImage(long secondsAgo) throws InterruptedException {
        Media.secondsAgo = secondsAgo;
        // Sleeps until the clock is within the first 300 ms of a second, so a whole-second
        // comparison by the handler sees the same current second as the provider. For example, at
        // 12.8 s it sleeps until somewhere between 13.0 and 13.3 s.
        while (System.currentTimeMillis() % 1000 > 300) {
            Thread.sleep(10);
        }
        RuntimeEnvironment.getApplication().getContentResolver().notifyChange(Images.Media.EXTERNAL_CONTENT_URI, null);
    }

    /**
     * Polls every 10 ms for up to 500 rounds, about five seconds, for a message under tag that
     * contains part.
     */
    private static List<String> waitFor(String tag, String part) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (String msg : PluginTestSupport.logs(tag)) {
                if (msg.contains(part)) {
                    return shots();
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + part + " under " + tag);
    }

    private static List<String> shots() {
        List<String> shots = new ArrayList<>();
        for (String msg : PluginTestSupport.unity()) {
            if (msg.contains("OnUserScreenShot")) {
                shots.add(msg);
            }
        }
        return shots;
    }

    @Test
    public void imageAddedInThePreviousSecondIsReportedAsScreenshot() throws Exception {
        // One second old, which is inside the window.
        addImage(1);

        List<String> shots = waitFor("UnityPlayer", "OnUserScreenShot");
        assertEquals(1, shots.size());
        String msg = shots.get(0);
        assertTrue(msg, msg.startsWith("UniSdkCallback.OnSdkMsgCallback("));
        // The payload is the JSON between the first opening parenthesis and the final closing one.
        JSONObject json = new JSONObject(msg.substring(msg.indexOf('(') + 1, msg.length() - 1));
        assertEquals(0, json.getInt("code"));
        assertEquals(Media.path, json.getString("data"));
    }

    @Test
    public void imageAddedTwoSecondsAgoIsNotReported() throws Exception {
        addImage(2);

        // Two seconds old: the handler logs the rejection, and by then no screenshot message has
        // reached the engine.
        assertEquals(new ArrayList<String>(), waitFor("ScreenShotHandler", "Not screenshot event. isTimeValid"));
    }
}
