/*
 * Connects a price-source row holder to its item view. bind finds the medium-name,
 * price-description and link text views by id and casts them into the holder, and unbind nulls
 * those three fields.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class NHPriceParAdapter$ViewHolder$$ViewBinder<T extends NHPriceParAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of the three ids stops binding with an
    // error that names the quoted field.
    view = finder.findRequiredView(source, R.id.tv_medium_name, "field 'mTvMediumName'");
    target.mTvMediumName = finder.castView(view, R.id.tv_medium_name, "field 'mTvMediumName'");
    view = finder.findRequiredView(source, R.id.tv_price_des, "field 'mTvPriceDes'");
    target.mTvPriceDes = finder.castView(view, R.id.tv_price_des, "field 'mTvPriceDes'");
    view = finder.findRequiredView(source, R.id.tv_link, "field 'mTvLink'");
    target.mTvLink = finder.castView(view, R.id.tv_link, "field 'mTvLink'");
  }

  @Override public void unbind(T target) {
    target.mTvMediumName = null;
    target.mTvPriceDes = null;
    target.mTvLink = null;
  }
}
