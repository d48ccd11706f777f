/*
 * Fills BannerViewHolder's iv field from an item view and clears it on unbind, which works once; a
 * second call throws IllegalStateException.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class ArticleAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.BannerViewHolder target;

  public ArticleAdapter$BannerViewHolder_ViewBinding(ArticleAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming field 'iv' if the layout lacks that id or holds another view
    // type there.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ArticleAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
