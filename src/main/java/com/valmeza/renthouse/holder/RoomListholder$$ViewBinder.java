/*
 * Attaches the five views of a room row (image, title, area line, price and feature container) to
 * RoomListholder fields in bind, and sets them all to null in unbind.
 */
package com.valmeza.renthouse.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class RoomListholder$$ViewBinder<T extends RoomListholder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name when the id is missing from source, so every
    // one of these five ids must exist in the row layout.
    view = finder.findRequiredView(source, R.id.hourse_item_img, "field 'mHourseItemImg'");
    target.mHourseItemImg = finder.castView(view, R.id.hourse_item_img, "field 'mHourseItemImg'");
    view = finder.findRequiredView(source, R.id.hourse_item_title, "field 'mHourseItemTitle'");
    target.mHourseItemTitle = finder.castView(view, R.id.hourse_item_title, "field 'mHourseItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.tv_hourse_item_price, "field 'mTvHourseItemPrice'");
    target.mTvHourseItemPrice = finder.castView(view, R.id.tv_hourse_item_price, "field 'mTvHourseItemPrice'");
    view = finder.findRequiredView(source, R.id.ll_features, "field 'll_features'");
    target.ll_features = finder.castView(view, R.id.ll_features, "field 'll_features'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, bindItem would dereference null views, so bind has to run again before the
    // holder is filled.
    target.mHourseItemImg = null;
    target.mHourseItemTitle = null;
    target.mTvArea = null;
    target.mTvHourseItemPrice = null;
    target.ll_features = null;
  }
}
