/*
 * Binds the tag row's title and its nested RecyclerView, found under id item_theme_recycler_view,
 * and clears both on unbind.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HouseListRecycleviewAdapter$TagViewHolder$$ViewBinder<T extends HouseListRecycleviewAdapter.TagViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // rv_tag must be a RecyclerView because the adapter gives it a grid layout manager and a
    // nested adapter.
    target.rv_tag = finder.castView((View) finder.findRequiredView(source, R.id.item_theme_recycler_view, "field 'rv_tag'"), R.id.item_theme_recycler_view, "field 'rv_tag'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.rv_tag = null;
  }
}
