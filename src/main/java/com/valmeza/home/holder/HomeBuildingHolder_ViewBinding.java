/*
 * Implements butterknife's Unbinder for HomeBuildingHolder. The constructor looks up each required
 * child view by id in the source view and assigns it to the holder's matching field, and unbind
 * clears those fields again.
 */
package com.valmeza.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.valmeza.R;

public class HomeBuildingHolder_ViewBinding implements Unbinder {
  private HomeBuildingHolder target;

  public HomeBuildingHolder_ViewBinding(HomeBuildingHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the given class,
    // and it puts the quoted field name in the error message.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTfLayout = Utils.findRequiredViewAsType(source, R.id.tf_layout, "field 'mTfLayout'", TagFlowLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeBuildingHolder target = this.target;
    // Unbinding works only once: target is nulled on the first call, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvStatus = null;
    target.mTvAddress = null;
    target.mTfLayout = null;
    target.mTvPrice = null;
    target.mTvTag = null;
  }
}
