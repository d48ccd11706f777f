/*
 * Fills the six view fields of a HomeFullNetSelectAdapter row holder from its inflated item
 * layout, and clears them again. bind runs one lookup-and-cast pair per field. unbind resets the
 * same six fields to null, so the holder keeps no views after it is released.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.widget.MyHorizonScrollView;

public class HomeFullNetSelectAdapter$MyViewHolder$$ViewBinder<T extends HomeFullNetSelectAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an exception naming the quoted field when the id is
   * absent from source, so every one of these ids must exist in the row layout. castView then
   * gives the view the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.horizontalscrollview, "field 'horizontalscrollview'");
    target.horizontalscrollview = finder.castView(view, R.id.horizontalscrollview, "field 'horizontalscrollview'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_agengcy, "field 'tvAgengcy'");
    target.tvAgengcy = finder.castView(view, R.id.tv_agengcy, "field 'tvAgengcy'");
    view = finder.findRequiredView(source, R.id.tv_price_desc, "field 'tv_price_desc'");
    target.tv_price_desc = finder.castView(view, R.id.tv_price_desc, "field 'tv_price_desc'");
    view = finder.findRequiredView(source, R.id.hourse_item_status_img, "field 'hourse_item_status_img'");
    target.hourse_item_status_img = finder.castView(view, R.id.hourse_item_status_img, "field 'hourse_item_status_img'");
  }

  @Override public void unbind(T target) {
    target.horizontalscrollview = null;
    target.tvTitle = null;
    target.tvArea = null;
    target.tvAgengcy = null;
    target.tv_price_desc = null;
    target.hourse_item_status_img = null;
  }
}
