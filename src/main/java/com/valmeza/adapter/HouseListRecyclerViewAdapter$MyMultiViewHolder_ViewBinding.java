/*
 * Binds the eight views of the multi-image house row into a MyMultiViewHolder and clears them on
 * unbind. Construction happens inside the holder's ButterKnife.bind call, so all eight ids must
 * exist in the inflated layout with the stated types, or the row fails when it is created. The
 * adapter then sets a click listener on fullNetRoot and fills the rest in fillMultiData. unbind
 * clears target before the fields, so calling it twice throws.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.MyHorizonScrollView;
import com.valmeza.R;
import com.valmeza.adapter.HouseListRecyclerViewAdapter.MyMultiViewHolder;

public class HouseListRecyclerViewAdapter$MyMultiViewHolder_ViewBinding implements Unbinder {
  private MyMultiViewHolder target;

  @UiThread
  public HouseListRecyclerViewAdapter$MyMultiViewHolder_ViewBinding(MyMultiViewHolder target,
      View source) {
    this.target = target;

    target.tv_dis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tv_dis'", TextView.class);
    // This must be a MyHorizonScrollView because fillMultiData calls its setDataList with the
    // thumbnail array.
    target.horizontalscrollview = Utils.findRequiredViewAsType(source, R.id.horizontalscrollview, "field 'horizontalscrollview'", MyHorizonScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAgengcy = Utils.findRequiredViewAsType(source, R.id.tv_agengcy, "field 'tvAgengcy'", TextView.class);
    target.tv_price_desc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tv_price_desc'", TextView.class);
    target.fullNetRoot = Utils.findRequiredView(source, R.id.full_net_root, "field 'fullNetRoot'");
    // This image carries the abnormal-house badge, which is shown or hidden for each row.
    target.hourse_item_status_img = Utils.findRequiredViewAsType(source, R.id.hourse_item_status_img, "field 'hourse_item_status_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyMultiViewHolder target = this.target;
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
