/*
 * Binds CitySortAdapter.LetterNoViewHolder's single cityNameText field to a row's city_name view
 * and nulls it on unbind, which throws IllegalStateException if already cleared.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class CitySortAdapter$LetterNoViewHolder_ViewBinding implements Unbinder {
  private CitySortAdapter.LetterNoViewHolder target;

  public CitySortAdapter$LetterNoViewHolder_ViewBinding(CitySortAdapter.LetterNoViewHolder target,
      View source) {
    this.target = target;

    target.cityNameText = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'cityNameText'", TextView.class);
  }

  @Override
  public void unbind() {
    CitySortAdapter.LetterNoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityNameText = null;
  }
}
