/*
 * Binds the four views of a hot-topic row: the clickable container, its image, its title and its
 * description text.
 */
package com.valmeza.cms.newhouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsNewHouseAdapter$HotViewHolder$$ViewBinder<T extends CmsNewHouseAdapter.HotViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // hot_layout is declared as a plain View, so the found view is assigned directly with no type
    // check.
    view = finder.findRequiredView(source, R.id.hot_layout, "field 'hot_layout'");
    target.hot_layout = view;
    // Field names differ from the ids here: article_img fills ivHouse and article_desc fills
    // tvContent, which is the text the adapter writes the topic name into.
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
