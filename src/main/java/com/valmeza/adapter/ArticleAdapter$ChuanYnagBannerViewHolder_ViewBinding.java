/*
 * Binds the ImageViewCycle icv_topView into a ChuanYnagBannerViewHolder, using the same id as the
 * big banner holder, and releases it on unbind, which throws if it was already called.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.ImageViewCycle;
import com.valmeza.R;

public class ArticleAdapter$ChuanYnagBannerViewHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.ChuanYnagBannerViewHolder target;

  public ArticleAdapter$ChuanYnagBannerViewHolder_ViewBinding(
      ArticleAdapter.ChuanYnagBannerViewHolder target, View source) {
    this.target = target;

    // A missing view, or one that is not an ImageViewCycle, makes this throw.
    target.icv_topView = Utils.findRequiredViewAsType(source, R.id.icv_topView, "field 'icv_topView'", ImageViewCycle.class);
  }

  @Override
  public void unbind() {
    ArticleAdapter.ChuanYnagBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icv_topView = null;
  }
}
