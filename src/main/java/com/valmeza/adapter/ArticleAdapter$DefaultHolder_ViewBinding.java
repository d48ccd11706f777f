/*
 * Stores the TextView with id tv in DefaultHolder's articleTitle, so the field name differs from
 * the view id, and nulls it on unbind; a repeated unbind throws.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class ArticleAdapter$DefaultHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.DefaultHolder target;

  public ArticleAdapter$DefaultHolder_ViewBinding(ArticleAdapter.DefaultHolder target,
      View source) {
    this.target = target;

    // Throws naming field 'articleTitle' if no such TextView exists.
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.tv, "field 'articleTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleAdapter.DefaultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleTitle = null;
  }
}
