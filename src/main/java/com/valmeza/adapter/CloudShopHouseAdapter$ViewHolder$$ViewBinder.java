/*
 * Wires each view field of the adapter's row holder to its view in the inflated row, and later
 * releases them. ButterKnife.bind in the holder's constructor reaches bind, which looks up every
 * id in the source view, casts the view to the field's type and assigns it. unbind sets the same
 * nine fields back to null. Both methods have to list the same fields.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CloudShopHouseAdapter$ViewHolder$$ViewBinder<T extends CloudShopHouseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup: if the row layout lacks this id, binding fails with the quoted
    // field name in the message instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.item_root_layout, "field 'item_root_layout'");
    target.item_root_layout = (View) view;
    view = finder.findRequiredView(source, R.id.img_house, "field 'imgHouse'");
    target.imgHouse = finder.castView(view, R.id.img_house, "field 'imgHouse'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_desc, "field 'textDesc'");
    target.textDesc = finder.castView(view, R.id.text_desc, "field 'textDesc'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.rv_fearture, "field 'rv_fearture'");
    target.rv_fearture = finder.castView(view, R.id.rv_fearture, "field 'rv_fearture'");
    view = finder.findRequiredView(source, R.id.hourse_item_trade, "field 'hourseTrade'");
    target.hourseTrade = finder.castView(view, R.id.hourse_item_trade, "field 'hourseTrade'");
    view = finder.findRequiredView(source, R.id.hourse_item_features_layout, "field 'featureLinearLayout'");
    target.featureLinearLayout = finder.castView(view, R.id.hourse_item_features_layout, "field 'featureLinearLayout'");
    view = finder.findRequiredView(source, R.id.hourse_item_min_price, "field 'hourseMinPrice'");
    target.hourseMinPrice = finder.castView(view, R.id.hourse_item_min_price, "field 'hourseMinPrice'");
  }

  /**
   * Clears every bound field so the holder no longer references the row's views once it is
   * released.
   */
  @Override public void unbind(T target) {
    target.item_root_layout = null;
    target.imgHouse = null;
    target.textTitle = null;
    target.textDesc = null;
    target.textPrice = null;
    target.rv_fearture = null;
    target.hourseTrade = null;
    target.featureLinearLayout = null;
    target.hourseMinPrice = null;
  }
}
