/*
 * Binds the broker card's avatar, name, description, message and phone views by id, and nulls all
 * five on unbind.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HouseListRecycleviewAdapter$BrokerViewHolder$$ViewBinder<T extends HouseListRecycleviewAdapter.BrokerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The adapter attaches click listeners to ivHead, ivMessage and ivPhone right after the holder
    // is built, so all three must exist in the layout or the constructor throws first.
    target.ivHead = finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
    // tv_name is cast to the type that tvName declares.
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvDescri = finder.castView((View) finder.findRequiredView(source, R.id.tv_descri, "field 'tvDescri'"), R.id.tv_descri, "field 'tvDescri'");
    target.ivMessage = finder.castView((View) finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage'"), R.id.iv_message, "field 'ivMessage'");
    target.ivPhone = finder.castView((View) finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'"), R.id.iv_phone, "field 'ivPhone'");
  }

  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvDescri = null;
    target.ivMessage = null;
    target.ivPhone = null;
  }
}
