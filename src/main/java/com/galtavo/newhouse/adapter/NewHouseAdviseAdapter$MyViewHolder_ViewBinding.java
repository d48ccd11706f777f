/*
 * Connects a NewHouseAdviseAdapter.MyViewHolder to its row layout. The constructor finds each
 * required child view of the given root by id and stores it in the matching holder field, and
 * unbind later sets those fields back to null. The constructor must run before any holder field is
 * read, and unbind may be called only once per binding.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class NewHouseAdviseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  private NewHouseAdviseAdapter.MyViewHolder target;

  @UiThread
  public NewHouseAdviseAdapter$MyViewHolder_ViewBinding(NewHouseAdviseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.mImgMediumLogo = Utils.findRequiredViewAsType(source, R.id.img_medium_logo, "field 'mImgMediumLogo'", ImageView.class);
    target.mTvMediumName = Utils.findRequiredViewAsType(source, R.id.tv_medium_name, "field 'mTvMediumName'", TextView.class);
    target.mTvDescri = Utils.findRequiredViewAsType(source, R.id.tv_descri, "field 'mTvDescri'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mHourseItemImg = Utils.findRequiredViewAsType(source, R.id.hourse_item_img, "field 'mHourseItemImg'", ImageView.class);
    target.mHourseItemTitle = Utils.findRequiredViewAsType(source, R.id.hourse_item_title, "field 'mHourseItemTitle'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mHourseItemPrice = Utils.findRequiredViewAsType(source, R.id.hourse_item_price, "field 'mHourseItemPrice'", TextView.class);
    target.mTvFeature = Utils.findRequiredViewAsType(source, R.id.tv_feature, "field 'mTvFeature'", TextView.class);
    target.mSingleRoot = Utils.findRequiredViewAsType(source, R.id.single_root, "field 'mSingleRoot'", RelativeLayout.class);
    target.mTvDis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'mTvDis'", TextView.class);
    // Only a plain View is needed for this field, so the untyped lookup is used.
    target.mView = Utils.findRequiredView(source, R.id.single_root_triangle, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseAdviseAdapter.MyViewHolder target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the holder.
    this.target = null;

    target.mImgMediumLogo = null;
    target.mTvMediumName = null;
    target.mTvDescri = null;
    target.mPhone = null;
    target.mHourseItemImg = null;
    target.mHourseItemTitle = null;
    target.mTvArea = null;
    target.mHourseItemPrice = null;
    target.mTvFeature = null;
    target.mSingleRoot = null;
    target.mTvDis = null;
    target.mView = null;
  }
}
