/*
 * Binds the spacer, image and caption views of the big-picture screen to the activity's fields and
 * clears them again on unbind. Each lookup fails at once if its id is missing or has the wrong
 * type. unbind may run only once; a second call throws IllegalStateException.
 */
package com.galtavo.newhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class CmsSeekBigPicActivity_ViewBinding implements Unbinder {
  private CmsSeekBigPicActivity target;

  public CmsSeekBigPicActivity_ViewBinding(CmsSeekBigPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CmsSeekBigPicActivity_ViewBinding(CmsSeekBigPicActivity target, View source) {
    this.target = target;

    // topTop is kept as a plain View, so no type check is made on it.
    target.topTop = Utils.findRequiredView(source, R.id.top_top, "field 'topTop'");
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    CmsSeekBigPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTop = null;
    target.ivImg = null;
    target.tvDesc = null;
  }
}
