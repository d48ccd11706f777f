/*
 * Connects BrokerActivity to its layout. Each annotated field is looked up by view id under a root
 * view and cast to its type, and the phone, ask-broker and back views send their clicks to the
 * activity's click method. unbind reverses this by clearing the fields and the listeners, and it
 * may run only once per binding.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.CircleImageView;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.MyRecyclerView;
import com.valmeza.R;

public class BrokerActivity_ViewBinding implements Unbinder {
  private BrokerActivity target;

  /**
   * Clickable views are kept here only so that unbind can remove their listeners.
   */
  private View tvPhoneView;

  private View tvAskBrokerView;

  private View ivBackLeftView;

  public BrokerActivity_ViewBinding(BrokerActivity target) {
    // With no root view given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BrokerActivity_ViewBinding(final BrokerActivity target, View source) {
    this.target = target;

    View view;
    // The text names the field and method that need this view; it appears in the error raised when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'click'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    // The debouncing listener drops taps that come too quickly after one another, then calls
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.imageViewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageViewLoading'", ImageViewLoading.class);
    view = Utils.findRequiredView(source, R.id.tv_ask_broker, "field 'tvAskBroker' and method 'click'");
    target.tvAskBroker = Utils.castView(view, R.id.tv_ask_broker, "field 'tvAskBroker'", TextView.class);
    tvAskBrokerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llEmpty = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.brokerHeader = Utils.findRequiredViewAsType(source, R.id.broker_header, "field 'brokerHeader'", CircleImageView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", MyRecyclerView.class);
    target.refreshBroker = Utils.findRequiredViewAsType(source, R.id.refresh_broker, "field 'refreshBroker'", SmartRefreshLayout.class);
    // The back view has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_back_left, "method 'click'");
    ivBackLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrokerActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.imageViewLoading = null;
    target.tvAskBroker = null;
    target.tvName = null;
    target.llEmpty = null;
    target.brokerHeader = null;
    target.recycleview = null;
    target.refreshBroker = null;

    // The listeners are removed so that the views stop referring to the activity.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvAskBrokerView.setOnClickListener(null);
    tvAskBrokerView = null;
    ivBackLeftView.setOnClickListener(null);
    ivBackLeftView = null;
  }
}
