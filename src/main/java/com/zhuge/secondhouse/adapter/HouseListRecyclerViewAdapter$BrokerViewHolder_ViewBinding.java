/*
 * Looks up a BrokerViewHolder's three ImageViews (head, message, phone) and two TextViews in its
 * item view, and unbind sets them all back to null. Any missing or wrongly typed view makes the
 * constructor throw with the field's name. Calling unbind a second time throws because target is
 * cleared first.
 */
package com.zhuge.secondhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class HouseListRecyclerViewAdapter$BrokerViewHolder_ViewBinding implements Unbinder {
  private HouseListRecyclerViewAdapter.BrokerViewHolder target;

  public HouseListRecyclerViewAdapter$BrokerViewHolder_ViewBinding(
      HouseListRecyclerViewAdapter.BrokerViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescri = Utils.findRequiredViewAsType(source, R.id.tv_descri, "field 'tvDescri'", TextView.class);
    // The adapter attaches its click listener to ivMessage, ivHead and ivPhone right after this
    // binding runs, so all three must be found here.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
  }

  @Override
  public void unbind() {
    HouseListRecyclerViewAdapter.BrokerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvDescri = null;
    target.ivMessage = null;
    target.ivPhone = null;
  }
}
