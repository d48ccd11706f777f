/*
 * Resolves the twelve views of the side-by-side house row into SingleViewHolder's fields when its
 * constructor calls ButterKnife.bind, and nulls all twelve in unbind. The adapter's
 * fillSingleData, fillIcon and formatFratures then write to these fields on each bind.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class NewHouseAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  private NewHouseAdapter.SingleViewHolder target;

  public NewHouseAdapter$SingleViewHolder_ViewBinding(
      NewHouseAdapter.SingleViewHolder target, View source) {
    this.target = target;

    target.tv_feature = Utils.findRequiredViewAsType(source, R.id.tv_feature, "field 'tv_feature'", TextView.class);
    target.tv_dis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tv_dis'", TextView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    // Three field names differ from their ids: hourseTitle, hoursePrice and hourseImg bind the
    // hourse_item_ ids.
    target.hourseTitle = Utils.findRequiredViewAsType(source, R.id.hourse_item_title, "field 'hourseTitle'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.hoursePrice = Utils.findRequiredViewAsType(source, R.id.hourse_item_price, "field 'hoursePrice'", TextView.class);
    target.hourseImg = Utils.findRequiredViewAsType(source, R.id.hourse_item_img, "field 'hourseImg'", ImageView.class);
    target.iv_icon_certified = Utils.findRequiredViewAsType(source, R.id.iv_icon_certified, "field 'iv_icon_certified'", ImageView.class);
    target.iv_active = Utils.findRequiredViewAsType(source, R.id.iv_active, "field 'iv_active'", ImageView.class);
    target.tv_active_tag = Utils.findRequiredViewAsType(source, R.id.tv_active_tag, "field 'tv_active_tag'", TextView.class);
    // layout_active is looked up as a plain View, with no type cast.
    target.layout_active = Utils.findRequiredView(source, R.id.layout_active, "field 'layout_active'");
    // agengcy_layout must be a TextView despite its name; the adapter sets its text and
    // visibility.
    target.agengcy_layout = Utils.findRequiredViewAsType(source, R.id.agengcy_layout, "field 'agengcy_layout'", TextView.class);
  }

  @Override
  public void unbind() {
    // After target is reset, a repeated unbind throws instead of nulling fields on an already
    // released holder.
    NewHouseAdapter.SingleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_feature = null;
    target.tv_dis = null;
    target.iv_video = null;
    target.hourseTitle = null;
    target.tvArea = null;
    target.hoursePrice = null;
    target.hourseImg = null;
    target.iv_icon_certified = null;
    target.iv_active = null;
    target.tv_active_tag = null;
    target.layout_active = null;
    target.agengcy_layout = null;
  }
}
