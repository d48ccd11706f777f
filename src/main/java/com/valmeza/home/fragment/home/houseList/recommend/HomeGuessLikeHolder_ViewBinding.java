/*
 * Binds a HomeGuessLikeHolder's view fields to views found by id under a source view, and unbinds
 * by nulling those fields. The constructor must run before setData touches any field.
 */
package com.valmeza.home.fragment.home.houseList.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.valmeza.R;

public class HomeGuessLikeHolder_ViewBinding implements Unbinder {
  private HomeGuessLikeHolder target;

  public HomeGuessLikeHolder_ViewBinding(HomeGuessLikeHolder target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type under source, so the row layout has to
    // contain all eight ids.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.tv_average_price = Utils.findRequiredViewAsType(source, R.id.tv_average_price, "field 'tv_average_price'", TextView.class);
    target.tv_agencys = Utils.findRequiredViewAsType(source, R.id.tv_agencys, "field 'tv_agencys'", TextView.class);
    target.interest_tv_tag = Utils.findRequiredViewAsType(source, R.id.interest_tv_tag, "field 'interest_tv_tag'", TextView.class);
    target.mTfLayout = Utils.findRequiredViewAsType(source, R.id.tf_layout, "field 'mTfLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    HomeGuessLikeHolder target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder once unbind returns.
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvAddress = null;
    target.mTvPrice = null;
    target.tv_average_price = null;
    target.tv_agencys = null;
    target.interest_tv_tag = null;
    target.mTfLayout = null;
  }
}
