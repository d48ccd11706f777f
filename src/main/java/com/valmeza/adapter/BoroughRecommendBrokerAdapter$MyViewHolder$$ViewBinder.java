/*
 * Copies six views of a broker row into the holder's fields and clears them again. bind looks up
 * each view by resource ID in source with findRequiredView, then casts it to the field's declared
 * type. When a view is absent or has the wrong type, ButterKnife names the quoted field in the
 * error it raises.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class BoroughRecommendBrokerAdapter$MyViewHolder$$ViewBinder<T extends BoroughRecommendBrokerAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon_confer, "field 'iv_icon_confer'");
    target.iv_icon_confer = finder.castView(view, R.id.iv_icon_confer, "field 'iv_icon_confer'");
    view = finder.findRequiredView(source, R.id.img_medium_logo, "field 'imgMediumLogo'");
    target.imgMediumLogo = finder.castView(view, R.id.img_medium_logo, "field 'imgMediumLogo'");
    view = finder.findRequiredView(source, R.id.tv_medium_name, "field 'tvMediumName'");
    target.tvMediumName = finder.castView(view, R.id.tv_medium_name, "field 'tvMediumName'");
    view = finder.findRequiredView(source, R.id.tv_descri, "field 'tvDescri'");
    target.tvDescri = finder.castView(view, R.id.tv_descri, "field 'tvDescri'");
    view = finder.findRequiredView(source, R.id.chat, "field 'chat'");
    target.chat = finder.castView(view, R.id.chat, "field 'chat'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
  }

  /**
   * Drops the holder's references to the bound views; any field read after this is null until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.iv_icon_confer = null;
    target.imgMediumLogo = null;
    target.tvMediumName = null;
    target.tvDescri = null;
    target.chat = null;
    target.phone = null;
  }
}
