/*
 * Fills the iv field of a ComplexAdapter.MyViewHolder with the item view's R.id.iv child through a
 * ButterKnife finder, and clears it again on unbind.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class ComplexAdapter$MyViewHolder$$ViewBinder<T extends ComplexAdapter.MyViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given field text if the id is absent, and castView converts
   * the found view to the field's ImageView type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
  }
}
