/*
 * Fills the holder's article_img, article_title and article_time fields from the item view, each
 * cast to its field type. findRequiredView throws if any of the three ids is missing. unbind
 * clears all three fields to null.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class ActiveInfoAdapter$ActiveInfoHolder$$ViewBinder<T extends ActiveInfoAdapter.ActiveInfoHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.article_img, "field 'articleImg'");
    target.articleImg = finder.castView(view, R.id.article_img, "field 'articleImg'");
    view = finder.findRequiredView(source, R.id.article_title, "field 'articleTitle'");
    target.articleTitle = finder.castView(view, R.id.article_title, "field 'articleTitle'");
    view = finder.findRequiredView(source, R.id.article_time, "field 'articleTime'");
    target.articleTime = finder.castView(view, R.id.article_time, "field 'articleTime'");
  }

  @Override public void unbind(T target) {
    target.articleImg = null;
    target.articleTitle = null;
    target.articleTime = null;
  }
}
