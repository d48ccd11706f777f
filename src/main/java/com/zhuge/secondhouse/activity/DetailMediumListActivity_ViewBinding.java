/*
 * Looks up the activity's required broker RecyclerView in a view tree and stores it on the
 * activity, then drops that reference again on unbind. The one-argument constructor searches the
 * window's decor view.
 */
package com.zhuge.secondhouse.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class DetailMediumListActivity_ViewBinding implements Unbinder {
  private DetailMediumListActivity target;

  public DetailMediumListActivity_ViewBinding(DetailMediumListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailMediumListActivity_ViewBinding(DetailMediumListActivity target, View source) {
    this.target = target;

    target.rvBrokerAll = Utils.findRequiredViewAsType(source, R.id.rv_broker, "field 'rvBrokerAll'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DetailMediumListActivity target = this.target;
    // A second unbind fails fast, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBrokerAll = null;
  }
}
