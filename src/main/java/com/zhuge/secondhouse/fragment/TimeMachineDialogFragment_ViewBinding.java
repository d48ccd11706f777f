/*
 * Connects TimeMachineDialogFragment's date text and list fields to their views and sends clicks
 * on the cancel view to its onClick. unbind clears those fields and the click listener. A second
 * call to unbind throws because target is already null.
 */
package com.zhuge.secondhouse.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class TimeMachineDialogFragment_ViewBinding implements Unbinder {
  private TimeMachineDialogFragment target;

  private View view7f0b0351;

  public TimeMachineDialogFragment_ViewBinding(final TimeMachineDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type; the message names the field.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    view7f0b0351 = view;
    // Ignores clicks that arrive in quick succession, so onClick is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TimeMachineDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mRv = null;

    view7f0b0351.setOnClickListener(null);
    view7f0b0351 = null;
  }
}
