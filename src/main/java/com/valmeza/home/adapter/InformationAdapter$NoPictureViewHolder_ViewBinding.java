/*
 * Binds a NoPictureViewHolder to the five views of a text-only row when the holder is built:
 * title, time, ad icon, spacer and avatar. unbind() nulls all five and is allowed once per
 * binding.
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

public class InformationAdapter$NoPictureViewHolder_ViewBinding implements Unbinder {
  private InformationAdapter.NoPictureViewHolder target;

  @UiThread
  public InformationAdapter$NoPictureViewHolder_ViewBinding(
      InformationAdapter.NoPictureViewHolder target, View source) {
    this.target = target;

    // A missing id or mismatched widget type throws here during holder construction, so a layout
    // that drops one of these views fails as soon as such a row is created.
    target.tvNoPictureContent = Utils.findRequiredViewAsType(source, R.id.tv_no_picture_content, "field 'tvNoPictureContent'", TextView.class);
    target.tvNoTime = Utils.findRequiredViewAsType(source, R.id.tv_no_time, "field 'tvNoTime'", TextView.class);
    target.tvNoPictureIcon = Utils.findRequiredViewAsType(source, R.id.tv_no_picture_icon, "field 'tvNoPictureIcon'", ImageView.class);
    target.viewPadding = Utils.findRequiredView(source, R.id.view_padding, "field 'viewPadding'");
    target.ivKol = Utils.findRequiredViewAsType(source, R.id.iv_kol, "field 'ivKol'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.NoPictureViewHolder target = this.target;
    // Guards against a second release of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoPictureContent = null;
    target.tvNoTime = null;
    target.tvNoPictureIcon = null;
    target.viewPadding = null;
    target.ivKol = null;
  }
}
