/*
 * Binds the five views of a subscribed-tag row into a SearchSubAdapter.TagViewHolder and nulls
 * them on unbind. The holder's ButterKnife.bind call runs the constructor, and unbind may be
 * called only once.
 */
package com.zhuge.common.activity.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class SearchSubAdapter$TagViewHolder_ViewBinding implements Unbinder {
  private SearchSubAdapter.TagViewHolder target;

  public SearchSubAdapter$TagViewHolder_ViewBinding(SearchSubAdapter.TagViewHolder target,
      View source) {
    this.target = target;

    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // rv_tag is bound to the item_theme_recycler_view id and tvDel to item_theme_tv_del, so field
    // and id names differ.
    target.rv_tag = Utils.findRequiredViewAsType(source, R.id.item_theme_recycler_view, "field 'rv_tag'", RecyclerView.class);
    // tag_layout is a plain View because it only carries the click listener and the TagItem tag
    // that the adapter sets.
    target.tag_layout = Utils.findRequiredView(source, R.id.tag_layout, "field 'tag_layout'");
    target.mItemThemeTitle = Utils.findRequiredViewAsType(source, R.id.item_theme_title, "field 'mItemThemeTitle'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.item_theme_tv_del, "field 'tvDel'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchSubAdapter.TagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_count = null;
    target.rv_tag = null;
    target.tag_layout = null;
    target.mItemThemeTitle = null;
    target.tvDel = null;
  }
}
