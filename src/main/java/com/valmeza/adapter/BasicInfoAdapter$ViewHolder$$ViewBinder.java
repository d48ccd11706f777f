/*
 * Wires the key and value text views of a BasicInfoAdapter row into tvKey and tvValue on its
 * ViewHolder. It throws with the field name if either id is missing, and nulls both fields on
 * unbind.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class BasicInfoAdapter$ViewHolder$$ViewBinder<T extends BasicInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_key, "field 'tvKey'");
    target.tvKey = finder.castView(view, R.id.tv_key, "field 'tvKey'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
  }

  @Override public void unbind(T target) {
    target.tvKey = null;
    target.tvValue = null;
  }
}
