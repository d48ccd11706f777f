/*
 * Binds the time-machine dialog fragment's date text, list and cancel icon to views looked up by
 * id in its inflated layout, and undoes that in unbind. Each lookup fails at once if the view is
 * missing or has another type. Taps on the cancel icon reach the fragment's onClick through a
 * debouncing listener. unbind may run only once; a second call throws.
 */
package com.zhuge.renthouse.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.renthouse.R;

public class TimeMachineDialogFragment_ViewBinding implements Unbinder {
  private TimeMachineDialogFragment target;

  /**
   * Holds the cancel icon, which has no field on the fragment, so unbind can still remove its
   * click listener.
   */
  private View view708;

  @UiThread
  public TimeMachineDialogFragment_ViewBinding(final TimeMachineDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    view708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeMachineDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mRv = null;

    view708.setOnClickListener(null);
    view708 = null;
  }
}
