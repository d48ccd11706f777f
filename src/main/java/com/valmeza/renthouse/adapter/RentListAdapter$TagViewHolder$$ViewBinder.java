/*
 * Binds the tag card's title and its nested RecyclerView, which bindTagList fills with a
 * four-column grid.
 */
package com.valmeza.renthouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class RentListAdapter$TagViewHolder$$ViewBinder<T extends RentListAdapter.TagViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // rv_tag is found under item_theme_recycler_view; renaming either side requires changing this
    // pair together.
    view = finder.findRequiredView(source, R.id.item_theme_recycler_view, "field 'rv_tag'");
    target.rv_tag = finder.castView(view, R.id.item_theme_recycler_view, "field 'rv_tag'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.rv_tag = null;
  }
}
