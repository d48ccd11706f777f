/*
 * Copies the views of one basic-info row layout into the row holder's five fields and clears them
 * again. bind looks up each id in the source and casts it to the field's type. unbind sets every
 * field back to null.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class NHBasicInfoAdapter$MyViewHolder$$ViewBinder<T extends NHBasicInfoAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so the row layout must contain all five ids. The description string
   * names the field that could not be filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_key, "field 'mTvKey'");
    target.mTvKey = finder.castView(view, R.id.tv_key, "field 'mTvKey'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'layout_root'");
    target.layout_root = view;
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    view = finder.findRequiredView(source, R.id.iv_mark, "field 'mIvMark'");
    target.mIvMark = finder.castView(view, R.id.iv_mark, "field 'mIvMark'");
    view = finder.findRequiredView(source, R.id.iv_next, "field 'mIvnext'");
    target.mIvnext = finder.castView(view, R.id.iv_next, "field 'mIvnext'");
  }

  @Override public void unbind(T target) {
    target.mTvKey = null;
    target.layout_root = null;
    target.mTvValue = null;
    target.mIvMark = null;
    target.mIvnext = null;
  }
}
