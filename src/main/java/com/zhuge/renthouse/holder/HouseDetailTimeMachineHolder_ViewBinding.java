/*
 * Looks up every view field of HouseDetailTimeMachineHolder in the row view and clears the fields
 * on unbind. Fields declared as plain View, the vertical line and the node, use
 * Utils.findRequiredView without a cast; the rest use findRequiredViewAsType to check the widget
 * type. Every id must exist in the row layout or construction throws.
 */
package com.zhuge.renthouse.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.renthouse.R;

public class HouseDetailTimeMachineHolder_ViewBinding implements Unbinder {
  private HouseDetailTimeMachineHolder target;

  public HouseDetailTimeMachineHolder_ViewBinding(HouseDetailTimeMachineHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // No type check is needed here because the field's type is View.
    target.viewVertical = Utils.findRequiredView(source, R.id.view_vertical, "field 'viewVertical'");
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tv_see_all_text = Utils.findRequiredViewAsType(source, R.id.tv_see_all_text, "field 'tv_see_all_text'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.ll_see_all_content = Utils.findRequiredViewAsType(source, R.id.ll_see_all_content, "field 'll_see_all_content'", LinearLayout.class);
    target.viewNode = Utils.findRequiredView(source, R.id.view_node, "field 'viewNode'");
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
  }

  @Override
  public void unbind() {
    HouseDetailTimeMachineHolder target = this.target;
    // A second unbind call throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first makes any later unbind fail at the check above.
    this.target = null;

    target.tvDate = null;
    target.viewVertical = null;
    target.ll_view = null;
    target.tvDesc = null;
    target.tv_see_all_text = null;
    target.iv_arrow = null;
    target.ll_see_all_content = null;
    target.viewNode = null;
    target.ivNew = null;
  }
}
