/*
 * Binds the four views of HomeBrokerRecommendHouseListActivity by resource id into its fields, and
 * unbind sets those fields back to null. The one-argument constructor searches the activity
 * window's decor view; the two-argument one searches the given root.
 */
package com.valmeza.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.valmeza.R;

public class HomeBrokerRecommendHouseListActivity_ViewBinding implements Unbinder {
  private HomeBrokerRecommendHouseListActivity target;

  public HomeBrokerRecommendHouseListActivity_ViewBinding(
      HomeBrokerRecommendHouseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeBrokerRecommendHouseListActivity_ViewBinding(
      HomeBrokerRecommendHouseListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of the wrong type, naming the field in the
    // message.
    target.imageViewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageViewLoading'", ImageViewLoading.class);
    target.refreshBrokerRecommend = Utils.findRequiredViewAsType(source, R.id.refresh_broker_recommend, "field 'refreshBrokerRecommend'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeBrokerRecommendHouseListActivity target = this.target;
    // A second unbind fails at once, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewLoading = null;
    target.refreshBrokerRecommend = null;
    target.llEmpty = null;
    target.recycleview = null;
  }
}
