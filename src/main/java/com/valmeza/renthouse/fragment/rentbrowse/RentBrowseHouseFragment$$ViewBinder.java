package com.valmeza.renthouse.fragment.rentbrowse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

/**
 * Connects RentBrowseHouseFragment's view fields to views in the inflated layout by id and sends
 * clicks on tv_see_to to the fragment's onClick. unbind clears the same five fields.
 */
public class RentBrowseHouseFragment$$ViewBinder<T extends RentBrowseHouseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is not in the layout, so
    // each id bound here must exist in it.
    view = finder.findRequiredView(source, R.id.refresh_browse_house, "field 'refresh_browse_house'");
    target.refresh_browse_house = finder.castView(view, R.id.refresh_browse_house, "field 'refresh_browse_house'");

    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");

    view = finder.findRequiredView(source, R.id.tv_see_to, "field 'tv_see_to' and method 'onClick'");
    target.tv_see_to = finder.castView(view, R.id.tv_see_to, "field 'tv_see_to'");
    // DebouncingOnClickListener ignores a click that comes too soon after another one, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_Empty_layout'");
    target.ll_Empty_layout = finder.castView(view, R.id.ll_empty, "field 'll_Empty_layout'");

    view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageviewLoading'");
    target.imageviewLoading = finder.castView(view, R.id.imageview_loading, "field 'imageviewLoading'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the fragment from holding on to views after its view hierarchy is
    // gone.
    target.refresh_browse_house = null;
    target.recycleview = null;
    target.tv_see_to = null;
    target.ll_Empty_layout = null;
    target.imageviewLoading = null;
  }
}
