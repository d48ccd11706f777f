/*
 * Generated binding for the three-picture holder. The constructor fills eight holder fields from
 * the item view by id, and unbind drops its own reference to the holder before clearing those
 * fields. Because of the null check on target, unbind can run once only; a repeat call throws
 * IllegalStateException.
 */
package com.valmeza.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.CircleImageView;
import com.valmeza.R;

public class RecommendAdapter$MorePictueViewHolder_ViewBinding implements Unbinder {
  private RecommendAdapter.MorePictueViewHolder target;

  public RecommendAdapter$MorePictueViewHolder_ViewBinding(
      RecommendAdapter.MorePictueViewHolder target, View source) {
    this.target = target;

    target.morePictureContent = Utils.findRequiredViewAsType(source, R.id.tv_more_picture_content, "field 'morePictureContent'", TextView.class);
    target.morePictureIcon = Utils.findRequiredViewAsType(source, R.id.tv_more_picture_icon, "field 'morePictureIcon'", ImageView.class);
    target.moreTime = Utils.findRequiredViewAsType(source, R.id.tv_more_time, "field 'moreTime'", TextView.class);
    target.morePictureLeft = Utils.findRequiredViewAsType(source, R.id.more_picture_left, "field 'morePictureLeft'", ImageView.class);
    target.morePictureCenter = Utils.findRequiredViewAsType(source, R.id.more_picture_center, "field 'morePictureCenter'", ImageView.class);
    target.morePictureRight = Utils.findRequiredViewAsType(source, R.id.more_picture_right, "field 'morePictureRight'", ImageView.class);
    // viewPadding is looked up with findRequiredView, which skips the type check, so any widget
    // under view_padding is accepted.
    target.viewPadding = Utils.findRequiredView(source, R.id.view_padding, "field 'viewPadding'");
    // The view under iv_kol must be a CircleImageView. A plain ImageView there fails the type
    // check when the item is inflated.
    target.ivKol = Utils.findRequiredViewAsType(source, R.id.iv_kol, "field 'ivKol'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    RecommendAdapter.MorePictueViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.morePictureContent = null;
    target.morePictureIcon = null;
    target.moreTime = null;
    target.morePictureLeft = null;
    target.morePictureCenter = null;
    target.morePictureRight = null;
    target.viewPadding = null;
    target.ivKol = null;
  }
}
