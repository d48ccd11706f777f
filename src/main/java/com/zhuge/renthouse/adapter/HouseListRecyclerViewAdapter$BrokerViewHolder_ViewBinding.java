/*
 * Binds the broker card row: the avatar, name, description and the message and phone icons are
 * looked up by id in the source view and stored on the holder. The adapter attaches its click
 * handler to the avatar and both icons right after construction, so all five lookups must succeed
 * first. unbind nulls all five fields and refuses a second call.
 */
package com.zhuge.renthouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.renthouse.R;

public class HouseListRecyclerViewAdapter$BrokerViewHolder_ViewBinding implements Unbinder {
  private HouseListRecyclerViewAdapter.BrokerViewHolder target;

  public HouseListRecyclerViewAdapter$BrokerViewHolder_ViewBinding(HouseListRecyclerViewAdapter.BrokerViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescri = Utils.findRequiredViewAsType(source, R.id.tv_descri, "field 'tvDescri'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
  }

  @Override
  public void unbind() {
    HouseListRecyclerViewAdapter.BrokerViewHolder target = this.target;
    // Once target is null the binding is spent, and any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvDescri = null;
    target.ivMessage = null;
    target.ivPhone = null;
  }
}
