/*
 * Puts the ImageViewCycle with id icv_topView into a BigBannerViewHolder and nulls it again on
 * unbind, which may run only once per binding because target is cleared first.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.ImageViewCycle;
import com.valmeza.R;

public class ArticleAdapter$BigBannerViewHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.BigBannerViewHolder target;

  public ArticleAdapter$BigBannerViewHolder_ViewBinding(ArticleAdapter.BigBannerViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or is not an ImageViewCycle.
    target.icv_topView = Utils.findRequiredViewAsType(source, R.id.icv_topView, "field 'icv_topView'", ImageViewCycle.class);
  }

  @Override
  public void unbind() {
    ArticleAdapter.BigBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icv_topView = null;
  }
}
