/*
 * Wires the borough summary row. The clickable root, the name and description texts and the
 * container that later receives agency logos are looked up in the source view and assigned to the
 * holder. unbind drops all four references and the target, so the holder can no longer reach the
 * views.
 */
package com.zhuge.renthouse.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.renthouse.R;

public class HouseListRecyclerViewAdapter$BoroughViewHolder_ViewBinding implements Unbinder {
  private HouseListRecyclerViewAdapter.BoroughViewHolder target;

  public HouseListRecyclerViewAdapter$BoroughViewHolder_ViewBinding(HouseListRecyclerViewAdapter.BoroughViewHolder target,
      View source) {
    this.target = target;

    // The root is fetched as a plain View because the adapter only sets its click listener and
    // tag.
    target.borough_root = Utils.findRequiredView(source, R.id.borough_root, "field 'borough_root'");
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_houselist_borough_describe = Utils.findRequiredViewAsType(source, R.id.tv_houselist_borough_describe, "field 'tv_houselist_borough_describe'", TextView.class);
    target.ll_agency = Utils.findRequiredViewAsType(source, R.id.ll_agency, "field 'll_agency'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HouseListRecyclerViewAdapter.BoroughViewHolder target = this.target;
    // Throwing on a cleared target limits unbind to one call per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.borough_root = null;
    target.tv_name = null;
    target.tv_houselist_borough_describe = null;
    target.ll_agency = null;
  }
}
