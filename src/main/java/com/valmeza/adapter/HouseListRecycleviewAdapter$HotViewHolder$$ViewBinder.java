/*
 * Binds the hot-topic row's container, image, title and description views and clears them on
 * unbind. Field names differ from ids here: ivHouse reads article_img, tvTitle reads article_title
 * and tvContent reads article_desc.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HouseListRecycleviewAdapter$HotViewHolder$$ViewBinder<T extends HouseListRecycleviewAdapter.HotViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // hot_layout stays a plain View; the adapter makes it the row's click target.
    target.hot_layout = finder.findRequiredView(source, R.id.hot_layout, "field 'hot_layout'");
    target.ivHouse = finder.castView((View) finder.findRequiredView(source, R.id.article_img, "field 'ivHouse'"), R.id.article_img, "field 'ivHouse'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.article_title, "field 'tvTitle'"), R.id.article_title, "field 'tvTitle'");
    target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.article_desc, "field 'tvContent'"), R.id.article_desc, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.hot_layout = null;
    target.ivHouse = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
