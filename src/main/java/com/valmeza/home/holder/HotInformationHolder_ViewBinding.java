/*
 * Implements butterknife's Unbinder for HotInformationHolder. The constructor assigns the title,
 * source text, source image and root layout found by id in the row view, and unbind nulls all
 * four.
 */
package com.valmeza.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class HotInformationHolder_ViewBinding implements Unbinder {
  private HotInformationHolder target;

  public HotInformationHolder_ViewBinding(HotInformationHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mIvSource = Utils.findRequiredViewAsType(source, R.id.iv_source, "field 'mIvSource'", ImageView.class);
    // The root must be a LinearLayout, because the holder gives it LinearLayout.LayoutParams on
    // every bind.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HotInformationHolder target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSource = null;
    target.mIvSource = null;
    target.llRoot = null;
  }
}
