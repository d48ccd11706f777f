/*
 * Binds a MorePictueViewHolder's eight fields to views in its row: the title, ad icon, time line,
 * three thumbnail slots, a spacer and the round avatar. unbind() reverses this, nulling each field
 * so the holder no longer reaches the views, and it can run once per binding.
 */
package com.valmeza.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.CircleImageView;
import com.valmeza.R;

public class InformationAdapter$MorePictueViewHolder_ViewBinding implements Unbinder {
  private InformationAdapter.MorePictueViewHolder target;

  @UiThread
  public InformationAdapter$MorePictueViewHolder_ViewBinding(
      InformationAdapter.MorePictueViewHolder target, View source) {
    this.target = target;

    target.morePictureContent = Utils.findRequiredViewAsType(source, R.id.tv_more_picture_content, "field 'morePictureContent'", TextView.class);
    target.morePictureIcon = Utils.findRequiredViewAsType(source, R.id.tv_more_picture_icon, "field 'morePictureIcon'", ImageView.class);
    target.moreTime = Utils.findRequiredViewAsType(source, R.id.tv_more_time, "field 'moreTime'", TextView.class);
    target.morePictureLeft = Utils.findRequiredViewAsType(source, R.id.more_picture_left, "field 'morePictureLeft'", ImageView.class);
    target.morePictureCenter = Utils.findRequiredViewAsType(source, R.id.more_picture_center, "field 'morePictureCenter'", ImageView.class);
    target.morePictureRight = Utils.findRequiredViewAsType(source, R.id.more_picture_right, "field 'morePictureRight'", ImageView.class);
    // The spacer is fetched as a plain View with no type check, since only its visibility is ever
    // changed.
    target.viewPadding = Utils.findRequiredView(source, R.id.view_padding, "field 'viewPadding'");
    // The avatar must be a CircleImageView; any other view type under this id makes the lookup
    // throw.
    target.ivKol = Utils.findRequiredViewAsType(source, R.id.iv_kol, "field 'ivKol'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.MorePictueViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means a repeat call fails at the check
    // above rather than touching the holder again.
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
