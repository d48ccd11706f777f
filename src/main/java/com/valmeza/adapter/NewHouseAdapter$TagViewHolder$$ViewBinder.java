/*
 * Binds TagViewHolder's title text and its nested RecyclerView, which is found under the id
 * item_theme_recycler_view and stored as rv_tag, then clears both in unbind.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valmeza.R;

public class NewHouseAdapter$TagViewHolder$$ViewBinder<T extends NewHouseAdapter.TagViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The id and the field name differ, so both must change together.
    view = finder.findRequiredView(source, R.id.item_theme_recycler_view, "field 'rv_tag'");
    target.rv_tag = finder.castView(view, R.id.item_theme_recycler_view, "field 'rv_tag'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rv_tag = null;
  }
}
