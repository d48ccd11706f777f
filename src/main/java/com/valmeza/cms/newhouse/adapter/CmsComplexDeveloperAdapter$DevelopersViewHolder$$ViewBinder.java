/*
 * Binds the developer row holder's four text views (name, category type, the view behind
 * mTvPrivate, and address) from their ids in the row view. Each lookup is required, so a missing
 * or wrongly typed view throws during bind. unbind nulls the same four fields so the holder drops
 * its view references.
 */
package com.valmeza.cms.newhouse.adapter;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsComplexDeveloperAdapter$DevelopersViewHolder$$ViewBinder<T extends com.valmeza.cms.newhouse.adapter.CmsComplexDeveloperAdapter.DevelopersViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvCateType = finder.castView(finder.findRequiredView(source, R.id.tv_cateType, "field 'mTvCateType'"), R.id.tv_cateType, "field 'mTvCateType'");
    target.mTvPrivate = finder.castView(finder.findRequiredView(source, R.id.tv_private, "field 'mTvPrivate'"), R.id.tv_private, "field 'mTvPrivate'");
    target.mTvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'"), R.id.tv_address, "field 'mTvAddress'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvCateType = null;
    target.mTvPrivate = null;
    target.mTvAddress = null;
  }
}
