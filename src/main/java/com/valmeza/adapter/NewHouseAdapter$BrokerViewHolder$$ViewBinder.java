/*
 * Fills the five view fields of a BrokerViewHolder by looking each id up under the source view and
 * casting it to the field's declared type: the head image, the name and description texts, and the
 * message and phone icons. unbind nulls all five.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valmeza.R;

public class NewHouseAdapter$BrokerViewHolder$$ViewBinder<T extends NewHouseAdapter.BrokerViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_descri, "field 'tvDescri'");
    target.tvDescri = finder.castView(view, R.id.tv_descri, "field 'tvDescri'");
    // ivMessage and ivPhone are set here, inside the holder constructor, so they already exist
    // when the adapter attaches its click listener to them.
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage'");
    target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
  }

  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvDescri = null;
    target.ivMessage = null;
    target.ivPhone = null;
  }
}
