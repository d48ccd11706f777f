/*
 * Binds the surroundings row holder's title and description text views from the row's tv_title and
 * tv_des ids, and unbind clears both. A missing id or a view of the wrong type throws during bind.
 */
package com.valmeza.cms.newhouse.adapter;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsComplexArroundAdapter$ContentViewHolder$$ViewBinder<T extends com.valmeza.cms.newhouse.adapter.CmsComplexArroundAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvDes = finder.castView(finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'"), R.id.tv_des, "field 'mTvDes'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvDes = null;
  }
}
