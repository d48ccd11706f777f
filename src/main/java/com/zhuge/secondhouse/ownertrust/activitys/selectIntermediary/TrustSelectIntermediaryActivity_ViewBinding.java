/*
 * Finds the activity's three annotated views by id and assigns them to its fields, then sets them
 * back to null on unbind. A missing view or a view of the wrong type fails with the field's name
 * in the message.
 */
package com.zhuge.secondhouse.ownertrust.activitys.selectIntermediary;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.secondhouse.R;

public class TrustSelectIntermediaryActivity_ViewBinding implements Unbinder {
  private TrustSelectIntermediaryActivity target;

  public TrustSelectIntermediaryActivity_ViewBinding(TrustSelectIntermediaryActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TrustSelectIntermediaryActivity_ViewBinding(TrustSelectIntermediaryActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_inter_view, "field 'recyclerView'", RecyclerView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.refreshHouseList = Utils.findRequiredViewAsType(source, R.id.refresh_house_list, "field 'refreshHouseList'", SmartRefreshLayout.class);

  }

  @Override
  public void unbind() {
    TrustSelectIntermediaryActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCommit = null;
    target.refreshHouseList = null;

  }
}
