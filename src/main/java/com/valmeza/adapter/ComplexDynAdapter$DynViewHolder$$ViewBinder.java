/*
 * Fills the five view fields of a ComplexDynAdapter.DynViewHolder from its item view and clears
 * them on unbind. Each field is found by id through the ButterKnife finder, and every field except
 * the plain View is cast to its declared type. ButterKnife.bind in the holder's constructor routes
 * here, so the fields are ready before onBindViewHolder uses them.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class ComplexDynAdapter$DynViewHolder$$ViewBinder<T extends ComplexDynAdapter.DynViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.view_vertical, "field 'viewVertical'");
    // No cast is needed because viewVertical is declared as a plain View.
    target.viewVertical = view;
    view = finder.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.llView = finder.castView(view, R.id.ll_view, "field 'llView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
  }

  @Override public void unbind(T target) {
    target.tvDate = null;
    target.viewVertical = null;
    target.llView = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
