/*
 * Stores the item view's tv_accumulation_fund and iv children in the holder's two fields, throwing
 * if either id is absent. unbind sets both fields back to null.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class AccumulationFundAdapter$MyViewHolder$$ViewBinder<T extends AccumulationFundAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_accumulation_fund, "field 'mTvAccumulationFund'");
    target.mTvAccumulationFund = finder.castView(view, R.id.tv_accumulation_fund, "field 'mTvAccumulationFund'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  @Override public void unbind(T target) {
    target.mTvAccumulationFund = null;
    target.iv = null;
  }
}
