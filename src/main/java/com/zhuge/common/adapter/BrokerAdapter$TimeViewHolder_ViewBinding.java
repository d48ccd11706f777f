/*
 * Connects TimeViewHolder to its row layout for ButterKnife. The constructor finds tv_item in the
 * given view and assigns it to the holder's field. unbind sets the field back to null and throws
 * if it runs twice.
 */
package com.zhuge.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class BrokerAdapter$TimeViewHolder_ViewBinding implements Unbinder {
  private BrokerAdapter.TimeViewHolder target;

  public BrokerAdapter$TimeViewHolder_ViewBinding(BrokerAdapter.TimeViewHolder target,
      View source) {
    this.target = target;

    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
  }

  @Override
  public void unbind() {
    BrokerAdapter.TimeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
  }
}
