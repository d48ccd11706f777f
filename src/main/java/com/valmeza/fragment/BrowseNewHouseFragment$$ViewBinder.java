/*
 * Looks up five required views of BrowseNewHouseFragment, casts each into its field, and forwards
 * clicks on tv_see_to to the fragment's onClick through a debouncing listener. unbind nulls the
 * same five fields. The fields are unusable until bind has run.
 */
package com.valmeza.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class BrowseNewHouseFragment$$ViewBinder<T extends BrowseNewHouseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_browse_house, "field 'refresh_browse_house'");
    target.refresh_browse_house = finder.castView(view, R.id.refresh_browse_house, "field 'refresh_browse_house'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.tv_see_to, "field 'tv_see_to' and method 'onClick'");
    target.tv_see_to = finder.castView(view, R.id.tv_see_to, "field 'tv_see_to'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The ll_empty view goes into the field ll_Empty_layout, and the description uses the field
    // name, so a lookup failure reports that field.
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_Empty_layout'");
    target.ll_Empty_layout = finder.castView(view, R.id.ll_empty, "field 'll_Empty_layout'");
    view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageviewLoading'");
    target.imageviewLoading = finder.castView(view, R.id.imageview_loading, "field 'imageviewLoading'");
  }

  /**
   * Only the field references are dropped; the listener set on tv_see_to is not removed.
   */
  @Override public void unbind(T target) {
    target.refresh_browse_house = null;
    target.recycleview = null;
    target.tv_see_to = null;
    target.ll_Empty_layout = null;
    target.imageviewLoading = null;
  }
}
