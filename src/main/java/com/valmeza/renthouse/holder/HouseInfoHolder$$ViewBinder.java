/*
 * Links the room name, area, rent, state and container views of HouseInfoHolder to their ids in
 * the row layout, and clears them on unbind.
 */
package com.valmeza.renthouse.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HouseInfoHolder$$ViewBinder<T extends HouseInfoHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. bind throws with the quoted field name if the id is absent or the
    // view cannot be cast to the field's type, so the layout must keep every one of these ids.
    view = finder.findRequiredView(source, R.id.tv_bedroom_name, "field 'mTvBedroomName'");
    target.mTvBedroomName = finder.castView(view, R.id.tv_bedroom_name, "field 'mTvBedroomName'");
    view = finder.findRequiredView(source, R.id.tv_square_meter, "field 'mTvSquareMeter'");
    target.mTvSquareMeter = finder.castView(view, R.id.tv_square_meter, "field 'mTvSquareMeter'");
    view = finder.findRequiredView(source, R.id.tv_rental, "field 'mTvRental'");
    target.mTvRental = finder.castView(view, R.id.tv_rental, "field 'mTvRental'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.ll_info, "field 'll_info'");
    target.ll_info = finder.castView(view, R.id.ll_info, "field 'll_info'");
  }

  /**
   * Nulls all five fields.
   */
  @Override public void unbind(T target) {
    target.mTvBedroomName = null;
    target.mTvSquareMeter = null;
    target.mTvRental = null;
    target.mTvState = null;
    target.ll_info = null;
  }
}
