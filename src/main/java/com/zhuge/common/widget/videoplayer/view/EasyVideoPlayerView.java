/*
 * Hosts a VideoView under an EasyPlayControlView and a loading overlay, and ties them together on
 * the thread that built the view. Playback begins with setVideoAndPlay, which shows the overlay,
 * sets the URI and starts the video; the overlay hides once the player reports that rendering has
 * started. While playing, a single-thread scheduled executor posts an update message every 300 ms,
 * and the Handler refreshes the time text and seek bar. A delayed hide message removes the
 * controller 4 seconds after the last interaction. Controller events come in through
 * playControlImpl, completion and mode switches go out through VideoPlayCallbackImpl, and the host
 * must call onDestroy to stop the executor.
 */
package com.zhuge.common.widget.videoplayer.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.zhuge.common.R;
import com.zhuge.common.widget.videoplayer.entity.VideoEntity;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @Src 视频播放的核心类
 * <p>
 * 主线程：业务视图层
 * VideoView：播放
 * Handler：ProgressBar(SeekBar)更新，控制器隐藏控制
 * <p>
 * ExecutorService：定时通过Handler更新播放进度
 * <p>
 * VideoPlayCallbackImpl：通知业务层播放完成及页面模式切换
 * onDestroy()：由外部调用以释放播放器和定时任务
 */

public class EasyVideoPlayerView extends RelativeLayout {
    private Context mContext;
    private VideoView mVideoView;
    private EasyPlayControlView mControlView;
    private ScheduledExecutorService mScheduledService;
    private VideoPlayCallbackImpl mPlayCallback;
    private View mLoadingProgressView;
    /**
     * Message codes for mHandler. Update messages are sent from the executor thread; hide messages
     * are scheduled by hideControlView.
     */
    private final int MSG_HIDE_CONTROLLER = 10;
    private final int MSG_UPDATE_PLAY_TIME = 11;
    /**
     * When false, hideControlView schedules nothing, so the controller stays until a tap toggles
     * it.
     */
    private boolean mAutoHideControlView = true;
    /**
     * Set through PlayControlImpl.alwaysShowControlView. When true, a hide message that still
     * fires is dropped in handleMessage.
     */
    private boolean mAlwaysShowControlView;
    private OnTouchListener mVideoViewOnTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the down event toggles, so one tap flips the controller once instead of on
            // every move and up event.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                showOrHideController();
            }
            // In expand mode this returns true and consumes the whole gesture. In shrink mode it
            // returns false, so the touch goes on to other handlers.
            return mControlView.getPageStatus() == EasyPlayControlView.StatusConstants.PageStatus.expand;
        }
    };

    /**
     * @Src 播放进度更新 || 控制器隐藏
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The Handler is bound to the looper of the thread that built the view, so these view
            // updates run there even though update messages are sent from the executor thread.
            if (msg.what == MSG_UPDATE_PLAY_TIME) {
                updatePlayProgress();
            } else if (msg.what == MSG_HIDE_CONTROLLER && !mAlwaysShowControlView) {
                showOrHideController();
            }
            return false;
        }
    });
    /**
     * 播放交互监听
     */
    private EasyPlayControlView.PlayControlImpl playControlImpl = new EasyPlayControlView.PlayControlImpl() {
        @Override
        public void onPlayTurn() {
            // The toggle is decided from the player's actual state, not the icon. Pausing from
            // here keeps the controller visible.
            if (mVideoView.isPlaying()) {
                pause(true);
            } else {
                play();
            }
        }

        @Override
        public void onPageTurn() {
            if (mPlayCallback != null) {
                mPlayCallback.onSwitchPageType();
            }
        }

        @Override
        public void onProgressTurn(int progressStatus, int percentage) {
            if (progressStatus == EasyPlayControlView.StatusConstants.ProgressStatus.start) {
                // While the thumb is held, the pending auto-hide is cancelled so the bar does not
                // vanish mid-drag; stop schedules a fresh 4 second hide.
                mHandler.removeMessages(MSG_HIDE_CONTROLLER);
            } else if (progressStatus == EasyPlayControlView.StatusConstants.ProgressStatus.stop) {
                hideControlView();
            } else {
                // The percentage is turned into milliseconds of the duration, e.g. 45 of a 200000
                // ms video seeks to 90000 ms. The text and bar are then refreshed at once instead
                // of waiting for the next tick.
                int seekTime = (mVideoView.getDuration() * percentage) / 100;
                mVideoView.seekTo(seekTime);
                updatePlayProgress();
            }
        }

        @Override
        public void alwaysShowControlView(boolean isAlwaysShow) {
            mAlwaysShowControlView = isAlwaysShow;
        }
    };
    /**
     * 播放准备
     */
    private MediaPlayer.OnPreparedListener mOnPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // The info listener is attached to the MediaPlayer only after it has been prepared.
            mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // Either the first rendered frame or a lagging report hides the loading
                    // overlay; returning true marks the info as handled.
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START
                            || what == MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING) {
                        mLoadingProgressView.setVisibility(View.GONE);
                        return true;
                    }
                    return false;
                }
            });
        }
    };
    /**
     * 播放完成
     */
    private MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Stops the timer and shows the controller, then resets its bar and text to 00:00 and
            // the full duration before telling the host.
            stopHideTimer(true);
            mControlView.playFinish(mVideoView.getDuration());
            if (mPlayCallback != null) {
                mPlayCallback.onPlayFinish();
            }
        }
    };

    public EasyVideoPlayerView(Context context) {
        super(context);
        initView(context);
    }

    public EasyVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EasyVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * @param context 调用父类实体
     * @Src 初始化布局
     */
    private void initView(Context context) {
        mContext = context;
        inflate(mContext, R.layout.layout_easy_video_player, this);
        //播放视图
        mVideoView = (VideoView) findViewById(R.id.video_view);
        mVideoView.setOnTouchListener(mVideoViewOnTouchListener);
        //播放控制器
        mControlView = (EasyPlayControlView) findViewById(R.id.controlview);
        // Registers the interaction bridge, so controller taps reach this view's play, pause and
        // seek logic.
        mControlView.setPlayControl(playControlImpl);
        //加载进度条
        mLoadingProgressView = findViewById(R.id.fl_progressbar);
        //初始化数据
        setPageType(EasyPlayControlView.StatusConstants.PageStatus.shrink);
    }

    /**
     * @Src 根据地址播放视频
     * @param url 视频播放地址
     */
    public void setVideoAndPlay(String url) {
        // Always plays from time 0, so the overlay gets a black background. The placeholder title
        // is stored on the entity, but loadAndPlay does not read it.
        VideoEntity entity = new VideoEntity();
        entity.setFormatUrl(url);
        entity.setFormatName("无标题");
        loadAndPlay(entity, 0);
    }

    /**
     * @param entity 视频相关对象
     * @param time   播放时间点
     * @Src 加载并播放视频
     */
    private void loadAndPlay(VideoEntity entity, int time) {
        // The overlay appears even when the URL is empty and the method returns. A time above 0
        // selects a transparent background; 0 selects a black one.
        showProgressView(time > 0);
        if (TextUtils.isEmpty(entity.getFormatUrl())) {
            return;
        }
        //准备后监听，播放完成监听，视频资源预加载
        mVideoView.setOnPreparedListener(mOnPreparedListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setVideoURI(Uri.parse(entity.getFormatUrl()));
        mVideoView.setVisibility(View.VISIBLE);
        startPlayVideo(time);
    }

    /**
     * @param showblack false显示黑色背景，否则背景透明
     * @Src 展示加载进度
     */
    private void showProgressView(Boolean showblack) {
        mLoadingProgressView.setVisibility(View.VISIBLE);
        if (!showblack) {
            mLoadingProgressView.setBackgroundResource(android.R.color.black);
        } else {
            mLoadingProgressView.setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * @param time 视频毫秒值播放时间点
     * @Src 开始播放视频
     */
    private void startPlayVideo(int time) {
        //视频、控制器、progressbar状态设置
        if (null == mScheduledService) {
            // At most one executor exists at a time. It is created lazily and set back to null on
            // shutdown.
            startExecutorService();
        }
        hideControlView();
        mVideoView.start();
        // The seek follows start, so a resume point is applied to the running player; at 0 no seek
        // is made.
        if (time > 0) {
            mVideoView.seekTo(time);
        }
        mControlView.setPlayStatus(EasyPlayControlView.StatusConstants.PlayStatus.play);
    }

    /**
     * @Src 暂停播放
     */
    public void pause(boolean needShowController) {
        mVideoView.pause();
        mControlView.setPlayStatus(EasyPlayControlView.StatusConstants.PlayStatus.pause);
        // Stopping the timer also shuts the executor down, so progress freezes while paused.
        // needShowController decides whether the controller stays visible.
        stopHideTimer(needShowController);
    }

    /**
     * @Src 开始播放
     */
    public void play() {
        mVideoView.start();
        mControlView.setPlayStatus(EasyPlayControlView.StatusConstants.PlayStatus.play);
        hideControlView();
        // Recreates the executor that pause or completion shut down.
        if (null == mScheduledService) {
            startExecutorService();
        }
    }

    public boolean isAutoHideControlView() {
        return mAutoHideControlView;
    }

    public void setAutoHideControlView(boolean autoHideControlView) {
        this.mAutoHideControlView = autoHideControlView;
    }

    /**
     * @return pageType
     * @Src 获取播放器模式PageStatus值
     */
    public int getPageType() {
        return mControlView.getPageStatus();
    }

    /**
     * @param pageType PageStatus.expand | PageStatus.shrink
     * @Src 设置播放器模式样式
     */
    public void setPageType(int pageType) {
        mControlView.setPageStatus(pageType);
    }

    /**
     * @Src 隐藏控制器
     */
    private void hideControlView() {
        // This does not hide at once. It drops any pending hide message, so only one is queued,
        // and the controller goes away 4000 ms after the last call.
        if (!isAutoHideControlView()) {
            return;
        }
        mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 4000);
    }

    /**
     * @Src 定时更新播放进度
     */
    private void startExecutorService() {
        mScheduledService = new ScheduledThreadPoolExecutor(1);
        // Initial delay 0 and period 300 ms. The task runs on the executor thread and only posts a
        // message, leaving all view work to mHandler. Nothing is sent while paused or after
        // onDestroy clears mVideoView.
        mScheduledService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (null != mVideoView && mVideoView.isPlaying()) {
                    //定义更新进度条
                    mHandler.sendEmptyMessage(MSG_UPDATE_PLAY_TIME);
                }
            }
        }, 0, 300, TimeUnit.MILLISECONDS);
    }

    /**
     * @param showController true显示控制器;false隐藏
     * @Src 停止播放 || 播放完成需特殊处理控制器
     */
    private void stopHideTimer(boolean showController) {
        mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        // The pending hide is removed first so a queued message cannot toggle the controller after
        // its visibility is set here.
        mControlView.setVisibility(showController ? View.VISIBLE : View.GONE);
        shutdownExecutorService();
    }

    /**
     * @Src 停止播放进度更新
     */
    private void shutdownExecutorService() {
        if (null != mScheduledService) {
            // shutdownNow stops future ticks, and setting the field to null lets play or
            // startPlayVideo build a new executor.
            mScheduledService.shutdownNow();
            mScheduledService = null;
        }
    }

    /**
     * @Src 显示或隐藏控制器
     */
    private void showOrHideController() {
        // Showing the controller also schedules the 4 second auto-hide.
        if (mControlView.getVisibility() == View.VISIBLE) {
            mControlView.setVisibility(View.GONE);
        } else {
            mControlView.setVisibility(View.VISIBLE);
            hideControlView();
        }
    }

    /**
     * @Src 更新进度条信息
     */
    private void updatePlayProgress() {
        int total = mVideoView.getDuration();
        int curTime = mVideoView.getCurrentPosition();
        //更新播放时间进度
        mControlView.setPlayProgressText(curTime, total);
        //更新进度条
        int secondary = mVideoView.getBufferPercentage();
        // Integer percentage of elapsed time, e.g. 30000 of 120000 ms gives 25. The secondary
        // value is the buffered percentage from the VideoView, and showProgress clamps both.
        int percentage = (curTime * 100) / total;
        mControlView.showProgress(percentage, secondary);
    }

    /**
     * @Src 视频播放状态友情告知
     */
    public interface VideoPlayCallbackImpl {
        /**
         * @Src 播放完成回调
         */
        void onPlayFinish();

        /**
         * @Src 当播放画面切换时回调【横竖屏】
         */
        void onSwitchPageType();
    }

    /**
     * @Src 设置回调监听
     */
    public void setPlayCallback(VideoPlayCallbackImpl playCallback) {
        this.mPlayCallback = playCallback;
    }

    /**
     * @Src 停止播放进度更新
     */
    private void stopExecutorService() {
        if (mHandler != null) {
            // Both message kinds are cleared so that no queued update or hide runs after teardown.
            mHandler.removeMessages(MSG_HIDE_CONTROLLER);
            mHandler.removeMessages(MSG_UPDATE_PLAY_TIME);
        }
        shutdownExecutorService();
    }

    /**
     * @Src 该方法需暴露给外层如Activity来主动调用
     */
    public void onDestroy() {
        // The pause runs before the reference is cleared. With mVideoView null, the executor task
        // stops posting update messages.
        mVideoView.pause();
        mVideoView = null;
        stopExecutorService();
    }
}
