/*
 * Connects a HotViewHolder to the four views of its item, one image and three text views, matched
 * by id. Unbind drops the holder reference first and then nulls each field, so a second unbind
 * fails with IllegalStateException rather than running twice.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class ArticleAdapter$HotViewHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.HotViewHolder target;

  public ArticleAdapter$HotViewHolder_ViewBinding(ArticleAdapter.HotViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order, and the first missing or mistyped view throws and leaves the
    // later fields unset.
    target.articleImg = Utils.findRequiredViewAsType(source, R.id.article_img, "field 'articleImg'", ImageView.class);
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'articleTitle'", TextView.class);
    target.articleDesc = Utils.findRequiredViewAsType(source, R.id.article_desc, "field 'articleDesc'", TextView.class);
    target.articleDetail = Utils.findRequiredViewAsType(source, R.id.article_detail, "field 'articleDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleAdapter.HotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleImg = null;
    target.articleTitle = null;
    target.articleDesc = null;
    target.articleDetail = null;
  }
}
