/*
 * Copies four views of a brand area row into the holder's fields by resource ID: the background
 * image, logo image, count text and logo container. Each view is cast to its field type, and a
 * missing or mistyped view makes findRequiredView or castView fail with the quoted field name.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class BrandAreaListRecycleViewAdapter$MyViewHolder$$ViewBinder<T extends BrandAreaListRecycleViewAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brand_area_list_rv_item_ba, "field 'mBrandAreaListRvItemBa'");
    target.mBrandAreaListRvItemBa = finder.castView(view, R.id.brand_area_list_rv_item_ba, "field 'mBrandAreaListRvItemBa'");
    view = finder.findRequiredView(source, R.id.brand_area_list_rv_item_logo, "field 'mBrandAreaListRvItemLogo'");
    target.mBrandAreaListRvItemLogo = finder.castView(view, R.id.brand_area_list_rv_item_logo, "field 'mBrandAreaListRvItemLogo'");
    view = finder.findRequiredView(source, R.id.brand_area_list_rv_item_count, "field 'mBrandAreaListRvItemCount'");
    target.mBrandAreaListRvItemCount = finder.castView(view, R.id.brand_area_list_rv_item_count, "field 'mBrandAreaListRvItemCount'");
    view = finder.findRequiredView(source, R.id.brand_area_list_rv_item_logo_ba, "field 'mBrandAreaListRvItemLogoBa'");
    target.mBrandAreaListRvItemLogoBa = finder.castView(view, R.id.brand_area_list_rv_item_logo_ba, "field 'mBrandAreaListRvItemLogoBa'");
  }

  /**
   * Clears all four fields so the holder stops referencing the row's views; they stay null until
   * the next bind.
   */
  @Override public void unbind(T target) {
    target.mBrandAreaListRvItemBa = null;
    target.mBrandAreaListRvItemLogo = null;
    target.mBrandAreaListRvItemCount = null;
    target.mBrandAreaListRvItemLogoBa = null;
  }
}
