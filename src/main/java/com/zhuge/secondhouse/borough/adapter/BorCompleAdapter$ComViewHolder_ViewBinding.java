/*
 * Finds the four text views of a BorCompleAdapter.ComViewHolder by id and assigns them to its
 * fields. unbind sets those fields back to null.
 */
package com.zhuge.secondhouse.borough.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class BorCompleAdapter$ComViewHolder_ViewBinding implements Unbinder {
  private BorCompleAdapter.ComViewHolder target;

  @UiThread
  public BorCompleAdapter$ComViewHolder_ViewBinding(BorCompleAdapter.ComViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a TextView. The
    // quoted field name appears in that error message.
    target.tvCom = Utils.findRequiredViewAsType(source, R.id.tv_com, "field 'tvCom'", TextView.class);
    target.tvComDec = Utils.findRequiredViewAsType(source, R.id.tv_com_dec, "field 'tvComDec'", TextView.class);
    target.tvComPrice = Utils.findRequiredViewAsType(source, R.id.tv_com_price, "field 'tvComPrice'", TextView.class);
    target.tvComUnit = Utils.findRequiredViewAsType(source, R.id.tv_com_unit, "field 'tvComUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    BorCompleAdapter.ComViewHolder target = this.target;
    // unbind may run only once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCom = null;
    target.tvComDec = null;
    target.tvComPrice = null;
    target.tvComUnit = null;
  }
}
