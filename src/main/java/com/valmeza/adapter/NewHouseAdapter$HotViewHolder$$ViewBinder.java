/*
 * Wires HotViewHolder's clickable container and its image, title and description views from the
 * article layout ids; unbind clears all four references.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valmeza.R;

public class NewHouseAdapter$HotViewHolder$$ViewBinder<T extends NewHouseAdapter.HotViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The hot_layout field is declared as View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.hot_layout, "field 'hot_layout'");
    target.hot_layout = view;
    // The article_* ids map onto fields named ivHouse, tvTitle and tvContent, so renaming one side
    // means changing the other as well.
    view = finder.findRequiredView(source, R.id.article_img, "field 'ivHouse'");
    target.ivHouse = finder.castView(view, R.id.article_img, "field 'ivHouse'");
    view = finder.findRequiredView(source, R.id.article_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.article_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.article_desc, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.article_desc, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.hot_layout = null;
    target.ivHouse = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
