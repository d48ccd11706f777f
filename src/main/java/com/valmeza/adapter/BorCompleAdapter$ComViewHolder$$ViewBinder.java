/*
 * Wires the four text views of an item_comple row (summary, description, total price and unit
 * price) into a BorCompleAdapter.ComViewHolder, and clears them on unbind. For each id, bind finds
 * the view in the row, casts it to TextView through the finder and stores it. A missing id throws
 * with the quoted field name, so the row layout must contain all four ids.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class BorCompleAdapter$ComViewHolder$$ViewBinder<T extends BorCompleAdapter.ComViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_com, "field 'tvCom'");
    target.tvCom = finder.castView(view, R.id.tv_com, "field 'tvCom'");
    view = finder.findRequiredView(source, R.id.tv_com_dec, "field 'tvComDec'");
    target.tvComDec = finder.castView(view, R.id.tv_com_dec, "field 'tvComDec'");
    view = finder.findRequiredView(source, R.id.tv_com_price, "field 'tvComPrice'");
    target.tvComPrice = finder.castView(view, R.id.tv_com_price, "field 'tvComPrice'");
    view = finder.findRequiredView(source, R.id.tv_com_unit, "field 'tvComUnit'");
    target.tvComUnit = finder.castView(view, R.id.tv_com_unit, "field 'tvComUnit'");
  }

  @Override public void unbind(T target) {
    target.tvCom = null;
    target.tvComDec = null;
    target.tvComPrice = null;
    target.tvComUnit = null;
  }
}
