/*
 * Binds a SinglePictueViewHolder to its row's picture, title, time, ad icon, spacer and avatar on
 * construction. unbind() nulls the same six fields and detaches the holder, so released rows are
 * no longer reachable through it.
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

public class InformationAdapter$SinglePictueViewHolder_ViewBinding implements Unbinder {
  private InformationAdapter.SinglePictueViewHolder target;

  @UiThread
  public InformationAdapter$SinglePictueViewHolder_ViewBinding(
      InformationAdapter.SinglePictueViewHolder target, View source) {
    this.target = target;

    // Lookups run in the order listed, and the first missing or mistyped view throws, leaving the
    // later fields unset.
    target.singlePicture = Utils.findRequiredViewAsType(source, R.id.single_picture, "field 'singlePicture'", ImageView.class);
    target.singlePictureContent = Utils.findRequiredViewAsType(source, R.id.tv_single_picture_content, "field 'singlePictureContent'", TextView.class);
    target.singleTime = Utils.findRequiredViewAsType(source, R.id.tv_single_time, "field 'singleTime'", TextView.class);
    target.singlePictureIcon = Utils.findRequiredViewAsType(source, R.id.tv_single_picture_icon, "field 'singlePictureIcon'", ImageView.class);
    // Only the visibility of this spacer is toggled, so it is taken as a plain View.
    target.viewPadding = Utils.findRequiredView(source, R.id.view_padding, "field 'viewPadding'");
    target.ivKol = Utils.findRequiredViewAsType(source, R.id.iv_kol, "field 'ivKol'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.SinglePictueViewHolder target = this.target;
    // Calling unbind() a second time throws, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singlePicture = null;
    target.singlePictureContent = null;
    target.singleTime = null;
    target.singlePictureIcon = null;
    target.viewPadding = null;
    target.ivKol = null;
  }
}
