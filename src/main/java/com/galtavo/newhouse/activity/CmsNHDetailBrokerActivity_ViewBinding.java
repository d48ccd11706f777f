/*
 * Connects the broker screen's layout to the activity: it stores the empty view, the loading
 * spinner and the RecyclerView in the target's fields, and routes the message and share icons to
 * onViewClicked. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. unbind reverses this by nulling those fields and
 * removing both click listeners. Calling unbind a second time throws, because target is cleared on
 * the first call.
 */
package com.galtavo.newhouse.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.common.widget.ImageViewLoading;
import com.galtavo.newhouse.R;

public class CmsNHDetailBrokerActivity_ViewBinding implements Unbinder {
  private CmsNHDetailBrokerActivity target;

  private View viewIvMsg;

  private View viewIvShare;

  @UiThread
  public CmsNHDetailBrokerActivity_ViewBinding(CmsNHDetailBrokerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CmsNHDetailBrokerActivity_ViewBinding(final CmsNHDetailBrokerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout, naming the field or method
    // in its message.
    target.empty_layout = Utils.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    target.imageview_loading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageview_loading'", ImageViewLoading.class);
    target.rvBroker = Utils.findRequiredViewAsType(source, R.id.rv_broker, "field 'rvBroker'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    viewIvMsg = view;
    // DebouncingOnClickListener drops a rapid second tap, so one quick double-tap cannot start two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CmsNHDetailBrokerActivity target = this.target;
    // A null target means unbind has already run, so repeated calls fail loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_layout = null;
    target.imageview_loading = null;
    target.rvBroker = null;

    // Removing the listeners drops their references to target, so the clicks no longer hold the
    // activity.
    viewIvMsg.setOnClickListener(null);
    viewIvMsg = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
