/*
 * Generated binding for the single-picture holder. It fills six fields from the item layout: the
 * thumbnail, title, time, badge, padding view and source avatar. unbind reverses this once and
 * throws on any later call, because target has already been nulled.
 */
package com.valmeza.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.CircleImageView;
import com.valmeza.R;

public class RecommendAdapter$SinglePictueViewHolder_ViewBinding implements Unbinder {
  private RecommendAdapter.SinglePictueViewHolder target;

  public RecommendAdapter$SinglePictueViewHolder_ViewBinding(
      RecommendAdapter.SinglePictueViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws as soon as the layout lacks the id, so a renamed id fails when
    // the row is first created, not when it is bound.
    target.singlePicture = Utils.findRequiredViewAsType(source, R.id.single_picture, "field 'singlePicture'", ImageView.class);
    target.singlePictureContent = Utils.findRequiredViewAsType(source, R.id.tv_single_picture_content, "field 'singlePictureContent'", TextView.class);
    target.singleTime = Utils.findRequiredViewAsType(source, R.id.tv_single_time, "field 'singleTime'", TextView.class);
    target.singlePictureIcon = Utils.findRequiredViewAsType(source, R.id.tv_single_picture_icon, "field 'singlePictureIcon'", ImageView.class);
    // findRequiredView returns a plain View with no type check, unlike the typed lookups around
    // it.
    target.viewPadding = Utils.findRequiredView(source, R.id.view_padding, "field 'viewPadding'");
    target.ivKol = Utils.findRequiredViewAsType(source, R.id.iv_kol, "field 'ivKol'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    RecommendAdapter.SinglePictueViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first, which makes target null for any later unbind
    // call.
    this.target = null;

    target.singlePicture = null;
    target.singlePictureContent = null;
    target.singleTime = null;
    target.singlePictureIcon = null;
    target.viewPadding = null;
    target.ivKol = null;
  }
}
