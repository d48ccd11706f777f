/*
 * Copies six views of a property row into the holder's fields: the image, name, address, content
 * and price views plus the layout that contains them. Each is found by resource ID with
 * findRequiredView and cast to its field's type. The quoted field name is used in the error raised
 * when a view is missing or mistyped.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class BrandAreaListViewAdapter$ViewHolder$$ViewBinder<T extends BrandAreaListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.properties_img, "field 'mPropertiesImg'");
    target.mPropertiesImg = finder.castView(view, R.id.properties_img, "field 'mPropertiesImg'");
    view = finder.findRequiredView(source, R.id.properties_name, "field 'mPropertiesName'");
    target.mPropertiesName = finder.castView(view, R.id.properties_name, "field 'mPropertiesName'");
    view = finder.findRequiredView(source, R.id.properties_address, "field 'mPropertiesAddress'");
    target.mPropertiesAddress = finder.castView(view, R.id.properties_address, "field 'mPropertiesAddress'");
    view = finder.findRequiredView(source, R.id.properties_content, "field 'mPropertiesContent'");
    target.mPropertiesContent = finder.castView(view, R.id.properties_content, "field 'mPropertiesContent'");
    view = finder.findRequiredView(source, R.id.properties_price, "field 'mPropertiesPrice'");
    target.mPropertiesPrice = finder.castView(view, R.id.properties_price, "field 'mPropertiesPrice'");
    view = finder.findRequiredView(source, R.id.properties_ll, "field 'mPropertiesLl'");
    target.mPropertiesLl = finder.castView(view, R.id.properties_ll, "field 'mPropertiesLl'");
  }

  /**
   * Clears every bound field so the holder no longer holds the row's views; the holder must be
   * bound again before its fields are used.
   */
  @Override public void unbind(T target) {
    target.mPropertiesImg = null;
    target.mPropertiesName = null;
    target.mPropertiesAddress = null;
    target.mPropertiesContent = null;
    target.mPropertiesPrice = null;
    target.mPropertiesLl = null;
  }
}
