/*
 * Implements butterknife's Unbinder for HouseOptimizationHolder. The constructor finds the icon,
 * title, tag and content layout by id in the row view and stores them, and unbind sets all four to
 * null.
 */
package com.valmeza.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class HouseOptimizationHolder_ViewBinding implements Unbinder {
  private HouseOptimizationHolder target;

  public HouseOptimizationHolder_ViewBinding(HouseOptimizationHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    // The content view must be a RelativeLayout, and the holder later casts its layout params to
    // MarginLayoutParams when sizing it.
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HouseOptimizationHolder target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvTag = null;
    target.rl_content = null;
  }
}
