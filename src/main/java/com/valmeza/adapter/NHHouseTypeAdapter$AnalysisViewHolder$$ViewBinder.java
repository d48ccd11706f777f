/*
 * Connects a house-type row holder to its item view. bind looks up the image, title, total-area,
 * price and status views by id and casts each to its field's type: ImageView for the picture and
 * TextView for the rest. unbind nulls all five fields.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class NHHouseTypeAdapter$AnalysisViewHolder$$ViewBinder<T extends NHHouseTypeAdapter.AnalysisViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout without any of these ids stops binding with an error
    // that names the quoted field.
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_totalarea, "field 'tvTotalarea'");
    target.tvTotalarea = finder.castView(view, R.id.tv_totalarea, "field 'tvTotalarea'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
    target.tvTitle = null;
    target.tvTotalarea = null;
    target.tvPrice = null;
    target.tv_status = null;
  }
}
