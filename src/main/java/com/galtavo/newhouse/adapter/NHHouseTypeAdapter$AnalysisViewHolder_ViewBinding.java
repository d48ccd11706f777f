/*
 * Connects one house-type row holder to the views in its inflated layout. The constructor finds
 * five views by resource id and stores them in the holder's fields, and unbind clears them.
 * ButterKnife.bind in the holder's constructor reaches this class, so a row layout that lacks any
 * of these ids fails as soon as the holder is built.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class NHHouseTypeAdapter$AnalysisViewHolder_ViewBinding implements Unbinder {
  private NHHouseTypeAdapter.AnalysisViewHolder target;

  public NHHouseTypeAdapter$AnalysisViewHolder_ViewBinding(
      NHHouseTypeAdapter.AnalysisViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted field name goes into that error message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotalarea = Utils.findRequiredViewAsType(source, R.id.tv_totalarea, "field 'tvTotalarea'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  public void unbind() {
    NHHouseTypeAdapter.AnalysisViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than quietly repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
    target.tvTotalarea = null;
    target.tvPrice = null;
    target.tv_status = null;
  }
}
