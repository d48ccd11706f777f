/*
 * Butter Knife binding that looks up the three views of TrustPerfectBaseInfoActivity, by default
 * under its window's decor view, and assigns them to the activity's fields. findRequiredViewAsType
 * fails when a view is missing or has the wrong type. unbind nulls the fields and throws if called
 * a second time.
 */
package com.zhuge.secondhouse.ownertrust.activitys.perfectinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class TrustPerfectBaseInfoActivity_ViewBinding implements Unbinder {
  private TrustPerfectBaseInfoActivity target;

  public TrustPerfectBaseInfoActivity_ViewBinding(TrustPerfectBaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrustPerfectBaseInfoActivity_ViewBinding(TrustPerfectBaseInfoActivity target, View source) {
    this.target = target;

    target.tv_skip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tv_skip'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrustPerfectBaseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_skip = null;
    target.tvCommit = null;
    target.titleImg = null;
  }
}
