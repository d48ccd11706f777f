/*
 * Binds HotHouseListActivity's back image, TabLayout and ViewPager after the BaseActivity binder,
 * with no click listeners. unbind resets all three fields to null.
 */
package com.valmeza.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HotHouseListActivity$$ViewBinder<T extends HotHouseListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // iv_back is only stored here, so the activity must set any click behaviour for it itself.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tab_hot_house, "field 'tab_hot_house'");
    target.tab_hot_house = finder.castView(view, R.id.tab_hot_house, "field 'tab_hot_house'");
    view = finder.findRequiredView(source, R.id.vp_hot_house, "field 'vp_hot_house'");
    target.vp_hot_house = finder.castView(view, R.id.vp_hot_house, "field 'vp_hot_house'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.iv_back = null;
    target.tab_hot_house = null;
    target.vp_hot_house = null;
  }
}
