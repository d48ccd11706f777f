/*
 * Fills the view and tvName fields of a HomePriceRoomAreaAdapter row holder in bind, and nulls
 * both in unbind. The view field is typed View, so it takes the found view without a cast, while
 * tvName goes through castView to TextView.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HomePriceRoomAreaAdapter$MyViewHolder$$ViewBinder<T extends HomePriceRoomAreaAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.view = null;
    target.tvName = null;
  }
}
