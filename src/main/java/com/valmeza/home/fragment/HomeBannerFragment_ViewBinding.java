/*
 * Binds HomeBannerFragment's views. The constructor looks up each required view by id, stores it
 * in the fragment's fields, and routes clicks on the city, search and map views to onViewClicked
 * through debounced listeners. unbind clears those fields and listeners; it may run only once.
 */
package com.valmeza.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmeza.R;
import com.valmeza.home.widget.HomeImageViewCycle;

public class HomeBannerFragment_ViewBinding implements Unbinder {
  private HomeBannerFragment target;

  /**
   * Clickable views are kept here so unbind can detach their listeners; the search and map views
   * have no field on the fragment.
   */
  private View tvCityView;

  private View searchHouseView;

  private View mapView;

  public HomeBannerFragment_ViewBinding(final HomeBannerFragment target, View source) {
    this.target = target;

    View view;
    target.cv_search = Utils.findRequiredViewAsType(source, R.id.cv_search, "field 'cv_search'", CardView.class);
    // The description string names both the field and the click method; it is used in the error
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImageCycleView = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mImageCycleView'", HomeImageViewCycle.class);
    view = Utils.findRequiredView(source, R.id.ll_header_title_search_house, "method 'onViewClicked'");
    searchHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map, "method 'onViewClicked'");
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeBannerFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_search = null;
    target.tv_city = null;
    target.mImageCycleView = null;

    // Removing listeners stops clicks from reaching the fragment after unbinding.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    searchHouseView.setOnClickListener(null);
    searchHouseView = null;
    mapView.setOnClickListener(null);
    mapView = null;
  }
}
