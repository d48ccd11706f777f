/*
 * Inflates the player's control bar (play/pause button, seek bar, time text, expand and shrink
 * buttons, title row), forwards user actions to a PlayControlImpl, and exposes setters the player
 * calls to redraw its state. Input flows one way: clicks and seek-bar drags become onPlayTurn,
 * onPageTurn and onProgressTurn calls, and each click is also reported to the Sensors Analytics
 * auto-track helper. Output flows the other way, through setPlayStatus, setPageStatus,
 * showProgress, setPlayProgressText and playFinish. setPlayControl must be called before the user
 * can interact, because the listeners call the stored controller directly.
 */
package com.zhuge.common.widget.videoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * @Src 视频播放控制器View，由FrameLayout与业务控制器进行交互
 */

public class EasyPlayControlView extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private SeekBar mSeekBarProgress;
    private ImageView mIvPlayPause;
    private TextView mTvTimeInfo;
    private ImageView mIvExpand;
    private ImageView mIvShrink;
    /**
     * Holds the last value passed to setPageStatus. It starts as shrink from initView and is read
     * back through getPageStatus.
     */
    private int mPageType;
    private LinearLayout mLlTitle;
    private TextView mTvTitle;
    private PlayControlImpl mPlayControl;

    /**
     * Status codes are plain ints compared only by equality, so callers must pass the constant
     * from the matching group.
     */
    public interface StatusConstants {
        interface ProgressStatus {
            int doing = 290;
            int start = 289;
            int stop = 291;
        }

        interface PlayStatus {
            int pause = 802;
            int play = 801;
        }

        interface PageStatus {
            int expand = 561;
            int shrink = 562;
        }
    }

    public EasyPlayControlView(Context context) {
        super(context);
        initView(context);
    }

    public EasyPlayControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EasyPlayControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * @Src 初始化布局
     */
    private void initView(Context context) {
        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById calls below search the inflated tree.
        inflate(context, R.layout.layout_play_controller_view, this);
        mSeekBarProgress = (SeekBar) findViewById(R.id.seekbar_progress);
        mIvPlayPause = (ImageView) findViewById(R.id.iv_play_pause);
        mTvTimeInfo = (TextView) findViewById(R.id.tv_time_info);
        mIvExpand = (ImageView) findViewById(R.id.iv_expand);
        mIvShrink = (ImageView) findViewById(R.id.iv_shrink);
        mLlTitle = (LinearLayout) findViewById(R.id.ll_title);
        mTvTitle = (TextView) findViewById(R.id.tv_title);

        //set listener or other logic
        mSeekBarProgress.setOnSeekBarChangeListener(this);
        mIvPlayPause.setOnClickListener(this);
        mIvShrink.setOnClickListener(this);
        mIvExpand.setOnClickListener(this);

        //init layout
        setPageStatus(StatusConstants.PageStatus.shrink);
        setPlayStatus(StatusConstants.PlayStatus.pause);
    }

    /**
     * @Src 设置控制器与业务的交互接口
     */
    public interface PlayControlImpl {

        /**
         * @Src 播放暂停切换
         */
        void onPlayTurn();

        /**
         * @Src 页面模式切换
         */
        void onPageTurn();

        /**
         * @param status     ProgressStatus
         * @param percentage 播放进度百分比[0,100]
         * @Src 播放进度变化监听
         */
        void onProgressTurn(int status, int percentage);

        /**
         * @param isAlwaysShow true:一直显示; false:自动隐藏
         */
        void alwaysShowControlView(boolean isAlwaysShow);
    }

    /**
     * @Src 设置播放控制器
     */
    public void setPlayControl(PlayControlImpl playControl) {
        this.mPlayControl = playControl;
    }

    /**
     * @param type PageStatus.expand | PageStatus.shrink
     * @Src 设置播放器模式样式
     */
    public void setPageStatus(int type) {
        this.mPageType = type;
        // For a known mode exactly one of the two buttons shows: expand hides the expand button
        // and shows shrink, and shrink does the reverse. Any other value leaves both visible.
        mIvExpand.setVisibility(type == StatusConstants.PageStatus.expand ? View.GONE : View.VISIBLE);
        mIvShrink.setVisibility(type == StatusConstants.PageStatus.shrink ? View.GONE : View.VISIBLE);
    }

    /**
     * @Src 获取播放器模式PageStatus值
     */
    public int getPageStatus() {
        return mPageType;
    }

    /**
     * @param status PlayStatus.pause | PlayStatus.play
     * @Src 设置当前播放状态样式
     */
    public void setPlayStatus(int status) {
        // The icon shows the action a tap will take: while playing it shows the pause image, and
        // for pause or any other value the play image.
        mIvPlayPause.setImageResource(status == StatusConstants.PlayStatus.play ? R.drawable.ic_videoplayer_pause
                : R.drawable.ic_videoplayer_play);
    }

    /**
     * @param time  指定需要播放的时间
     * @param total 总时长
     */
    public void setPlayProgressText(int time, int total) {
        String timeInfo = getPlayTime(time, total);
        mTvTimeInfo.setText(timeInfo);
    }

    /**
     * @param percentage 当前播放页面比例【0,100】
     * @param secondary  当前缓冲比例【0,100】
     * @Src 进度条
     */
    public void showProgress(int percentage, int secondary) {
        // Both values are clamped to [0,100] before reaching the seek bar, e.g. -5 becomes 0 and
        // 130 becomes 100.
        percentage = percentage < 0 ? 0 : percentage;
        percentage = percentage > 100 ? 100 : percentage;
        secondary = secondary < 0 ? 0 : secondary;
        secondary = secondary > 100 ? 100 : secondary;
        mSeekBarProgress.setProgress(percentage);
        mSeekBarProgress.setSecondaryProgress(secondary);
    }

    /**
     * @param title 显示标题
     * @Src 显示标题
     */
    public void setTitle(String title) {
        // The title row is only ever made visible here, so after one setTitle call the row stays
        // shown.
        mLlTitle.setVisibility(VISIBLE);
        mTvTitle.setText(title);
    }

    /**
     * @param totalTime 总时长
     * @Src 播放完成时展示
     */
    public void playFinish(int totalTime) {
        // Resets the bar and text to the start (00:00/total) and shows the play icon, so a tap
        // starts playback again. Secondary progress is left as it was.
        mSeekBarProgress.setProgress(0);
        setPlayProgressText(0, totalTime);
        setPlayStatus(StatusConstants.PlayStatus.pause);
    }

    /**
     * @param time  指定时间：重新调整图标进度值
     * @param total 总时长
     * @Src 获取当前播放进行时间Text
     */
    private String getPlayTime(int time, int total) {
        // Negative and zero inputs both print as 00:00, e.g. (0, 125000) gives 00:00/02:05.
        long playTime = time > 0 ? time : 0;
        long totalTime = total > 0 ? total : 0;
        StringBuilder sb = new StringBuilder();
        sb.append(playTime > 0 ? formatPlayTime(playTime) : "00:00").append("/")
                .append(totalTime > 0 ? formatPlayTime(totalTime) : "00:00");
        return sb.toString();
    }

    /**
     * @param time 毫秒值
     * @Src 将毫秒值时间显示为 00:00格式
     */
    private String formatPlayTime(long time) {
        String playTime = null;
        // Formatting milliseconds as a date in UTC turns the offset into elapsed minutes and
        // seconds, e.g. 125000 gives 02:05. A value of an hour or more prints only the minutes and
        // seconds past the hour. A new formatter is built on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        playTime = sdf.format(time);
        return playTime;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_play_pause) {
            mPlayControl.onPlayTurn();
        } else if (id == R.id.iv_expand) {
            mPlayControl.onPageTurn();
        } else if (id == R.id.iv_shrink) {
            mPlayControl.onPageTurn();
        }
        // This runs after the branch for every click, including ids not matched above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user are forwarded. Progress set through showProgress arrives with
        // fromUser false and is ignored, so a periodic refresh does not trigger a seek.
        if (fromUser) {
            mPlayControl.onProgressTurn(StatusConstants.ProgressStatus.doing, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Start and stop carry 0 as their percentage; only doing events carry a real position.
        mPlayControl.onProgressTurn(StatusConstants.ProgressStatus.start, 0);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mPlayControl.onProgressTurn(StatusConstants.ProgressStatus.stop, 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }
}
