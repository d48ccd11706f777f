/*
 * Connects a BoroughViewHolder to the views of the estate header row. The constructor finds the
 * name text, the description text and the agency-logo container by id under source and stores each
 * in the holder's fields. unbind clears those fields again and can run only once.
 */
package com.zhuge.secondhouse.borough.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class HouseSourceListAdapter$BoroughViewHolder_ViewBinding implements Unbinder {
  private HouseSourceListAdapter.BoroughViewHolder target;

  @UiThread
  public HouseSourceListAdapter$BoroughViewHolder_ViewBinding(
      HouseSourceListAdapter.BoroughViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the constructor fail
    // with an exception, rather than leaving a null field behind.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_houselist_borough_describe = Utils.findRequiredViewAsType(source, R.id.tv_houselist_borough_describe, "field 'tv_houselist_borough_describe'", TextView.class);
    target.ll_agency = Utils.findRequiredViewAsType(source, R.id.ll_agency, "field 'll_agency'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HouseSourceListAdapter.BoroughViewHolder target = this.target;
    // The first unbind nulls target, so a second call takes this branch and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_houselist_borough_describe = null;
    target.ll_agency = null;
  }
}
