/*
 * Binds the tv_recommend view of a recommendation header row to GroupViewHolder.tvRecommend,
 * failing if the layout lacks it; unbind sets that field back to null.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class BrokerAdapter$GroupViewHolder$$ViewBinder<T extends BrokerAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'");
    target.tvRecommend = finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
  }

  @Override public void unbind(T target) {
    target.tvRecommend = null;
  }
}
