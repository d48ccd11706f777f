/*
 * Connects the activity's view fields to views found by id under a root view and routes taps on
 * the share icon to the activity's onClick. unbind reverses this by nulling every field and
 * removing the listener. Construction with only the activity uses the window's decor view as the
 * root. Each lookup is required, so a layout lacking one of the ids fails when binding instead of
 * leaving a null field.
 */
package com.galtavo.newhouse.activity.newhousebangdan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.widget.AutoHeightViewPager;

public class NewhouseBangdanActivity_ViewBinding implements Unbinder {
  private NewhouseBangdanActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field has been nulled.
   */
  private View ivShareView;

  @UiThread
  public NewhouseBangdanActivity_ViewBinding(NewhouseBangdanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewhouseBangdanActivity_ViewBinding(final NewhouseBangdanActivity target, View source) {
    this.target = target;

    target.tbBangdantop = Utils.findRequiredViewAsType(source, R.id.tb_bangdantop, "field 'tbBangdantop'", TabLayout.class);
    target.tbBangdan = Utils.findRequiredViewAsType(source, R.id.tb_bangdan, "field 'tbBangdan'", TabLayout.class);
    target.vpBangdan = Utils.findRequiredViewAsType(source, R.id.vp_bangdan, "field 'vpBangdan'", AutoHeightViewPager.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.tvBangDesc = Utils.findRequiredViewAsType(source, R.id.tv_bang_desc, "field 'tvBangDesc'", TextView.class);
    target.ivImgBang = Utils.findRequiredViewAsType(source, R.id.iv_img_bang, "field 'ivImgBang'", ImageView.class);
    target.topBackgroud = Utils.findRequiredView(source, R.id.top_backgroud, "field 'topBackgroud'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // The debouncing listener drops taps that come too close together before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
    target.topTopView = Utils.findRequiredView(source, R.id.top_top, "field 'topTopView'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewhouseBangdanActivity target = this.target;
    // Bindings can be cleared once; a second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBangdantop = null;
    target.tbBangdan = null;
    target.vpBangdan = null;
    target.mNestedScrollView = null;
    target.tvBangDesc = null;
    target.ivImgBang = null;
    target.topBackgroud = null;
    target.ivShare = null;
    target.titleImg = null;
    target.topTopView = null;
    target.tvAddress = null;

    // Removing the listener drops the last reference from the view back to the activity.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
