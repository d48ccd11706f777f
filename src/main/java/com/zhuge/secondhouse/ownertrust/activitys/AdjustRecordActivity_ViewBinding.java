/*
 * Binds AdjustRecordActivity's list, empty view and refresh layout by id and clears them on
 * unbind, which works once. The one-argument constructor searches the window's decor view.
 */
package com.zhuge.secondhouse.ownertrust.activitys;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.secondhouse.R;

public class AdjustRecordActivity_ViewBinding implements Unbinder {
  private AdjustRecordActivity target;

  @UiThread
  public AdjustRecordActivity_ViewBinding(AdjustRecordActivity target) {
    // The decor view is the root of the whole window, so the lookups reach any view in the
    // activity's content; that content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdjustRecordActivity_ViewBinding(AdjustRecordActivity target, View source) {
    this.target = target;

    target.rvAdjustRecord = Utils.findRequiredViewAsType(source, R.id.rvAdjustRecord, "field 'rvAdjustRecord'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdjustRecordActivity target = this.target;
    // A null target means unbind already ran, so it throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAdjustRecord = null;
    target.llEmpty = null;
    target.srLayout = null;
  }
}
