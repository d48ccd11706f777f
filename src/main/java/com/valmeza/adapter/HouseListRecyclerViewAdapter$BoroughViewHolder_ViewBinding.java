/*
 * Attaches the four views of a borough summary row to a BoroughViewHolder and detaches them on
 * unbind. The holder constructor's ButterKnife.bind call lands here, and every lookup is required,
 * so a layout that lacks any of these ids fails when the row is created rather than on its first
 * bind.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;
import com.valmeza.adapter.HouseListRecyclerViewAdapter.BoroughViewHolder;

public class HouseListRecyclerViewAdapter$BoroughViewHolder_ViewBinding implements Unbinder {
  private BoroughViewHolder target;

  @UiThread
  public HouseListRecyclerViewAdapter$BoroughViewHolder_ViewBinding(BoroughViewHolder target,
      View source) {
    this.target = target;

    // borough_root is fetched without a type check because the adapter only sets a click listener
    // and a tag on it.
    target.borough_root = Utils.findRequiredView(source, R.id.borough_root, "field 'borough_root'");
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_houselist_borough_describe = Utils.findRequiredViewAsType(source, R.id.tv_houselist_borough_describe, "field 'tv_houselist_borough_describe'", TextView.class);
    target.ll_agency = Utils.findRequiredViewAsType(source, R.id.ll_agency, "field 'll_agency'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BoroughViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.borough_root = null;
    target.tv_name = null;
    target.tv_houselist_borough_describe = null;
    target.ll_agency = null;
  }
}
