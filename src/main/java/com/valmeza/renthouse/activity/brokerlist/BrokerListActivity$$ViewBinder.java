/*
 * Wires the broker-list activity's recycler, refresh layout and loading image from the layout into
 * its fields. It calls the base binder first so inherited views are set before these. unbind
 * clears the base fields first, then these three.
 */
package com.valmeza.renthouse.activity.brokerlist;

import android.view.View;

import com.valmeza.R;

public class BrokerListActivity$$ViewBinder<T extends com.valmeza.renthouse.activity.brokerlist.BrokerListActivity> extends com.valmeza.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rv_broker, "field 'mRvBroker'");
    target.mRvBroker = finder.castView(view, R.id.rv_broker, "field 'mRvBroker'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    // This field keeps the id's own name, imageview_loading, so the quoted description matches it
    // rather than an m-prefixed name.
    view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'");
    target.imageview_loading = finder.castView(view, R.id.imageview_loading, "field 'imageview_loading'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRvBroker = null;
    target.mRefreshLayout = null;
    target.imageview_loading = null;
  }
}
