/*
 * Generated binding for the no-picture holder. It looks up title, time, badge, padding and avatar
 * views by id and writes them into the holder. unbind nulls all five and marks the binding as
 * cleared, so unbind cannot be called twice.
 */
package com.valmeza.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.CircleImageView;
import com.valmeza.R;

public class RecommendAdapter$NoPictureViewHolder_ViewBinding implements Unbinder {
  private RecommendAdapter.NoPictureViewHolder target;

  public RecommendAdapter$NoPictureViewHolder_ViewBinding(RecommendAdapter.NoPictureViewHolder target,
      View source) {
    this.target = target;

    target.tvNoPictureContent = Utils.findRequiredViewAsType(source, R.id.tv_no_picture_content, "field 'tvNoPictureContent'", TextView.class);
    target.tvNoTime = Utils.findRequiredViewAsType(source, R.id.tv_no_time, "field 'tvNoTime'", TextView.class);
    target.tvNoPictureIcon = Utils.findRequiredViewAsType(source, R.id.tv_no_picture_icon, "field 'tvNoPictureIcon'", ImageView.class);
    // The padding view is typed only as View, so no cast check is done for it.
    target.viewPadding = Utils.findRequiredView(source, R.id.view_padding, "field 'viewPadding'");
    // The avatar must be a CircleImageView. Any other type under iv_kol makes this constructor
    // throw.
    target.ivKol = Utils.findRequiredViewAsType(source, R.id.iv_kol, "field 'ivKol'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    RecommendAdapter.NoPictureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoPictureContent = null;
    target.tvNoTime = null;
    target.tvNoPictureIcon = null;
    target.viewPadding = null;
    target.ivKol = null;
  }
}
