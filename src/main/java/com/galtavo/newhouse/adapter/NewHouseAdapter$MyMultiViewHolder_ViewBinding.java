/*
 * Resolves the eleven views of the multi-layout house row into MyMultiViewHolder's fields when
 * ButterKnife.bind runs in its constructor, and nulls each of them in unbind. After this, the
 * adapter's fillMultiData writes the title, area, sales platform, sale state, price and activity
 * views and hands the pictures to the horizontal scroll view.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.MyHorizonScrollView;
import com.galtavo.newhouse.R;

public class NewHouseAdapter$MyMultiViewHolder_ViewBinding implements Unbinder {
  private NewHouseAdapter.MyMultiViewHolder target;

  public NewHouseAdapter$MyMultiViewHolder_ViewBinding(
      NewHouseAdapter.MyMultiViewHolder target, View source) {
    this.target = target;

    target.tv_dis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tv_dis'", TextView.class);
    // The lookup casts to MyHorizonScrollView, so the layout must declare that class or a subclass
    // under this id.
    target.horizontalscrollview = Utils.findRequiredViewAsType(source, R.id.horizontalscrollview, "field 'horizontalscrollview'", MyHorizonScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAgengcy = Utils.findRequiredViewAsType(source, R.id.tv_agengcy, "field 'tvAgengcy'", TextView.class);
    target.tv_price_desc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tv_price_desc'", TextView.class);
    // fullNetRoot and layout_active are bound as plain View, so any view class is accepted under
    // their ids.
    target.fullNetRoot = Utils.findRequiredView(source, R.id.full_net_root, "field 'fullNetRoot'");
    target.hourse_item_status_img = Utils.findRequiredViewAsType(source, R.id.hourse_item_status_img, "field 'hourse_item_status_img'", ImageView.class);
    target.iv_active = Utils.findRequiredViewAsType(source, R.id.iv_active, "field 'iv_active'", ImageView.class);
    target.tv_active_tag = Utils.findRequiredViewAsType(source, R.id.tv_active_tag, "field 'tv_active_tag'", TextView.class);
    target.layout_active = Utils.findRequiredView(source, R.id.layout_active, "field 'layout_active'");
  }

  @Override
  public void unbind() {
    // The local copy lets the null check and the clearing below work on one reference after target
    // is reset.
    NewHouseAdapter.MyMultiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dis = null;
    target.horizontalscrollview = null;
    target.tvTitle = null;
    target.tvArea = null;
    target.tvAgengcy = null;
    target.tv_price_desc = null;
    target.fullNetRoot = null;
    target.hourse_item_status_img = null;
    target.iv_active = null;
    target.tv_active_tag = null;
    target.layout_active = null;
  }
}
