/*
 * Connects one price row holder to its layout. The constructor finds the source-name,
 * price-description and link TextViews by id and stores them in the holder's fields, and unbind
 * sets all three to null.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class NHPriceParAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NHPriceParAdapter.ViewHolder target;

  public NHPriceParAdapter$ViewHolder_ViewBinding(NHPriceParAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvMediumName = Utils.findRequiredViewAsType(source, R.id.tv_medium_name, "field 'mTvMediumName'", TextView.class);
    target.mTvPriceDes = Utils.findRequiredViewAsType(source, R.id.tv_price_des, "field 'mTvPriceDes'", TextView.class);
    // The adapter attaches its click listener to this link view right after the lookup, so the
    // lookup must succeed first.
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
  }

  @Override
  public void unbind() {
    NHPriceParAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind throw IllegalStateException.
    this.target = null;

    target.mTvMediumName = null;
    target.mTvPriceDes = null;
    target.mTvLink = null;
  }
}
