/*
 * Binds the two views of a CityOperationAdapter cell holder, the image with id iv into mIv and the
 * text with id tv into mTv, and clears both on unbind.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CityOperationAdapter$CityViewHolder$$ViewBinder<T extends CityOperationAdapter.CityViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
  }

  @Override public void unbind(T target) {
    target.mIv = null;
    target.mTv = null;
  }
}
