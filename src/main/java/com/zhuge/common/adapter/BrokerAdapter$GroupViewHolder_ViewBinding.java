/*
 * Fills and clears the recommendation label of GroupViewHolder for ButterKnife. The constructor
 * finds tv_recommend in the row view and stores it in the holder. unbind drops that reference and
 * throws if it is called a second time.
 */
package com.zhuge.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class BrokerAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private BrokerAdapter.GroupViewHolder target;

  public BrokerAdapter$GroupViewHolder_ViewBinding(BrokerAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
  }

  @Override
  public void unbind() {
    BrokerAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecommend = null;
  }
}
