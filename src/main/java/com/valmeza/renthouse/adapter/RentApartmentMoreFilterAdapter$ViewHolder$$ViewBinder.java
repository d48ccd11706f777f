/*
 * Binds the row's more_size_item_text view into a RentApartmentMoreFilterAdapter.ViewHolder's
 * textView field, with findRequiredView failing if the view is missing. unbind clears that
 * reference so the holder stops holding the view.
 */
package com.valmeza.renthouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class RentApartmentMoreFilterAdapter$ViewHolder$$ViewBinder<T extends RentApartmentMoreFilterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.more_size_item_text, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.more_size_item_text, "field 'textView'");
  }

  @Override
  public void unbind(T target) {
    target.textView = null;
  }
}
