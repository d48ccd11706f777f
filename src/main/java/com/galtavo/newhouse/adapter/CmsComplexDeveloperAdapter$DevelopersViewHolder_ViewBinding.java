/*
 * Looks up the four TextViews of a developer row and assigns them to the DevelopersViewHolder
 * fields. Each lookup requires the view to exist and to have the given type. unbind nulls those
 * fields and the target reference, so a second call throws IllegalStateException.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class CmsComplexDeveloperAdapter$DevelopersViewHolder_ViewBinding implements Unbinder {
  private CmsComplexDeveloperAdapter.DevelopersViewHolder target;

  public CmsComplexDeveloperAdapter$DevelopersViewHolder_ViewBinding(
      CmsComplexDeveloperAdapter.DevelopersViewHolder target, View source) {
    this.target = target;

    // The quoted field description appears in the exception Butterknife raises if the id is
    // missing or the view is not a TextView.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCateType = Utils.findRequiredViewAsType(source, R.id.tv_cateType, "field 'mTvCateType'", TextView.class);
    target.mTvPrivate = Utils.findRequiredViewAsType(source, R.id.tv_private, "field 'mTvPrivate'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    CmsComplexDeveloperAdapter.DevelopersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the null check above detect a repeated unbind.
    this.target = null;

    target.mTvName = null;
    target.mTvCateType = null;
    target.mTvPrivate = null;
    target.mTvAddress = null;
  }
}
