/*
 * Binds the two views of an accumulation fund row to the holder's fields, then releases them on
 * unbind. The constructor must run on the UI thread, and unbind can run only once, after which the
 * holder's view references are null.
 */
package com.zhuge.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class AccumulationFundAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AccumulationFundAdapter.MyViewHolder target;

  @UiThread
  public AccumulationFundAdapter$MyViewHolder_ViewBinding(AccumulationFundAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or holds a view of another type, so
    // a layout mismatch shows up at bind time.
    target.mTvAccumulationFund = Utils.findRequiredViewAsType(source, R.id.tv_accumulation_fund, "field 'mTvAccumulationFund'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumulationFundAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAccumulationFund = null;
    target.iv = null;
  }
}
