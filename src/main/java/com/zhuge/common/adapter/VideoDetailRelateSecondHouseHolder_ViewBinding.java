/*
 * Wires the holder's view fields to views found by id in the row's root view and later clears
 * them. The constructor looks up each field's view and checks its type, so a missing or mistyped
 * view fails at construction rather than at first use. unbind drops the holder reference and sets
 * every field back to null.
 */
package com.zhuge.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;

public class VideoDetailRelateSecondHouseHolder_ViewBinding implements Unbinder {
  private VideoDetailRelateSecondHouseHolder target;

  public VideoDetailRelateSecondHouseHolder_ViewBinding(VideoDetailRelateSecondHouseHolder target,
      View source) {
    this.target = target;

    target.adShow = Utils.findRequiredViewAsType(source, R.id.interest_tv_tag, "field 'adShow'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.tvAveragePrice = Utils.findRequiredViewAsType(source, R.id.tv_average_price, "field 'tvAveragePrice'", TextView.class);
    target.tvAgencys = Utils.findRequiredViewAsType(source, R.id.tv_agencys, "field 'tvAgencys'", TextView.class);
    target.mTfLayout = Utils.findRequiredViewAsType(source, R.id.tf_layout, "field 'mTfLayout'", TagFlowLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoDetailRelateSecondHouseHolder target = this.target;
    // Unbinding twice throws, because the first call has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the holder.
    this.target = null;

    target.adShow = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvAddress = null;
    target.mTvPrice = null;
    target.tvAveragePrice = null;
    target.tvAgencys = null;
    target.mTfLayout = null;
    target.llMore = null;
  }
}
