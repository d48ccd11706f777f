/*
 * Fills a BrokerViewHolder's avatar, name, description and two action icons from its row layout,
 * and clears them on unbind. The adapter then attaches click listeners to the avatar, message and
 * phone icons, so each of these must be bound before onCreateViewHolder returns. Any absent id
 * makes construction fail.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;
import com.valmeza.adapter.HouseListRecyclerViewAdapter.BrokerViewHolder;

public class HouseListRecyclerViewAdapter$BrokerViewHolder_ViewBinding implements Unbinder {
  private BrokerViewHolder target;

  @UiThread
  public HouseListRecyclerViewAdapter$BrokerViewHolder_ViewBinding(BrokerViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // tv_name is also the id used in the borough row; each lookup searches only the view tree of
    // its own row.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescri = Utils.findRequiredViewAsType(source, R.id.tv_descri, "field 'tvDescri'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
  }

  @Override
  public void unbind() {
    BrokerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvDescri = null;
    target.ivMessage = null;
    target.ivPhone = null;
  }
}
