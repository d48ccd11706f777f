/*
 * Binds the pay type, house price and price views of PayModeHolder by id, and nulls them on
 * unbind.
 */
package com.valmeza.renthouse.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class PayModeHolder$$ViewBinder<T extends PayModeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws, quoting the field name, if its id is absent or the view has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_house_price, "field 'mTvHousePrice'");
    target.mTvHousePrice = finder.castView(view, R.id.tv_house_price, "field 'mTvHousePrice'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
  }

  @Override public void unbind(T target) {
    target.mTvType = null;
    target.mTvHousePrice = null;
    target.mTvPrice = null;
  }
}
