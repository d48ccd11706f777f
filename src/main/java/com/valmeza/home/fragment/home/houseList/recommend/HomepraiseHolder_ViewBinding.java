/*
 * Wires the view fields of a HomepraiseHolder to the views inside its item layout and later
 * releases them. The constructor fills every field from the source view, and unbind nulls those
 * same fields and the stored holder, so a second unbind throws.
 */
package com.valmeza.home.fragment.home.houseList.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.valmeza.R;

public class HomepraiseHolder_ViewBinding implements Unbinder {
  private HomepraiseHolder target;

  public HomepraiseHolder_ViewBinding(HomepraiseHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time with an error naming the field if the id is absent or the
    // view has another type, rather than leaving a null field.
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
    HomepraiseHolder target = this.target;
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
