/*
 * Connects a location row holder to its item view. bind finds the order-number, name and distance
 * text views by id and casts them into the holder's fields, and unbind sets those three fields
 * back to null.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class NHLocationAdapter$LocViewHolder$$ViewBinder<T extends NHLocationAdapter.LocViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups are required, so each id must exist in the row layout or binding fails with a
    // message naming the field.
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_dis, "field 'tvDis'");
    target.tvDis = finder.castView(view, R.id.tv_dis, "field 'tvDis'");
  }

  @Override public void unbind(T target) {
    target.tvOrderNum = null;
    target.tvName = null;
    target.tvDis = null;
  }
}
