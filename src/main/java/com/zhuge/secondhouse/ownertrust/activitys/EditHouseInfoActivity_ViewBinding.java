/*
 * Finds the commit TextView under the given source view, stores it in the activity, and attaches a
 * debounced click listener that calls the activity's onClick. unbind clears the field and detaches
 * the listener.
 */
package com.zhuge.secondhouse.ownertrust.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class EditHouseInfoActivity_ViewBinding implements Unbinder {
  private EditHouseInfoActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the listener after it nulls
   * that field.
   */
  private View tvCommitView;

  @UiThread
  public EditHouseInfoActivity_ViewBinding(EditHouseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditHouseInfoActivity_ViewBinding(final EditHouseInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener ignores clicks that come before the previous one has been released
    // on the main thread, so rapid taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditHouseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommit = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
