/*
 * Binds the hot-topic row: a clickable root plus an image and two text views. The field names
 * differ from the article_* ids they are found under.
 */
package com.valmeza.renthouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class RentListAdapter$HotViewHolder$$ViewBinder<T extends RentListAdapter.HotViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // hot_layout is kept as a plain View because the field is declared as View; it is the view
    // that receives the row's click listener and TagItem.
    view = finder.findRequiredView(source, R.id.hot_layout, "field 'hot_layout'");
    target.hot_layout = view;
    view = finder.findRequiredView(source, R.id.article_img, "field 'ivHouse'");
    target.ivHouse = finder.castView(view, R.id.article_img, "field 'ivHouse'");
    view = finder.findRequiredView(source, R.id.article_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.article_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.article_desc, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.article_desc, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.hot_layout = null;
    target.ivHouse = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
