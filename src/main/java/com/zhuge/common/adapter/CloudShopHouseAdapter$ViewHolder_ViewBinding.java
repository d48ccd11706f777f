/*
 * Connects a CloudShopHouseAdapter.ViewHolder to the views of its inflated row. The constructor
 * looks up each child by id in the source view and stores it in the holder's matching field, and
 * unbind later clears those fields. The holder's constructor reaches this class through
 * ButterKnife.bind, so all lookups happen once per holder.
 */
package com.zhuge.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class CloudShopHouseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CloudShopHouseAdapter.ViewHolder target;

  public CloudShopHouseAdapter$ViewHolder_ViewBinding(CloudShopHouseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout, naming the quoted field in
    // the error; the AsType variant also casts the found view to the given class.
    target.item_root_layout = Utils.findRequiredView(source, R.id.item_root_layout, "field 'item_root_layout'");
    target.imgHouse = Utils.findRequiredViewAsType(source, R.id.img_house, "field 'imgHouse'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.rv_fearture = Utils.findRequiredViewAsType(source, R.id.rv_fearture, "field 'rv_fearture'", RecyclerView.class);
    target.hourseTrade = Utils.findRequiredViewAsType(source, R.id.hourse_item_trade, "field 'hourseTrade'", TextView.class);
    target.featureLinearLayout = Utils.findRequiredViewAsType(source, R.id.hourse_item_features_layout, "field 'featureLinearLayout'", LinearLayout.class);
    target.hourseMinPrice = Utils.findRequiredViewAsType(source, R.id.hourse_item_min_price, "field 'hourseMinPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    CloudShopHouseAdapter.ViewHolder target = this.target;
    // Clearing target first makes the binding single-use: a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_root_layout = null;
    target.imgHouse = null;
    target.textTitle = null;
    target.textDesc = null;
    target.textPrice = null;
    target.rv_fearture = null;
    target.hourseTrade = null;
    target.featureLinearLayout = null;
    target.hourseMinPrice = null;
  }
}
