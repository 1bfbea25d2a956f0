/*
 * Shows either an image ad or a video ad inside a FrameLayout, opens the landing page on clicks
 * and reports outcomes through a TrackerCallback. showAd queues a DisplayAdTask, and dispatchTasks
 * runs it at once for images but holds a video task until the SurfaceView has a surface;
 * surfaceChanged then retries the queue. Video goes through play, which prepares a MediaPlayer
 * asynchronously; its listeners drive onVideoPrepared, onVideoComplete and error handling, which
 * all update the bit-flag field playState that the other playback methods read. getTrackerInfo and
 * showAd(Ad, TrackerInfo) carry position and state across a rebuild of the view, and
 * onDetachedFromWindow releases the player and pending image tasks.
 */
package com.netease.leihuo.tracker.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.netease.leihuo.tracker.PreloadCallback;
import com.netease.leihuo.tracker.R;
import com.netease.leihuo.tracker.TrackerCallback;
import com.netease.leihuo.tracker.b.c.c;
import com.netease.leihuo.tracker.b.c.d;
import com.netease.leihuo.tracker.e.a;
import com.netease.leihuo.tracker.e.b;
import com.netease.leihuo.tracker.e.b$9;
import com.netease.leihuo.tracker.e.g;
import com.netease.leihuo.tracker.e.i;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 广告显示器控件
 * 处理各种广告类型的展示（图片广告，视频广告），以及广告的点击
 */
public class AdTrackerView extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * 播放器的播放状态
     * 用于控制一些播放相关Buttons
     */
    private static final int MASK_PLAY_STATE_DEFAULT = 0;
    /**
     * Each mask is a single bit (1, 16, 256, 4096 and 65536), so the flags combine freely in
     * playState; DEFAULT is 0 and is passed as the state to clear a bit.
     */
    private static final int MASK_PLAY_STATE_PREPARING = 1;
    private static final int MASK_PLAY_STATE_PREPARED = 16;
    private static final int MASK_PLAY_STATE_COMPLETED = 16 << 4;
    private static final int MASK_PLAY_STATE_PLAYING = 16 << 8;
    private static final int MASK_PLAY_STATE_ERROR = 16 << 12;

    /**
     * Each state equals its mask, so (playState & MASK) == STATE tests exactly one bit;
     * TrackerInfo.toString decodes the value the same way.
     */
    private static final int PLAY_STATE_PREPARING = 1;
    private static final int PLAY_STATE_PREPARED = 16;
    private static final int PLAY_STATE_COMPLETED = 256;
    private static final int PLAY_STATE_PLAYING = 4096;
    private static final int PLAY_STATE_ERROR = 65536;


    private static final String TAG = "AdTrackerView";
    /**
     * 用于刷新进度条的时间间隔
     */
    private static final int PROGRESS_DELAY = 200;

    /***
     * 广告内容控件
     */
    private ImageView ivAdSource;
    /**
     * Shown for video ads; this class registers as its holder callback, which sets
     * isSurfaceCreated and triggers dispatchTasks.
     */
    private SurfaceView surfaceView;

    /**
     * 广告工具栏控制器
     */
    private b adToolbarController;

    /**
     * 广告信息
     */
    private Ad ad;
    /**
     * Null is allowed; the callback sites test it before calling.
     */
    private TrackerCallback callback;
    /**
     * Read from the placement_id attribute in init or set by setPlacementId; it goes into the
     * event maps, reloadCache and the recorder call after a show.
     */
    private String placementId;

    /**
     * 播放状态标记
     */
    private int playState = MASK_PLAY_STATE_DEFAULT;
    /**
     * Milliseconds to seek to once the player is prepared; it is set from a restored TrackerInfo,
     * when the surface is destroyed, or to the duration on completion, and it is zeroed for image
     * ads.
     */
    private int lastCurrentPosition;
    /**
     * Created with no Looper argument, so it binds to the constructing thread's Looper, and
     * progressRunnable runs there.
     */
    private Handler handler = new Handler();/** 用于主线程切换**/

    /**
     * Image loads started for image ads; destroy calls b() on each and then clears the list.
     */
    private List<com.netease.leihuo.tracker.f.a> imageLoadTasks = new ArrayList<>();
    /**
     * Created lazily in play and reused across plays through reset; destroy sets it to null.
     */
    private MediaPlayer mediaPlayer;
    private boolean isSurfaceCreated = false;

    /**
     * Pending show tasks in insertion order; dispatchTasks drops each one whose display() returns
     * true.
     */
    private List<DisplayAdTask> displayTasks = new ArrayList<>();
    /**
     * Core and maximum size are both 4 and the queue is unbounded. At most four image loads run at
     * once and the rest wait. The 2 s keep-alive applies to core threads only once destroy has
     * run.
     */
    private Executor executor = new ThreadPoolExecutor(4, 4, 2, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    /**
     * Reposts itself every PROGRESS_DELAY ms until stopProgress removes it; it also stops on its
     * own when mediaPlayer is null or a call throws, since neither path reposts.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null) {
                return;
            }
            try {
                // Before preparation finishes, or while there is no surface, it only reschedules,
                // which keeps the loop alive across a surface rebuild.
                if (isPrepared() && isSurfaceCreated) {
                    long current = mediaPlayer.getCurrentPosition();
                    long total = mediaPlayer.getDuration();
                    // getDuration can be zero or negative when the length is unknown, and that
                    // case takes the b() branch instead of passing a fraction.
                    if (total <= 0) {
                        adToolbarController.b();
                    } else {
                        // Example: position 3000 of 15000 ms passes 0.2f.
                        adToolbarController.a((float) current / total);
                    }
                    handler.postDelayed(this, PROGRESS_DELAY);
                } else {
                    handler.postDelayed(this, PROGRESS_DELAY);
                }
            } catch (Exception e) {
                new StringBuilder("progress failed:").append(e.getMessage());
            }
        }
    };
    /**
     * 广告回调
     */
    private SoftReference<c.a> callbackSoftReference = new SoftReference<>(new c.a() {
        @Override
        public void onComplete(d servingResult) {
            // Results are dropped when isActivityDestroy reports true, which includes any context
            // that is not an Activity.
            if (isActivityDestroy()) {
                return;
            }
            // Any exception from converting the result with a.a or from showing it is reported
            // through dispatchError with its message.
            try {
                Ad ad = a.a(servingResult);
                showAd(ad);
            } catch (Exception e) {
                e.getMessage();
                dispatchError(e.getMessage());
            }
        }
    });

    /**
     * Each constructor defers to init, which reads placement_id only when attrs are supplied.
     */
    public AdTrackerView(Context context) {
        super(context);
        init(context, null);
    }

    public AdTrackerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AdTrackerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 添加显示广告任务
     * <p>
     * 很多时候因为没有surface的原因，无法开启播放，导致实际的展示出现滞后。
     * 所以先把任务缓存起来，当{@link #surfaceChanged(SurfaceHolder, int, int, int)}调用后再执行相关的展示调用
     *
     * @param task 展示广告任务
     */
    private void addTasks(DisplayAdTask task) {
        displayTasks.add(task);
    }

    /**
     * 追加协议
     */
    private String appendProtocol(String url) {
        if (url == null || url.length() == 0) {
            return url;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        return url;
    }

    /**
     * 关闭音量
     */
    private void closeVolume() {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(0, 0);
        }
    }

    /**
     * 销毁显示器相关业务
     * 释放相关资源
     */
    private void destroy() {
        // 释放媒体播放器
        if (mediaPlayer != null) {
            // mediaPlayer becomes null only when reset and release both succeed; if either throws,
            // the field keeps the old instance. Once it is null, progressRunnable stops at its
            // next run.
            try {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
            }
        }

        // 销毁广告相关工具栏
        if (adToolbarController != null) {
            adToolbarController.r.removeCallbacks(adToolbarController.t);
            // The controller's list p is walked but not cleared, unlike imageLoadTasks below.
            for (com.netease.leihuo.tracker.f.a task : adToolbarController.p) {
                task.b();
            }
        }
        // 释放已有的开启异步加载图片任务
        for (com.netease.leihuo.tracker.f.a task : imageLoadTasks) {
            task.b();
        }
        // 清空数据
        imageLoadTasks.clear();
        // Clearing displayTasks drops any video task still waiting for a surface, so after
        // reattachment the ad appears only if showAd runs again.
        displayTasks.clear();
        // Lets the pool's idle threads end after the 2 s keep-alive, so a detached view leaves none
        // behind; the pool still takes tasks if the view is shown again.
        ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
    }

    /**
     * 展示错误回调
     */
    private void dispatchError(String msg) {
        if (callback != null) {
            callback.loadFailed(msg);
        }
    }

    /**
     * 数据加载成功交给回调处理
     */
    private void dispatchRequestSuccess() {
        // onRequestSuccess fires only while g.g() is false, and g.f() is called only when a
        // callback was there to receive it.
        if (g.g()) {
            return;
        }
        if (callback != null) {
            callback.onRequestSuccess();
            g.f();
        }
    }

    /**
     * 执行缓存任务
     */
    private void dispatchTasks() {

        // Removal goes through the iterator in place; tasks that return false, such as a video
        // waiting for its surface, stay queued for the next surfaceChanged.
        Iterator<DisplayAdTask> iterator = displayTasks.iterator();
        while (iterator.hasNext()) {
            DisplayAdTask task = iterator.next();
            if (task != null && task.display()) {
                iterator.remove();
            }
        }
    }

    /**
     * 展示图片广告
     */
    private void displayImage(String url) {
        // Request success is reported before the image starts loading; the show callback waits for
        // onLoadSuccess.
        dispatchRequestSuccess();

        // 直接显示图片广告，不显示进度条
        adToolbarController.f(false);
        // 停止进度条运动
        stopProgress();
        // 隐藏广告信息
        adToolbarController.b();
        // 为图片增加回调
        ivAdSource.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toOuterPage();
            }
        });

        // 解析图片
        com.netease.leihuo.tracker.f.a task = new com.netease.leihuo.tracker.f.a(ivAdSource, url,
                new com.netease.leihuo.tracker.f.a.a_2() {
            @Override
            public void onLoadFailed(String error) {
                dispatchError("load image failed");
            }

            @Override
            public void onLoadSuccess() {
                // onShowSuccess and the recorder entry run only while g.c() is false, and g.b()
                // follows them, as on the video path in onVideoPrepared.
                if (!g.c()) {
                    // 保存当前广告ID用于控制回调次数
                    com.netease.leihuo.tracker.g.b.a().a(placementId, ad);
                    g.b();
                    if (callback != null) {
                        callback.onShowSuccess();
                    }
                }
                // The cache refill runs after a successful load even when the show callback was
                // skipped.
                reloadCache();
            }
        });
        // Kept so destroy can call b() on it; only destroy clears this list.
        imageLoadTasks.add(task);
        // Runs on the four-thread pool declared above.
        task.executeOnExecutor(executor);
    }

    /**
     * 展示视频广告
     */
    private void displayVideo(String url) {
        // Request success is reported before playback starts, as in displayImage.
        dispatchRequestSuccess();

        // 开始播放视频
        String cachePath = i.a(url);
        // The local file from i.a(url) is preferred when it exists and is readable. play returns
        // false only when setup throws, so the network URL is tried only after a synchronous
        // failure, not after an asynchronous player error.
        if (isCacheAvailable(cachePath)) {
            // 缓存可用，优先播放本地文件
            if (!play(cachePath)) {
                // 播放失败
                new StringBuilder("play cache failed,use network link,path:")
                        .append(cachePath).append(",url:").append(url);
                if (!play(url)) {
                    dispatchError("play video ad failed");
                }
            }
        } else if (!play(url)) {
            dispatchError("play video ad failed");
        }
    }

    /**
     * 自适应视频显示
     */
    private void fixSurfaceView(int videoWidth, int videoHeight) {
        // Zero or negative video sizes, and a parent that has not been laid out yet, leave the
        // surface unchanged.
        if (videoHeight <= 0 || videoWidth <= 0) {
            return;
        }
        // 重新计算视频展示窗口
        int parentWidth = getWidth();
        int parentHeight = getHeight();
        if (parentWidth <= 0 || parentHeight <= 0) {
            return;
        }
        // 保持视频宽高比，适配父控件尺寸
        float videoWHProportion = (float) videoWidth / (float) videoHeight;
        int width, height;
        // Three of the four branches fit the height first and fall back to the width when the
        // result overflows. Only a portrait video in a portrait parent fits the width first.
        // Example: a 1920x1080 video in a 1080x1920 parent gives width 3413, which is too wide, so
        // the surface becomes 1080 by 607.
        if (parentWidth > parentHeight) {
            if (videoWidth > videoHeight) {
                width = (int) (parentHeight * videoWHProportion);
                if (width > parentWidth) {
                    width = parentWidth;
                    height = (int) (parentWidth / videoWHProportion);
                } else {
                    height = parentHeight;
                }
            } else {
                width = (int) (parentHeight * videoWHProportion);
                if (width > parentWidth) {
                    width = parentWidth;
                    height = (int) (parentWidth / videoWHProportion);
                } else {
                    height = parentHeight;
                }
            }
        } else {
            if (videoWidth > videoHeight) {
                width = (int) (parentHeight * videoWHProportion);
                if (width > parentWidth) {
                    width = parentWidth;
                    height = (int) (parentWidth / videoWHProportion);
                } else {
                    height = parentHeight;
                }
            } else {
                // Example: a 1080x1920 video in a 1080x1600 parent gives height 1920, which is too
                // tall, so the surface becomes 1600 high and 900 wide.
                height = (int) (parentWidth / videoWHProportion);
                if (height > parentHeight) {
                    height = parentHeight;
                    width = (int) (parentHeight * videoWHProportion);
                } else {
                    width = parentWidth;
                }
            }
        }

        new StringBuilder("width:").append(width).append(",height:").append(height);
        // Only the layout params take the fitted size; setFixedSize keeps the buffer at the
        // video's own size, and requestLayout applies the new bounds.
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        params.width = width;
        params.height = height;
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setFixedSize(videoWidth, videoHeight);
        requestLayout();
    }

    /**
     * Returns 0 when there is no player or ad, before preparation, or after an error;
     * getTrackerInfo falls back to lastCurrentPosition when it sees this 0.
     */
    private int getCurrentPosition() {
        if (mediaPlayer != null && ad != null) {
            if (isPrepared() && !isError()) {
                return mediaPlayer.getCurrentPosition();
            }
        }
        return 0;
    }

    /**
     * Uses the same guards as getCurrentPosition, so a caller gets 0 until the video is prepared.
     */
    public int getDuration() {
        if (mediaPlayer != null && ad != null) {
            if (isPrepared() && !isError()) {
                return mediaPlayer.getDuration();
            }
        }
        return 0;
    }

    /**
     * 加载布局和相关View
     */
    private void init(Context context, AttributeSet attrs) {
        /***获取自定义属性值***/
        if (attrs != null) {
            // placement_id is optional; without it placementId stays null until setPlacementId is
            // called.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdTrackerView);
            placementId = typedArray.getString(R.styleable.AdTrackerView_placement_id);
            typedArray.recycle();
        }
        // With attachToRoot true, the layout's children become children of this view; the iv and
        // sv ids are looked up later in onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.layout_ad_tracker, this, true);
        // -1 is MATCH_PARENT for both dimensions.
        setLayoutParams(new LayoutParams(-1, -1));
        // The background stays transparent until showAd receives an ad and switches it to black.
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * 页面是否处于销毁状态
     */
    private boolean isActivityDestroy() {
        // Returns true for a null context, for any context that is not an Activity, and for a
        // finishing Activity.
        Context context = getContext();
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            return ((Activity) context).isFinishing();
        } else {
            return true;
        }
    }

    /**
     * 判断缓存文件是否可用
     *
     * @param filePath 缓存文件绝对路径
     * @return true：文件存在且可用
     * false：文件不可用
     */
    private boolean isCacheAvailable(String filePath) {
        // Null or empty paths, and any exception from the File checks, yield false.
        boolean result = false;
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                result = file.exists() && file.canRead();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 视频播放是否已完成
     */
    private boolean isCompleted() {
        // Each of the five checks tests one bit, so states overlap; for example, a completed video
        // still has its prepared bit set.
        return (playState & MASK_PLAY_STATE_COMPLETED) == PLAY_STATE_COMPLETED;
    }

    /**
     * 当前状态是否属于异常状态
     */
    private boolean isError() {
        return (playState & MASK_PLAY_STATE_ERROR) == PLAY_STATE_ERROR;
    }

    /**
     * 是否处于播放状态
     */
    private boolean isPlaying() {
        return (playState & MASK_PLAY_STATE_PLAYING) == PLAY_STATE_PLAYING;
    }

    /**
     * 视频是否已准备好
     */
    private boolean isPrepared() {
        return (playState & MASK_PLAY_STATE_PREPARED) == PLAY_STATE_PREPARED;
    }

    /**
     * 正在准备中
     */
    private boolean isPreparing() {
        return (playState & MASK_PLAY_STATE_PREPARING) == PLAY_STATE_PREPARING;
    }

    /**
     * 视频播放完毕
     */
    private void onVideoComplete(boolean removeVideoView) {
        // 重置到结束位置
        stopProgress();
        // Storing the duration as the last position makes a later restore seek to the end.
        setVideoCompletePosition();
        reloadCache();
        // 记录事件
        recordCompleteEvent();
        // 进度条设为完成
        adToolbarController.a(1.0F);
        // onCompleted fires only while g.e() is false and only for a real completion; play passes
        // false when it replays a restored completed state. g.d() runs in either case.
        if (!g.e()) {
            if (callback != null && removeVideoView) {
                callback.onCompleted();
            }
            g.d();
        }
        adToolbarController.d = false;
        adToolbarController.b(false);
        adToolbarController.e(false);
        adToolbarController.d(false);
        // The completed bit is set after the event is recorded; later play calls see it and replay
        // this method instead of preparing.
        setPlayState(MASK_PLAY_STATE_COMPLETED, PLAY_STATE_COMPLETED);

        // With no ad, only the state and toolbar changes above apply.
        if (ad == null) {
            return;
        }
        // 执行广告类型相关操作
        String endImageUrl = ad.getVideoEndImageUrl();
        // success hides the surface with INVISIBLE, which keeps its layout space; failed, which is
        // also used when there is no end image URL, keeps the surface visible.
        b.a callback = new b.a() {
            @Override
            public void failed() {
                surfaceView.setVisibility(VISIBLE);
            }

            @Override
            public void success() {
                surfaceView.setVisibility(INVISIBLE);
            }
        };
        // 加载视频结束图片
        if (endImageUrl != null && endImageUrl.length() > 0) {
            // The task goes into the controller's list p, so destroy calls b() on it.
            adToolbarController.l.setVisibility(VISIBLE);
            com.netease.leihuo.tracker.f.a task = new com.netease.leihuo.tracker.f.a(adToolbarController.l,
                    endImageUrl, new b$9(adToolbarController, callback));
            adToolbarController.p.add(task);
            task.executeOnExecutor(adToolbarController.q);
        } else {
            adToolbarController.l.setVisibility(GONE);
            callback.failed();
        }
        // Only type 1, the reward video, changes the toolbar here; other types keep the settings
        // made above.
        switch (ad.getAdType()) {
            // 激励视频
            case 1:
                adToolbarController.a(4);
                adToolbarController.c(true);
                adToolbarController.m = false;
                adToolbarController.h(true);
                adToolbarController.i(true);
                adToolbarController.g(false);
                break;
            default:
                break;
        }
    }

    /**
     * 视频准备完毕
     * 开始播放，显示控件
     */
    private void onVideoPrepared() {
        // Clears error and preparing and sets prepared first, so getCurrentPosition, getDuration
        // and refreshPlayState accept calls from here on, even when the ad turns out to be null.
        resetError();
        setPlayState(MASK_PLAY_STATE_PREPARING, MASK_PLAY_STATE_DEFAULT);
        setPlayState(MASK_PLAY_STATE_PREPARED, PLAY_STATE_PREPARED);
        if (ad == null) {
            return;
        }
        // Show success is reported only while g.c() is false, and here the callback runs before
        // the recorder entry, the reverse of the order in displayImage.
        if (!g.c()) {
            if (callback != null) {
                callback.onShowSuccess();
            }
            com.netease.leihuo.tracker.g.b.a().a(placementId, ad);
            g.b();
        }
        adToolbarController.b(true);
        adToolbarController.n = true;
        adToolbarController.f(true);
        adToolbarController.g(true);
        adToolbarController.h.setVisibility(VISIBLE);
        /***设置广告图标和文字***/
        String companyName = "";
        String companyDesc = "";
        // Entry 0 is the name and entry 1 the description; a missing entry leaves an empty string,
        // so {"A"} shows name A and no description.
        String materialTxt[] = ad.getMaterialTxt();
        if (materialTxt != null) {
            if (materialTxt.length > 0) {
                companyName = materialTxt[0];
            }
            if (materialTxt.length > 1) {
                companyDesc = materialTxt[1];
            }
        }
        // The same icon URL is loaded into two views, e and i, and the name and description
        // likewise go to two pairs of views.
        String appIcon = ad.getAdAppIcon();
        if (appIcon != null && appIcon.length() > 0) {
            com.netease.leihuo.tracker.f.a task = new com.netease.leihuo.tracker.f.a(adToolbarController.e, appIcon);
            adToolbarController.p.add(task);
            task.executeOnExecutor(adToolbarController.q);
        }
        adToolbarController.f.setText(companyName);
        adToolbarController.g.setText(companyDesc);
        if (appIcon != null && appIcon.length() > 0) {
            com.netease.leihuo.tracker.f.a task = new com.netease.leihuo.tracker.f.a(adToolbarController.i, appIcon);
            adToolbarController.p.add(task);
            task.executeOnExecutor(adToolbarController.q);
        }
        adToolbarController.j.setText(companyName);
        adToolbarController.k.setText(companyDesc);

        /**开始播放按钮显示**/
        adToolbarController.a(true);
        // Types other than 1 and 2 make no change here.
        switch (ad.getAdType()) {
            // 激励视频
            case 1:
                adToolbarController.c(false);
                adToolbarController.m = true;
                adToolbarController.h(false);
                adToolbarController.i(false);
                break;
            // 插屏视频
            case 2:
                adToolbarController.m = false;
                adToolbarController.i(true);
                adToolbarController.h(true);
                adToolbarController.c(false);
                adToolbarController.r.post(adToolbarController.u);
                break;
        }
    }

    /**
     * Sets the stream type on each unmute before raising both channels to full volume.
     */
    private void openVolume() {
        if (mediaPlayer != null) {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setVolume(1, 1);
        }
    }

    /**
     * 开启播放
     *
     * @param url 视频播放链接，支持在线流播放与本地视频
     * @return true：开始执行播放
     * false：异常发生，无法播放
     */
    private boolean play(String url) {
        // A completed state, such as one restored by showAd, skips preparation and replays the
        // completion UI, returning true.
        try {
            if (isCompleted()) {
                onVideoComplete(false);
                return true;
            }
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset lets a reused player accept a new data source after an earlier play.
            mediaPlayer.reset();
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    new StringBuilder("prepared:").append(url);
                    onVideoPrepared();
                    // The playing bit comes from resetState or from a restored TrackerInfo; when
                    // it is clear, the video stays paused after preparation.
                    if (isPlaying()) {
                        // 如果是之前的回调调用，此时为播放状态
                        adToolbarController.a(true);
                        mediaPlayer.start();
                    } else {
                        adToolbarController.a(false);
                    }
                    // Resumes from the saved position; SEEK_CLOSEST exists only from API 26, so
                    // older releases use the plain seek.
                    if (lastCurrentPosition > 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            mediaPlayer.seekTo(lastCurrentPosition, MediaPlayer.SEEK_CLOSEST);
                        } else {
                            mediaPlayer.seekTo(lastCurrentPosition);
                        }
                        new StringBuilder("use last position:").append(lastCurrentPosition);
                    }
                    // Starting the loop only after preparation means the first tick already has a
                    // duration to work with.
                    startProgress();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onVideoComplete(true);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    new StringBuilder("display video error,what:")
                            .append(what).append(",extra:").append(extra);
                    // The error bit is set for any code, so getCurrentPosition and getDuration
                    // return 0 afterward. Only codes outside the listed set reset the state,
                    // report the failure, stop progress and refill the cache.
                    setPlayState(MASK_PLAY_STATE_ERROR, PLAY_STATE_ERROR);
                    if (what == -38 || extra == -38 || extra == -19 || extra == -1004) {
                        // do nothing
                    } else {
                        new StringBuilder("media player failed,what:")
                                .append(what).append(",extra:").append(extra);
                        resetState();
                        dispatchError("play video ad failed");
                        stopProgress();
                        reloadCache();
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not invoke
                    // the completion listener for it.
                    return true;
                }
            });
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            mediaPlayer.setDisplay(surfaceHolder);
            // The preparing bit makes refreshPlayState ignore play and pause taps until
            // onVideoPrepared clears it.
            setPlayState(MASK_PLAY_STATE_PREPARING, PLAY_STATE_PREPARING);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    fixSurfaceView(width, height);
                }
            });
            // true only means preparation has started; asynchronous failures arrive in onError.
            // false is returned only when a call above throws, for example setDataSource on an
            // unreadable path. displayVideo relies on this to fall back to the network URL, and
            // dispatches a failure when the network URL fails too.
            return true;
        } catch (Exception e) {
            // On a synchronous failure the state returns to its defaults before false is returned.
            resetState();
        }
        return false;
    }

    /**
     * 记录播放完成事件
     */
    private void recordCompleteEvent() {
        // Skipped without an ad or before preparation; because getTrackerInfo clears the prepared
        // bit, a completion replayed from a restored state records nothing.
        if (ad == null) {
            return;
        }
        if (!isPrepared()) {
            return;
        }
        long currentPosition = getCurrentPosition();
        long duration = getDuration();
        new StringBuilder("record complete event,currentPosition:").append(currentPosition)
                .append(",duration:").append(duration);
        com.netease.leihuo.tracker.g.b eventRecorder = com.netease.leihuo.tracker.g.b.a();
        // Event 10 is sent only while the recorder's d_2 is true; position and duration are
        // MediaPlayer milliseconds.
        if (eventRecorder.d_2 && ad != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", ad.getAdId());
            map.put("ad_series_id", ad.getAdSeriesId());
            map.put("ad_charge_mode", ad.getAdChargeMode());
            map.put("ad_bid", ad.getAdBid());
            map.put("ad_app_id", ad.getAdAppId());
            map.put("placement_type", ad.getAdType());
            map.put("ad_creative_id", ad.getAdCreativeId());
            map.put("material_txt", ad.getMaterialTxt());
            map.put("material_type", ad.getAdType());
            map.put("material_url", ad.getMaterialUrl());
            map.put("landing_page_url", ad.getLandingPageUrl());
            map.put("video_end_image_url", ad.getVideoEndImageUrl());
            map.put("placement_id", placementId);
            map.put("media_source", "leihuo");
            map.put("ad_video_duration", duration);
            map.put("ad_video_usetime", currentPosition);
            map.put("ad_strategy_version", ad.getAdStrategyVersion());
            map.put("dtls", ad.getDtls());
            eventRecorder.a_3.a("10", "ad_video_end", map, 1);
        }
    }

    /**
     * 记录播放被打断事件
     */
    private void recordInterruptEvent() {
        if (ad == null) {
            return;
        }
        // 仅插屏视频
        if (ad.getAdType() != 2) {
            return;
        }
        // 播放中断，记录当前时间点
        if (isCompleted() || !isPrepared()) {
            return;
        }
        long currentPosition = getCurrentPosition();
        long duration = getDuration();
        new StringBuilder("record close event,currentPosition:").append(currentPosition)
                .append(",duration:").append(duration);
        com.netease.leihuo.tracker.g.b eventRecorder = com.netease.leihuo.tracker.g.b.a();
        // Carries the same fields as the complete event but is sent as code 11, only for type 2
        // videos stopped before completion.
        if (eventRecorder.d_2 && ad != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", ad.getAdId());
            map.put("ad_series_id", ad.getAdSeriesId());
            map.put("ad_charge_mode", ad.getAdChargeMode());
            map.put("ad_bid", ad.getAdBid());
            map.put("ad_app_id", ad.getAdAppId());
            map.put("placement_type", ad.getAdType());
            map.put("ad_creative_id", ad.getAdCreativeId());
            map.put("material_txt", ad.getMaterialTxt());
            map.put("material_type", ad.getAdType());
            map.put("material_url", ad.getMaterialUrl());
            map.put("landing_page_url", ad.getLandingPageUrl());
            map.put("placement_id", placementId);
            map.put("video_end_image_url", ad.getVideoEndImageUrl());
            map.put("media_source", "leihuo");
            map.put("ad_video_duration", duration);
            map.put("ad_video_usetime", currentPosition);
            map.put("ad_strategy_version", ad.getAdStrategyVersion());
            map.put("dtls", ad.getDtls());
            eventRecorder.a_3.a("11", "ad_video_interrupt_end", map, 1);
        }
    }

    /**
     * Taps are ignored when there is no player, while preparing, before preparation and after
     * completion.
     */
    private void refreshPlayState(boolean isPlaying) {
        try {
            if (mediaPlayer == null || isPreparing() || !isPrepared() || isCompleted()) {
                // 忽略
                return;
            }
            // The playing bit is set before start and cleared after pause, so a snapshot from
            // getTrackerInfo records whether the user had paused.
            if (isPlaying) {
                setPlayState(MASK_PLAY_STATE_PLAYING, PLAY_STATE_PLAYING);
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
                setPlayState(MASK_PLAY_STATE_PLAYING, MASK_PLAY_STATE_DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新音量
     */
    private void refreshVolume(boolean isMute) {
        if (mediaPlayer != null) {
            if (isMute) {
                closeVolume();
            } else {
                openVolume();
            }
        }
    }

    /**
     * 重新开启缓存
     * 用于每次获取成功广告后操作
     */
    private void reloadCache() {
        // Passes true and a callback that ignores its result; this runs after an image shows,
        // after a completion and after a player error outside the ignored codes.
        i.a(getContext(), placementId, true, new PreloadCallback() {
            @Override
            public void callback(int result) {
            }
        });
    }

    /**
     * 清除错误状态
     */
    private void resetError() {
        setPlayState(MASK_PLAY_STATE_ERROR, MASK_PLAY_STATE_DEFAULT);
    }

    /**
     * 重置为缺省状态
     */
    private void resetState() {
        // Clears preparing, prepared and completed, sets the playing bit and leaves the error bit
        // alone. Example: 65553 (error, prepared, preparing) becomes 69632 (error, playing).
        setPlayState(MASK_PLAY_STATE_PREPARING, MASK_PLAY_STATE_DEFAULT);
        setPlayState(MASK_PLAY_STATE_PREPARED, MASK_PLAY_STATE_DEFAULT);
        setPlayState(MASK_PLAY_STATE_COMPLETED, MASK_PLAY_STATE_DEFAULT);
        setPlayState(MASK_PLAY_STATE_PLAYING, PLAY_STATE_PLAYING);

        adToolbarController.n = false;
        adToolbarController.l.setVisibility(GONE);
    }

    private void resetVideoPosition() {
        lastCurrentPosition = 0;
        new StringBuilder("reset position:").append(lastCurrentPosition);
    }

    /**
     * 设置上次播放位置
     *
     * @param position 广告视频的时间位置
     */
    private void setLastPosition(int position) {
        // A negative position in a TrackerInfo makes showAd throw here.
        if (position < 0) {
            throw new IllegalArgumentException("position must not be low than 0");
        }
        lastCurrentPosition = position;
    }

    /**
     * 更新播放状态
     */
    private void setPlayState(int mask, int state) {
        // Only the bits in mask change, and they take their values from state. Example: playState
        // 1 with setPlayState(16, 16) gives 17, and then setPlayState(1, 0) gives 16.
        playState = (playState & ~mask) | (state & mask);
    }

    private void setVideoCompletePosition() {
        // Before preparation the player may have no duration, so the last position is left as it
        // was.
        if (isPrepared()) {
            lastCurrentPosition = mediaPlayer.getDuration();
            new StringBuilder("set complete position:").append(lastCurrentPosition);
        }
    }

    /**
     * 开始刷新进度条
     */
    private void startProgress() {
        // Each call adds one more pending run of the runnable, and each run reposts itself;
        // stopProgress removes all pending runs of it.
        handler.post(progressRunnable);
    }

    /**
     * 停止进度更新
     */
    private void stopProgress() {
        handler.removeCallbacks(progressRunnable);
    }

    /**
     * 导流到外链网址
     */
    private void toOuterPage() {
        // Needs an ad, a non-empty landing URL and a context; otherwise nothing is reported.
        if (ad == null) {
            return;
        }
        String url = ad.getLandingPageUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        // 记录用户行为
        if (callback != null) {
            callback.onAdClicked();
        }
        // The click event is code 9 and, unlike the video events, carries no duration or position.
        com.netease.leihuo.tracker.g.b eventRecorder = com.netease.leihuo.tracker.g.b.a();
        if (eventRecorder.d_2 && ad != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", ad.getAdId());
            map.put("ad_series_id", ad.getAdSeriesId());
            map.put("ad_charge_mode", ad.getAdChargeMode());
            map.put("ad_bid", ad.getAdBid());
            map.put("ad_app_id", ad.getAdAppId());
            map.put("placement_type", ad.getAdType());
            map.put("ad_creative_id", ad.getAdCreativeId());
            map.put("material_txt", ad.getMaterialTxt());
            map.put("material_type", ad.getAdType());
            map.put("material_url", ad.getMaterialUrl());
            map.put("landing_page_url", ad.getLandingPageUrl());
            map.put("placement_id", placementId);
            map.put("media_source", "leihuo");
            map.put("video_end_image_url", ad.getVideoEndImageUrl());
            map.put("ad_strategy_version", ad.getAdStrategyVersion());
            map.put("dtls", ad.getDtls());
            eventRecorder.a_3.a("9", "Click", map, 1);
        }
        // Launch failures, such as no app that can open the URL, are caught after the click has
        // already been reported.
        try {
            url = appendProtocol(url);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            new StringBuilder("to outer page failed,").append(e.getMessage());
        }
    }

    public Ad getAd() {
        return ad;
    }

    /**
     * 获得广告上次播放的位置
     * <p>
     * 实际应用，当页面销毁时，记录该位置，后期通过
     * {@link #showAd(Ad, TrackerInfo)} 恢复播放
     *
     * @return 广告当前播放状态
     */
    public TrackerInfo getTrackerInfo() {
        // Returns null when there is no ad.
        if (ad == null) {
            return null;
        }
        TrackerInfo info = new TrackerInfo();
        int currentPosition = getCurrentPosition();
        // A 0 from getCurrentPosition (not prepared, in error, or released) falls back to the
        // saved position, such as the one surfaceDestroyed stored.
        if (currentPosition == 0) {
            currentPosition = lastCurrentPosition;
            new StringBuilder("try to set last current position:").append(lastCurrentPosition);
        }
        info.setCurrentPosition(currentPosition);
        // This clears the prepared bit in this view's live state as well, so until the player
        // prepares again getCurrentPosition returns 0 and taps are ignored.
        setPlayState(MASK_PLAY_STATE_PREPARED, MASK_PLAY_STATE_DEFAULT);
        info.setPlayState(playState);
        return info;
    }

    /**
     * 用于处理界面回退键事件
     */
    public boolean onBackPressed() {
        // Returns true, meaning the caller may leave, and fires no callback when there is no ad.
        if (ad == null) {
            return true;
        }
        // 1：激励视频，2：插屏视频
        boolean isVideoAd = ad.getAdType() == 1
                || ad.getAdType() == 2;
        if (!isVideoAd) {
            if (callback != null) {
                callback.onClosed();
            }
            return true;
        }
        // A player error also lets the caller close at once.
        if (isError()) {
            if(callback != null) {
                callback.onClosed();
            }
            return true;
        }
        boolean hasClick = adToolbarController.c();

        // Example: an interstitial playing at 4 s, prepared and not completed, with c() false,
        // returns false and sends no onClosed, while the interrupt event is still recorded.
        boolean toParent = hasClick || !isPrepared() || isCompleted();
        // 发送播放中断日志
        recordInterruptEvent();

        if (toParent && callback != null) {
            callback.onClosed();
        }
        return toParent;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releasing on detach means a view that is attached again needs another showAd call to
        // play.
        destroy();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Methods that use ivAdSource, surfaceView or adToolbarController depend on these
        // assignments having run.
        ivAdSource = (ImageView) findViewById(R.id.iv);
        surfaceView = (SurfaceView) findViewById(R.id.sv);
        // Registering this view as the holder callback is what sets isSurfaceCreated and drives
        // the retry in surfaceChanged.
        surfaceView.getHolder().addCallback(this);
        adToolbarController = new b(this, new b.b_2() {
            @Override
            public void onClickClose() {
                // The close button ignores the result of onBackPressed; only the onClosed callback
                // it may fire reaches the host.
                onBackPressed();
            }

            @Override
            public void onClickOuterLink() {
                toOuterPage();
            }

            @Override
            public void onClickPause() {
                refreshPlayState(false);
            }

            @Override
            public void onClickPlay() {
                refreshPlayState(true);
            }

            @Override
            public void onVolumeDisable() {
                refreshVolume(true);
            }

            @Override
            public void onVolumeEnable() {
                refreshVolume(false);
            }
        });
    }

    /**
     * 页面暂停时暂停视频播放
     */
    public void onPause() {
        // Pauses without changing playState, so the playing bit stays as it was.
        if (isPrepared() && mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public void setCallback(TrackerCallback callback) {
        this.callback = callback;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * 展示广告
     *
     * @param ad 广告对象
     */
    public void showAd(Ad ad) {
        showAd(ad, null);
    }

    /**
     * 继续播放广告
     *
     * @param ad   广告数据
     * @param info 广告上次播放信息
     */
    public void showAd(Ad ad, TrackerInfo info) {
        // The state is reset first; a TrackerInfo then replaces playState wholesale, including the
        // completed and playing bits, and sets the seek position.
        resetState();
        if (info != null) {
            setLastPosition(info.getCurrentPosition());
            playState = info.getPlayState();
            new StringBuilder("use last saved tracker info,").append(info);
        }
        this.ad = ad;
        // A null ad still clears the state above and is reported as an error.
        if (ad == null) {
            // 无广告数据
            dispatchError("no ad data");
            return;
        }
        // 设置背景不透明
        setBackgroundColor(Color.BLACK);
        // Image tasks run at once; a video task waits in the queue when no surface exists yet.
        addTasks(new DisplayAdTask(ad));
        dispatchTasks();
    }

    @Override
    public void surfaceChanged(final SurfaceHolder surfaceHolder,
                               int format, final int width, final int height) {
        // Queued tasks are retried on each surface change, which is when a waiting video task can
        // start.
        dispatchTasks();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        new StringBuilder("surfaceCreated:").append(ad);
        // display() and progressRunnable check this flag.
        isSurfaceCreated = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isSurfaceCreated = false;
        // Saves the position so a later TrackerInfo can resume from it; this stores 0 when the
        // player is not prepared or is in error.
        lastCurrentPosition = getCurrentPosition();
        new StringBuilder(" destroy holder:").append(holder.toString())
                .append(",current posotion:").append(lastCurrentPosition);
    }

    /**
     * Parcelable snapshot of the position and playState; getTrackerInfo fills it, and showAd(Ad,
     * TrackerInfo) reads it back.
     */
    public static class TrackerInfo implements Parcelable {

        public static final Creator<TrackerInfo> CREATOR = new Creator<TrackerInfo>() {

            public final TrackerInfo createFromParcel(Parcel in) {
                return new TrackerInfo(in);
            }

            public final TrackerInfo[] newArray(int size) {
                return new TrackerInfo[size];
            }
        };
        private int playState;
        private int currentPosition;

        TrackerInfo() {
        }

        /**
         * Reads in the same order writeToParcel writes, position then state; changing one order
         * without the other swaps the two values.
         */
        TrackerInfo(Parcel source) {
            currentPosition = source.readInt();
            playState = source.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * 视频当前播放的位置
         *
         * @return 视频位置，单位：ms
         */
        int getCurrentPosition() {
            return currentPosition;
        }

        int getPlayState() {
            return playState;
        }

        void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
        }

        void setPlayState(int playState) {
            this.playState = playState;
        }

        @Override
        public String toString() {
            return "currentPosition:" + currentPosition + ","
                    + "playState:" + playState + ","
                    + "isPreparing:" + ((playState & MASK_PLAY_STATE_PREPARING) == PLAY_STATE_PREPARING) + ","
                    + "isPrepared:" + ((playState & MASK_PLAY_STATE_PREPARED) == PLAY_STATE_PREPARED) + ","
                    + "isComplete:" + ((playState & MASK_PLAY_STATE_COMPLETED) == PLAY_STATE_COMPLETED) + ","
                    + "isPlaying:" + ((playState & MASK_PLAY_STATE_PLAYING) == PLAY_STATE_PLAYING) + ","
                    + "isError:" + ((playState & MASK_PLAY_STATE_ERROR) == PLAY_STATE_ERROR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(currentPosition);
            dest.writeInt(playState);
        }
    }

    /**
     * Holds one ad until it can be shown; as an inner class it acts on this view's fields and
     * methods.
     */
    class DisplayAdTask {
        Ad ad;

        /**
         * 创建缓存广告展示任务
         *
         * @param ad 广告对象
         */
        DisplayAdTask(Ad ad) {
            this.ad = ad;
        }

        /**
         * Types 1 and 2 play video; any other type, including unknown ones, is treated as an image
         * and first zeroes the saved position.
         */
        private void run() {
            switch (ad.getAdType()) {
                case 1:
                    new StringBuilder("show reward video ad,video url:").append(ad.getMaterialUrl());
                    displayVideo(ad.getMaterialUrl());
                    break;
                case 2:
                    new StringBuilder("show screen video ad,video url:").append(ad.getMaterialUrl());
                    displayVideo(ad.getMaterialUrl());
                    break;
                default:
                    resetVideoPosition();
                    new StringBuilder("show image ad,image url:").append(ad.getMaterialUrl());
                    displayImage(ad.getMaterialUrl());
                    break;
            }
        }

        /**
         * 执行展示任务
         */
        boolean display() {
            // A null ad returns false, so the task stays queued.
            if (ad == null) {
                return false;
            }
            // 1：激励视频，2：插屏视频
            boolean isVideoAd = ad.getAdType() == 1
                    || ad.getAdType() == 2;
            if (isVideoAd) {
                // Visibility is switched before the surface check; a SurfaceView creates its
                // surface only once it is visible and attached, so making it visible lets
                // surfaceCreated and surfaceChanged arrive.
                surfaceView.setVisibility(VISIBLE);
                ivAdSource.setVisibility(GONE);
                if (!isSurfaceCreated) {
                    new StringBuilder("video type,surface is not setup,delay,id:").append(ad.getAdId());
                    // Returning false keeps the task in displayTasks until the next dispatchTasks
                    // call.
                    return false;
                }
            } else {
                surfaceView.setVisibility(GONE);
                ivAdSource.setVisibility(VISIBLE);
            }
            new StringBuilder("execute ad task,id:").append(ad.getAdId());
            run();
            return true;
        }
    }
}
