/*
 * Detects likely user screenshots by watching the internal and external image tables of
 * MediaStore. Each change notification runs on a private background thread and queries the newest
 * row of the table that changed. It reports that row's file path to the listener only when three
 * things hold: the image was added within a second of now, the window has focus, and the file
 * decodes as a bitmap within a short retry window. onFocusChanged toggles the focus check, and
 * startListen and stopListen register and remove the observers. An instance is single-use:
 * stopListen drops both observers and quits the thread, and nothing recreates them.
 */
package com.netease.tools.screentshot;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.util.Log;

/**
 * Watches the internal and external image tables and reports the newest image as a user screenshot
 * when it was added in the current or the previous second while the window has focus.
 */
public class ScreenShotHandler {

    private static final String TAG = "ScreenShotHandler";
    /**
     * Indices are looked up by column name below, so the order of this array does not matter.
     */
    private static final String[] MEDIA_PROJECTIONS = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.DATE_ADDED,
    };

    private ContentResolver mContentResolver;

    private ContentObserver mInternalObserver;
    private ContentObserver mExternalObserver;

    private Handler mHandler;
    private HandlerThread mHandlerThread;

    private IScreenshotLister mScreenshotLister;

    /**
     * This starts true in the constructor, so changes are reported until onFocusChanged(false)
     * arrives.
     */
    private boolean mFocus;

    public ScreenShotHandler(Activity context,IScreenshotLister lister) {
        mContentResolver = context.getContentResolver();
        mScreenshotLister = lister;

        // Observer callbacks are delivered on this thread's looper, so the query and the blocking
        // decode retries below never run on the activity's main thread.
        mHandlerThread = new HandlerThread("Screenshot_Observer");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        mInternalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI,mHandler);
        mExternalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,mHandler);

        mFocus = true;

    }

    public void startListen()
    {
        // Passing false for notifyForDescendants means only notifications for the table URI itself
        // reach onChange, not those for its descendant URIs.
        mContentResolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, mInternalObserver);
        mContentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, mExternalObserver);
    }

    public void stopListen()
    {
        if (mInternalObserver != null) {
            try {
                mContentResolver.unregisterContentObserver(mInternalObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mInternalObserver = null;
        }
        if (mExternalObserver != null) {
            try {
                mContentResolver.unregisterContentObserver(mExternalObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mExternalObserver = null;
        }
        // Quitting the looper also drops any notification still queued for the observers.
        mHandlerThread.quit();
    }

    public void onFocusChanged(boolean focus)
    {
        this.mFocus = focus;
        Log.d(TAG,"HasFocus : "+mFocus);
    }
    
    private class MediaContentObserver extends ContentObserver {
    	
    	/**
    	 * This lets both observers share one handler method while still querying again the table
    	 * that changed; selfChange is ignored.
    	 */
    	private Uri mContentUri = null;

        public MediaContentObserver(Uri uri, Handler handler) {
            super(handler);
            mContentUri = uri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleMediaContentChange(mContentUri);
        }
    }
    
    private void handleMediaContentChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            Log.d(TAG,"handleMediaContentChange");
            cursor = mContentResolver.query(
                    contentUri,
                    MEDIA_PROJECTIONS,
                    null,
                    null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc limit 1");

            // A null cursor or an empty table ends the check without a report.
            if (cursor == null) {
                return;
            }

            if (!cursor.moveToFirst()) {
                return;
            }

            int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            int dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
            int dateAddedIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED);

            String data = cursor.getString(dataIndex);
            long dateTaken = cursor.getLong(dateTakenIndex);
            long dateAdded = cursor.getLong(dateAddedIndex);

            handleMediaRowData(data, dateTaken,dateAdded);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }


    private void handleMediaRowData(String data, long dateTaken,long dateAdded) {

        if (isTimeValid(dateAdded)&&mFocus) {
            // 文件可能还无法解码，每100毫秒重试一次，最多等待约500毫秒
            long waitTime = 0;

            Bitmap bitmap = BitmapFactory.decodeFile(data);
            // Traced through the loop, waitTime reaches 100, 200 and so on up to 600. A file that
            // never decodes therefore gets one first try and six retries, about 600 ms of sleeping
            // in total. An interrupt still counts its 100 ms but skips that round's decode.
            while (bitmap == null && waitTime<=500) {
                waitTime +=100;
                try {
                    Thread.sleep(100);
                    bitmap = BitmapFactory.decodeFile(data);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            if (bitmap == null) {
                Log.d(TAG,"Not screenshot event. can not get file  : " + data);
                return;
            }

            Log.d(TAG,"screenshot event : " + data+" "+dateTaken);

            // Without a listener the event is detected and logged but not delivered.
            if(mScreenshotLister!=null)
            {
                mScreenshotLister.OnUserScreenShot(data);
            }
        }else {

            // isTimeValid is called again here, so the logged value can differ from the one tested
            // if the second changed in between.
            Log.d(TAG,"Not screenshot event. isTimeValid ： "+isTimeValid(dateAdded)+" , mFocus："+mFocus);
        }
    }

    /**
     * 判断图片时间的有效性
     */
    private boolean isTimeValid(long dateAdded) {
        long current = System.currentTimeMillis() / 1000;

        // Both sides are whole seconds, so an image saved late in one second and queried early in
        // the next differs by 1: with current 1000, an image added at 999 passes, one at 998 fails.
        return Math.abs(current - dateAdded) <= 1;
    }




}
