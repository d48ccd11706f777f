/*
 * Binds the image browser's pager and type-tag radio views from the inflated layout into the
 * ImagesFragment fields. Utils.findRequiredViewAsType throws if any view is missing or of the
 * wrong type. No click listeners are set here, and unbind only nulls the five fields.
 */
package com.zhuge.common.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;
import com.zhuge.common.widget.ClickableViewPager;

public class ImagesFragment_ViewBinding implements Unbinder {
  private ImagesFragment target;

  public ImagesFragment_ViewBinding(ImagesFragment target, View source) {
    this.target = target;

    // The layout's view_pager must be a ClickableViewPager for this cast to succeed.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ClickableViewPager.class);
    target.rbtnVr = Utils.findRequiredViewAsType(source, R.id.rbtn_vr, "field 'rbtnVr'", RadioButton.class);
    target.rbtnVideo = Utils.findRequiredViewAsType(source, R.id.rbtn_video, "field 'rbtnVideo'", RadioButton.class);
    target.rbtnImg = Utils.findRequiredViewAsType(source, R.id.rbtn_img, "field 'rbtnImg'", RadioButton.class);
    target.rgTypeTag = Utils.findRequiredViewAsType(source, R.id.rg_type_tag, "field 'rgTypeTag'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ImagesFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rbtnVr = null;
    target.rbtnVideo = null;
    target.rbtnImg = null;
    target.rgTypeTag = null;
  }
}
