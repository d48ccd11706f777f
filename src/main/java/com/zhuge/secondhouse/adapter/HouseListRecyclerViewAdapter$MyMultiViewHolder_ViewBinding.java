/*
 * Binds the eight views of the multi-image house row into a MyMultiViewHolder and nulls them on
 * unbind. Lookups run in a fixed order, and the first missing or wrongly typed view throws with
 * its field name. A second unbind throws because target is already null.
 */
package com.zhuge.secondhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.MyHorizonScrollView;
import com.zhuge.secondhouse.R;

public class HouseListRecyclerViewAdapter$MyMultiViewHolder_ViewBinding implements Unbinder {
  private HouseListRecyclerViewAdapter.MyMultiViewHolder target;

  public HouseListRecyclerViewAdapter$MyMultiViewHolder_ViewBinding(
      HouseListRecyclerViewAdapter.MyMultiViewHolder target, View source) {
    this.target = target;

    target.tv_dis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tv_dis'", TextView.class);
    // horizontalscrollview must be a MyHorizonScrollView; it is the image strip that fillMultiData
    // fills with thumbnails.
    target.horizontalscrollview = Utils.findRequiredViewAsType(source, R.id.horizontalscrollview, "field 'horizontalscrollview'", MyHorizonScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAgengcy = Utils.findRequiredViewAsType(source, R.id.tv_agengcy, "field 'tvAgengcy'", TextView.class);
    target.tv_price_desc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tv_price_desc'", TextView.class);
    // fullNetRoot is kept untyped because it only carries the row's click listener and its TagItem
    // tag.
    target.fullNetRoot = Utils.findRequiredView(source, R.id.full_net_root, "field 'fullNetRoot'");
    // The id hourse_item_status_img is also used by the single-image row's holder, which stores it
    // as hourseStatusImg.
    target.hourse_item_status_img = Utils.findRequiredViewAsType(source, R.id.hourse_item_status_img, "field 'hourse_item_status_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    HouseListRecyclerViewAdapter.MyMultiViewHolder target = this.target;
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
  }
}
