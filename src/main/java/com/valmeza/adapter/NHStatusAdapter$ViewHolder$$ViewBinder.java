/*
 * Connects a NHStatusAdapter.ViewHolder to its row layout: bind finds the required view with id tv
 * and casts it into the holder's tv field, and unbind clears that field again.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class NHStatusAdapter$ViewHolder$$ViewBinder<T extends NHStatusAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
  }

  @Override public void unbind(T target) {
    target.tv = null;
  }
}
