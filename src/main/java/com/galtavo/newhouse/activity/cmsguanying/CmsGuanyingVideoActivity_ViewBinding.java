/*
 * Binds the activity's video list, heart layout and title image from its layout to its fields, and
 * unbind clears them. It binds against the window's decor view unless another root view is given.
 */
package com.galtavo.newhouse.activity.cmsguanying;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

import tyrantgit.widget.HeartLayout;

public class CmsGuanyingVideoActivity_ViewBinding implements Unbinder {
  private CmsGuanyingVideoActivity target;

  @UiThread
  public CmsGuanyingVideoActivity_ViewBinding(CmsGuanyingVideoActivity target) {
    // Using the decor view means the three views must already be in the activity's content when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CmsGuanyingVideoActivity_ViewBinding(CmsGuanyingVideoActivity target, View source) {
    this.target = target;

    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", HeartLayout.class);
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmsGuanyingVideoActivity target = this.target;
    // Because target is nulled on the first unbind, a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
    target.heartLayout = null;
    target.titleImg = null;
  }
}
