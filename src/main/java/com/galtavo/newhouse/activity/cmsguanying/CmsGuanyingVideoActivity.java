/*
 * Plays full-screen videos from a list handed in through the launch intent, one page per video,
 * starting at pos. Each page change stops the outgoing item's video and plays the RecyclerView's
 * first child, and when a video completes pos advances and the list scrolls to the next one. A
 * pool task polls the playing VideoView's position every 500 ms and posts it to MyHandler, which
 * updates the seek bar, elapsed time and loading spinner on the main thread. Likes counted by the
 * adapter per video id go to the presenter when another video is prepared or the screen is left,
 * along with the comma-joined ids that were played. A pending like upload delays closing until it
 * succeeds.
 */
package com.galtavo.newhouse.activity.cmsguanying;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.GuanyingVideoAdapter;
import com.galtavo.newhouse.entity.guanying.GuanyingVideoEntity;
import com.galtavo.newhouse.entity.guanying.RefreshDianzanEvent;
import com.galtavo.newhouse.utils.Priority;
import com.galtavo.newhouse.utils.PriorityExecutor;
import com.galtavo.newhouse.utils.PriorityRunnable;
import com.galtavo.newhouse.widget.MyLayoutManager;
import com.galtavo.newhouse.widget.OnViewPagerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

import tyrantgit.widget.HeartLayout;

public class CmsGuanyingVideoActivity extends BaseMVPActivity<CmsGuanyingVideoPresenter> implements CmsGuanyingVideoContract.View, View.OnClickListener {

    @BindView(R2.id.rv_video)
    RecyclerView rvVideo;

    @Autowired(name = "pos")
    int pos = 0;

    @Autowired(name = "videolist")
    ArrayList<GuanyingVideoEntity> videolist;

    @Autowired(name = "category")
    String category;

    @Autowired(name = "city")
    String city;

    /**
     * Held per instance. setVideo replaces it on every onCreate.
     */
    private GuanyingVideoAdapter adapter;

    /**
     * Pages the list vertically, and its listener drives releaseVideo and playVideo.
     */
    MyLayoutManager myLayoutManager;

    @BindView(R2.id.heart_layout)
    HeartLayout heartLayout;
    ExecutorService executorService;
    /**
     * Static flag that keeps every poll loop running. onCreate sets it and addLeavePointCount
     * clears it, which also ends loops started by any other instance.
     */
    private static boolean isOpen = true;
    /**
     * Every value is recycled by clearSrc just before the screen closes.
     */
    public HashMap<String, Bitmap> mapVideo = new HashMap<>();
    /**
     * Tag of the VideoView most recently started in playVideo, used as the video id and as the key
     * into the adapter's like map.
     */
    private String playId;
    /**
     * Set to playId in onPrepared. When a different video is prepared, the likes held under the
     * old value are sent first.
     */
    private String currentPointId; //当前计数的 pid
    /**
     * Set by playVideo, and the poll loop only reports positions once it is true.
     */
    private static boolean isPlay;
    /**
     * Holds the ids of prepared videos, each followed by a comma, and a video prepared twice
     * appears twice.
     */
    private StringBuilder sb_video = new StringBuilder();
    /**
     * Holds the views of the item now playing, and playVideo points it at the new item before each
     * start.
     */
    private MyHandler myHandler;

    /**
     * Schedules the automatic advance to the next video, and clearSrc drops its pending posts.
     */
    Handler handler = new Handler();
    @BindView(R2.id.title_img)
    ImageView titleImg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guanying_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTools.with(this)
                .setStatusBarFontIconDark(false)
                .init();
        // Pool that runs the position poll. Each playVideo submits another task, and onDestroy
        // shuts the pool down.
        executorService = new PriorityExecutor(5, false);
        // Resets the static flag before anything plays, because an earlier instance may have
        // cleared it and the new poll loop would otherwise exit at once.
        isOpen = true;
        setVideo();
        // Creating this after setVideo works only because the first playVideo runs 100 ms later
        // from a posted Runnable, and playVideo dereferences myHandler.
        myHandler = new MyHandler();
        titleImg.setOnClickListener(this);
    }

    private void setVideo() {
        adapter = new GuanyingVideoAdapter(videolist);
        myLayoutManager = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        adapter.setOnNextListener(new GuanyingVideoAdapter.OnNextListener() {
            @Override
            public void onShare(GuanyingVideoEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putString("city", city);
                bundle.putString("shareUrl", entity.getShare_url());
                bundle.putString("sourceLogo", entity.getImage());
                bundle.putString("content", entity.getTitle());
                bundle.putString("title", "视觉影像  探秘楼市");
                bundle.putInt("type", 0);
                bundle.putBoolean("shareVideoType", true);
                WechatShareActivity.startActivity(CmsGuanyingVideoActivity.this, bundle);
            }


            @Override
            public void onGotoUserInfo(String userId) {
                // Opens the uploader's page, passing the clicked user id as source_id together
                // with the current city.
                ARouter.getInstance().build("/new/cms_guanying_center")
                        .withString("city", city)
                        .withString("source_id", userId)
                        .navigation();
            }

            @Override
            public void onPoint() {
                heartLayout.addHeart(randomColor());
            }
        });
        rvVideo.setLayoutManager(myLayoutManager);
        rvVideo.setAdapter(adapter);
        // Both calls put item pos at the top with no offset, so after layout the chosen video is
        // child 0, which is why playVideo is always called with index 0.
        rvVideo.scrollToPosition(pos);
        myLayoutManager.scrollToPositionWithOffset(pos, 0);
        // The delay gives the RecyclerView time to lay out its children, because playVideo returns
        // without playing if child 0 does not exist yet.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playVideo(0);
            }
        }, 100);
        initListener();

    }

    private int randomColor() {
        // nextInt's bound is exclusive, so each channel falls between 0 and 254.
        Random random = new Random();
        return Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
    }

    @Override
    public CmsGuanyingVideoPresenter getPresenter() {
        return new CmsGuanyingVideoPresenter();
    }

    /**
     * Set when leaving starts a like upload. Back and close then skip finishing, and
     * addPointCountSuccess closes the screen once the server answers.
     */
    private boolean isNeedFinish = false;

    @Override
    public void addPointCountSuccess() {
        // Posts a refresh event for this category first, then completes a delayed exit if
        // isNeedFinish is set.
        EventBus.getDefault().post(new RefreshDianzanEvent(category));
        if (isNeedFinish) {
            clearSrc();
            super.onBackPressed();
        }
    }



    private void initListener() {
        myLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Stops child 0 when the page was left moving forward and child 1 otherwise.
                releaseVideo(isNext ? 0 : 1);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Tracks the new page so that onCompletion advances from it.
                pos = position;
                playVideo(0);
            }
        });
    }

    /**
     * Stops the given child's video and shows its thumbnail again with the pause icon hidden. A
     * missing child is ignored.
     */
    private void releaseVideo(int index) {
        View itemView = rvVideo.getChildAt(index);
        if (itemView != null) {
            VideoView videoView = itemView.findViewById(R.id.videoview);
            ImageView imgThumb = itemView.findViewById(R.id.iv_thumb);
            ImageView ivPause = itemView.findViewById(R.id.iv_pause);
            SeekBar seekBar = itemView.findViewById(R.id.seekbar);
            videoView.pause();
            videoView.stopPlayback();
            imgThumb.animate().alpha(1).start();
            ivPause.animate().alpha(0f).start();
        }
    }


    /**
     * Starts the video in the given child and wires its seek bar, pause button, time labels and
     * player listeners again on every call, because RecyclerView reuses item views.
     */
    private void playVideo(int index) {
        LogUtils.d("播放----------");
        isPlay = true;
        View itemView = rvVideo.getChildAt(index);
        if (itemView == null) {
            return;
        }
        final VideoView videoView = itemView.findViewById(R.id.videoview);
        // Pauses the video myHandler still points at before it is set to this item.
        if (myHandler.videoview != null && myHandler.videoview.isPlaying()) {
            myHandler.videoview.pause();
        }
        View root = itemView.findViewById(R.id.root);
        // Sizes the item's root to the screen so that each page fills the display.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                PxAndDp.getScreenWidth(this), PxAndDp.getScreenheight(this));
        root.setLayoutParams(layoutParams);
        final ImageView ivPause = itemView.findViewById(R.id.iv_pause);
        ImageView imgThumb = itemView.findViewById(R.id.iv_thumb);
        // A one-element array lets the anonymous listener store the MediaPlayer in a final local.
        final MediaPlayer[] mediaPlayer = new MediaPlayer[1];
        final SeekBar seekbar = itemView.findViewById(R.id.seekbar);
        final ProgressBar pb = itemView.findViewById(R.id.pb);
        final TextView tvCtime = itemView.findViewById(R.id.tv_ctime);
        final TextView tvAtime = itemView.findViewById(R.id.tv_atime);
        myHandler.setPb(pb);
        myHandler.setSeekBar(seekbar);
        myHandler.setVideoview(videoView);
        myHandler.setTvCtime(tvCtime);
        playId = (String) videoView.getTag();
        LogUtils.d("onPrepared() playId = " + playId + " ;;currentPointId = " + currentPointId);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // When a different video is prepared, likes counted for the previous one are sent
                // and removed so they are not sent again on exit. Example: after three likes on
                // video A, swiping to B sends count 3 for A when B is prepared.
                if (!playId.equals(currentPointId)) {
                    if (adapter != null && adapter.getMap_point() != null) {
                        if (adapter.getMap_point().get(currentPointId) != null && adapter.getMap_point().get(currentPointId) > 0) {
                            LogUtils.d("count = " + String.valueOf(adapter.getMap_point().get(currentPointId)));
                            mPresenter.addPointCount(
                                    city, String.valueOf(adapter.getMap_point().get(currentPointId)), currentPointId);
                            adapter.getMap_point().remove(currentPointId);
                        }
                    }
                }
                currentPointId = playId;
                sb_video.append(playId);
                sb_video.append(",");
                //初始化ProgressBar
                seekbar.setProgress(0);
                // The bar's range is the duration in ms, so progress values can go straight to
                // seekTo.
                seekbar.setMax(mp.getDuration());
                tvAtime.setText(getSeekBarTime(mp.getDuration()));
            }
        });

        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                mediaPlayer[0] = mp;
                mp.setLooping(false);
                // Any info event fades the thumbnail out over 200 ms, and returning false leaves
                // the player's default handling in place.
                imgThumb.animate().alpha(0).setDuration(200).start();
                return false;
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playId = (String) videoView.getTag();
                // Advances to the next index. Past the last item only a toast is shown and nothing
                // restarts.
                pos += 1;
                if (pos >= videolist.size()) {
                    ToastUtils.show("视频全部播放完成");
                } else {
                    LogUtils.d("播放下一个----------");
                    rvVideo.scrollToPosition(pos);
                    myLayoutManager.scrollToPositionWithOffset(pos, 0);
                    // Posted through handler so that clearSrc can cancel it, and the delay lets
                    // the scroll lay out child 0 first.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playVideo(0);
                        }
                    }, 100);
                }
            }
        });
        //设置进度条监听事件
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks only when the thumb is released. If the video is not playing, playVideo(0)
            // restarts child 0 before the seek is applied.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (videoView.isPlaying()) {
                    videoView.seekTo(progress);
                    tvCtime.setText(getSeekBarTime(progress));
                } else {
                    playVideo(0);
                    videoView.seekTo(progress);
                    tvCtime.setText(getSeekBarTime(progress));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        ivPause.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View view) {
                if (videoView.isPlaying()) {
                    // While paused the icon shows at 70% opacity, and while playing it is hidden.
                    ivPause.animate().alpha(0.7f).start();
                    videoView.pause();
                    isPlaying = false;
                } else {
                    ivPause.animate().alpha(0f).start();
                    videoView.start();
                    isPlaying = true;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Each call submits one more poll task, and all of them run until isOpen is cleared or the
        // pool is shut down.
        setVideoOpenListener();
        ivPause.animate().alpha(0f).start();
        videoView.start();
    }


    @Override
    public void onClick(View view) {
        // addLeavePointCount may set isNeedFinish, in which case the close waits for
        // addPointCountSuccess.
        addLeavePointCount();
        if (!isNeedFinish) {
            clearSrc();
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * As a static class it keeps no reference to the activity, only the views that playVideo hands
     * it.
     */
    private static class MyHandler extends Handler {
        private SeekBar seekBar;
        private TextView tvCtime;
        private ProgressBar pb;
        private VideoView videoview;

        MyHandler() {

        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // what 1 marks a position report from the poll loop, with obj holding the position in
            // ms.
            if (msg.what == 1 && seekBar != null) {
                LogUtils.d("" + String.valueOf(msg.obj));
                // A position of 0 shows the spinner as loading, and any other position hides it.
                if ((Integer) msg.obj == 0) {
                    pb.setVisibility(View.VISIBLE);
                } else {
                    pb.setVisibility(View.GONE);
                }
                // A position past the duration resets both the bar and the label to zero.
                if ((Integer) msg.obj > videoview.getDuration()) {
                    seekBar.setProgress(0);
                    tvCtime.setText(getSeekBarTime(0));
                } else {
                    seekBar.setProgress((Integer) msg.obj);
                    tvCtime.setText(getSeekBarTime((Integer) msg.obj));
                }
            }
        }

        public void setSeekBar(SeekBar seekBar) {
            this.seekBar = seekBar;
        }

        public void setVideoview(VideoView videoview) {
            this.videoview = videoview;
        }

        public void setPb(ProgressBar pb) {
            this.pb = pb;
        }

        public void setTvCtime(TextView tvCtime) {
            this.tvCtime = tvCtime;
        }
    }

    /**
     * Formats ms as m:ss or h:mm:ss. Example: 3725000 gives 3725 s, m 62, s 5, and since m exceeds
     * 60 it becomes h 1, m 2, giving "1:02:05". Exactly 3600000 gives "60:00", because hours are
     * split off only above 60 minutes.
     */
    private static String getSeekBarTime(int totaltime) {
        StringBuilder stringBuilder = new StringBuilder();
        int totalTime = totaltime / 1000;
        int m = totalTime / 60;
        int s = totalTime % 60;
        int h = 0;
        if (m > 60) {
            h = m / 60;
            m = m % 60;
        }
        if (h > 0) {
            stringBuilder.append(h).append(":");
            if (m < 10) {
                stringBuilder.append(0);
            }
        }
        stringBuilder.append(m).append(":");
        if (s < 10) {
            stringBuilder.append(0);
        }
        stringBuilder.append(s);
        return stringBuilder.toString();
    }

    @Override
    public void onBackPressed() {
        // Leaves at once unless a like upload started, in which case addPointCountSuccess calls
        // super.onBackPressed after success.
        addLeavePointCount();
        if (!isNeedFinish) {
            clearSrc();
            super.onBackPressed();
        }
    }

    private void addLeavePointCount() {
        // Clearing the flag stops every poll loop before the screen closes.
        isOpen = false;
        // Likes are sent under currentPointId unless a video was started but never prepared
        // (playId set, currentPointId empty), in which case playId's likes are sent. Only a
        // positive count triggers an upload and the delayed exit.
        if (TextUtil.isEmpty(playId) || !TextUtil.isEmpty(currentPointId)) {
            if (!TextUtil.isEmpty(currentPointId) && adapter != null && adapter.getMap_point().containsKey(currentPointId)) {
                int count = adapter.getMap_point().get(currentPointId);
                if (count > 0) {
                    //结束 同时保证在离开当前页面后调用
                    isNeedFinish = true;
                    mPresenter.addPointCount(city, String.valueOf(count), currentPointId);
                    adapter.getMap_point().remove(currentPointId);
                }
            }
        } else {
            if (adapter.getMap_point().containsKey(playId)) {
                int count = adapter.getMap_point().get(playId);
                if (count > 0) {
                    isNeedFinish = true;
                    mPresenter.addPointCount(city, String.valueOf(count), playId);
                    adapter.getMap_point().remove(playId);
                }
            }
        }
        // Drops the trailing comma, so ids A and B stored as "A,B," are sent as "A,B". An empty
        // history sends nothing.
        String str_video = sb_video.toString();
        if (!TextUtil.isEmpty(str_video)) {
            mPresenter.addVideoPlayCount(city, str_video.substring(0, str_video.length() - 1));
        }

    }

    /**
     * Recycles stored bitmaps, discards unsent likes, and cancels pending position messages and
     * scheduled advances, which is why it runs just before each close.
     */
    private void clearSrc() {
        for (Map.Entry<String, Bitmap> entry : mapVideo.entrySet()) {
            if (entry != null) {
                Bitmap bitmap = entry.getValue();
                bitmap.recycle();
            }
        }
        adapter.getMap_point().clear();
        myHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
    }

    private boolean isPause = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Only after a pause does it replay child 0, 100 ms later, once the views have settled.
        if (isPause) {
            //重新播放当前视频
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playVideo(0);
                }
            }, 100);
            isPause = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        // shutdownNow interrupts the poll loop's sleep, and the resulting exception ends the loop
        // even while isOpen is still true.
        executorService.shutdownNow();
        super.onDestroy();
    }


    private void setVideoOpenListener() {
        // Runs on a pool thread, reading the VideoView there every 500 ms and sending each
        // position back through myHandler messages.
        PriorityRunnable priorityRunnable = new PriorityRunnable(Priority.NORMAL, new Runnable() {
            @Override
            public void run() {
                try {
                    while (isOpen) {
                        // A report is sent only while a video is playing, so pausing freezes the
                        // bar and the time label.
                        if (myHandler.videoview != null && myHandler.videoview.isPlaying() && isPlay) {
                            int position = myHandler.videoview.getCurrentPosition();
                            Message message = myHandler.obtainMessage();
                            message.what = 1;
                            message.obj = position;
                            myHandler.sendMessage(message);
                        }
                        Thread.sleep(500);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        executorService.execute(priorityRunnable);
    }

}
