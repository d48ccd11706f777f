/*
 * Binds VideoActivity's player field and sends clicks on the back image to the activity's onClick,
 * without storing the image in a field on the activity. Lookups start at the window's decor view
 * unless a root is given, and a missing id throws. Unbind clears the player field and detaches the
 * click listener, and it can be called only once.
 */
package com.zhuge.common.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.common.R;
import com.zhuge.common.widget.videoplayer.view.EasyVideoPlayerView;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * Held only so unbind can remove the listener from the back image.
   */
  private View view7f0800bd;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player_item_1, "field 'mVideoPlayer'", EasyVideoPlayerView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view7f0800bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;

    view7f0800bd.setOnClickListener(null);
    view7f0800bd = null;
  }
}
