/*
 * Attaches the icon, feature name and description views of HouseFeatureHolder from the row view,
 * and nulls them on unbind. Each id must exist in the row layout with the expected type, or
 * construction throws. A second unbind call throws IllegalStateException.
 */
package com.zhuge.renthouse.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.renthouse.R;

public class HouseFeatureHolder_ViewBinding implements Unbinder {
  private HouseFeatureHolder target;

  public HouseFeatureHolder_ViewBinding(HouseFeatureHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvFeature = Utils.findRequiredViewAsType(source, R.id.tv_feature, "field 'mTvFeature'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseFeatureHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails fast.
    this.target = null;

    target.mIvIcon = null;
    target.mTvFeature = null;
    target.mTvDescribe = null;
  }
}
