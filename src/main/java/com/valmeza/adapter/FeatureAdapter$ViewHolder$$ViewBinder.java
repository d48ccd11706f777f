/*
 * On bind, looks up the TextView with id tv_feature in an inflated feature row and assigns it to
 * FeatureAdapter.ViewHolder.tvFeature, failing if the id is missing; unbind sets that field back
 * to null.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class FeatureAdapter$ViewHolder$$ViewBinder<T extends FeatureAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_feature, "field \'tvFeature\'");
    target.tvFeature = (TextView) finder.castView(view, R.id.tv_feature, "field \'tvFeature\'");
  }

  @Override
  public void unbind(T target) {
    target.tvFeature = null;
  }
}
