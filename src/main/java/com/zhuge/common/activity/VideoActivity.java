/*
 * Plays a single video whose URL arrives as the videoUrl extra. It starts in portrait with page
 * type 562 and switches between portrait and landscape through the player's page-switch callback.
 * Every orientation request here is paired with a matching page type, so the back key, the back
 * image and the callback can each check one of them to decide whether to leave landscape first or
 * close the screen.
 */
package com.zhuge.common.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.zhuge.common.widget.videoplayer.view.EasyVideoPlayerView;

public class VideoActivity extends BaseActivity {

  @BindView(R2.id.video_player_item_1)
  EasyVideoPlayerView mVideoPlayer;

  /**
   * Package-private so the ARouter injector class in the same package can assign it.
   */
  String videoUrl;

  // 页面类型：561 为横屏全屏，562 为竖屏
  private EasyVideoPlayerView.VideoPlayCallbackImpl mVideoPlayCallback = new EasyVideoPlayerView.VideoPlayCallbackImpl() {
    @Override
    public void onSwitchPageType() {
      if (mVideoPlayer.getPageType() == 561) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mVideoPlayer.setPageType(562);
      } else {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mVideoPlayer.setPageType(561);
      }
    }

    @Override
    public void onPlayFinish() {

    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarTools.with(this).setStatusBarFontIconDark(false).init();
    if (getIntent() != null){
      videoUrl = getIntent().getStringExtra("videoUrl");
      // An empty or missing URL shows a toast and returns before the player is set up or started.
      if (TextUtils.isEmpty(videoUrl)){
        showToast("视频路径不能为空");
        return;
      }
    }

    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    mVideoPlayer.setPageType(562);
    mVideoPlayer.setPlayCallback(mVideoPlayCallback);
    initPlay();
  }

  private void initPlay() {
    mVideoPlayer.setVisibility(View.VISIBLE);
    mVideoPlayer.setVideoAndPlay(videoUrl);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_video;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Checks the actual configuration rather than the page type. In landscape, back returns to
      // portrait and consumes the key instead of closing the screen.
      if (getResources().getConfiguration().orientation
          == Configuration.ORIENTATION_LANDSCAPE) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mVideoPlayer.setPageType(562);
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The player is released only when the bound field still holds it.
    if (mVideoPlayer != null) {
      mVideoPlayer.onDestroy();
    }
  }

  @OnClick(R2.id.back_img)
  public void onClick(View v) {
    if (v.getId() == R.id.back_img) {
      // In landscape, the back image returns to portrait; in portrait, it closes the activity.
      if (mVideoPlayer.getPageType() == 561) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mVideoPlayer.setPageType(562);
      } else {
        finish();
      }
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
