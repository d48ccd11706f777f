/*
 * Resolves the broker row's avatar, name, description, message and phone views into
 * BrokerViewHolder's fields when its constructor calls ButterKnife.bind, and nulls them on unbind.
 * The adapter then attaches click listeners to the message and phone icons and fills the rest on
 * each bind.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class NewHouseAdapter$BrokerViewHolder_ViewBinding implements Unbinder {
  private NewHouseAdapter.BrokerViewHolder target;

  public NewHouseAdapter$BrokerViewHolder_ViewBinding(NewHouseAdapter.BrokerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all five ids.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescri = Utils.findRequiredViewAsType(source, R.id.tv_descri, "field 'tvDescri'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewHouseAdapter.BrokerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvDescri = null;
    target.ivMessage = null;
    target.ivPhone = null;
  }
}
