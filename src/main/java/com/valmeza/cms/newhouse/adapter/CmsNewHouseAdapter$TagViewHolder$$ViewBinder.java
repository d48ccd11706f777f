/*
 * Binds the title text and the inner RecyclerView of a tag row; on each bind the adapter gives
 * that RecyclerView a four-column grid and its own tag adapter.
 */
package com.valmeza.cms.newhouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsNewHouseAdapter$TagViewHolder$$ViewBinder<T extends CmsNewHouseAdapter.TagViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The id item_theme_recycler_view fills the field rv_tag.
    view = finder.findRequiredView(source, R.id.item_theme_recycler_view, "field 'rv_tag'");
    target.rv_tag = finder.castView(view, R.id.item_theme_recycler_view, "field 'rv_tag'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rv_tag = null;
  }
}
