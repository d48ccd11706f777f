/*
 * Assigns a NormalViewHolder's image, title and time fields from its item view, using the same ids
 * as BigMapViewHolder, and clears them on unbind. Because target is set to null before the fields,
 * unbind can succeed only once.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class ArticleAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.NormalViewHolder target;

  public ArticleAdapter$NormalViewHolder_ViewBinding(ArticleAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // Each call throws if its id is missing or holds another view type.
    target.articleImg = Utils.findRequiredViewAsType(source, R.id.article_img, "field 'articleImg'", ImageView.class);
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'articleTitle'", TextView.class);
    target.articleTime = Utils.findRequiredViewAsType(source, R.id.article_time, "field 'articleTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleImg = null;
    target.articleTitle = null;
    target.articleTime = null;
  }
}
