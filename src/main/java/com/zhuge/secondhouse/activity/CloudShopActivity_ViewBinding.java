/*
 * Binds views from the CloudShopActivity layout to the activity's fields by resource id, and
 * routes clicks on five views to the activity's single onViewClicked method. The one-argument
 * constructor searches from the window's decor view, so the activity's content must already be set
 * when it runs. unbind undoes every binding: it clears the activity's view fields, detaches each
 * click listener and drops its own references. It can run only once, because a second call finds
 * the target already null and throws IllegalStateException.
 */
package com.zhuge.secondhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zhuge.common.widget.CircleImageView;
import com.zhuge.secondhouse.R;

public class CloudShopActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here marks the bindings as already cleared.
   */
  private CloudShopActivity target;

  /**
   * Each clickable view is kept in its own field so that unbind can remove the listener attached
   * to it.
   */
  private View viewShareCloud;

  private View viewReturn;

  private View viewConsulteChatBroker;

  private View viewConsulteBroker;

  private View viewShareCloudToolbar;

  public CloudShopActivity_ViewBinding(CloudShopActivity target) {
    // Searching from the decor view covers the whole window, including the toolbar and the app
    // bar.
    this(target, target.getWindow().getDecorView());
  }

  public CloudShopActivity_ViewBinding(final CloudShopActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type; the quoted text names the field in that error.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tv_source_name = Utils.findRequiredViewAsType(source, R.id.tv_source_name, "field 'tv_source_name'", TextView.class);
    target.tv_owner_name = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tv_owner_name'", TextView.class);
    target.iv_source_logo = Utils.findRequiredViewAsType(source, R.id.iv_source_logo, "field 'iv_source_logo'", ImageView.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);

    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    target.txtAgency = Utils.findRequiredViewAsType(source, R.id.txt_agency, "field 'txtAgency'", TextView.class);
    target.txtVisitorCounter = Utils.findRequiredViewAsType(source, R.id.txt_visitor_counter, "field 'txtVisitorCounter'", TextView.class);
    target.txtCityarealist = Utils.findRequiredViewAsType(source, R.id.txt_cityarealist, "field 'txtCityarealist'", TextView.class);
    target.txtBoroughBuilding = Utils.findRequiredViewAsType(source, R.id.txt_borough_building, "field 'txtBoroughBuilding'", TextView.class);

    // All five clickable views call the same onViewClicked, so that method must tell them apart by
    // the id of v. DebouncingOnClickListener drops a repeat click that arrives right after the
    // first one.
    view = Utils.findRequiredView(source, R.id.iv_share_cloud, "method 'onViewClicked'");
    viewShareCloud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consulte_chat_broker, "method 'onViewClicked'");
    viewConsulteChatBroker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consulte_broker, "method 'onViewClicked'");
    viewConsulteBroker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_cloud_toolbar, "method 'onViewClicked'");
    viewShareCloudToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CloudShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any later unbind call hits the guard
    // above.
    this.target = null;

    target.top_title = null;
    target.top = null;
    target.toolBar = null;
    target.tv_source_name = null;
    target.tv_owner_name = null;
    target.iv_source_logo = null;
    target.app_bar_layout = null;
    target.imgHeader = null;
    target.txtUserName = null;
    target.txtAgency = null;
    target.txtVisitorCounter = null;
    target.txtCityarealist = null;
    target.txtBoroughBuilding = null;

    // Removing the listener also drops the anonymous listener object, which holds a reference to
    // the activity.
    viewShareCloud.setOnClickListener(null);
    viewShareCloud = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewConsulteChatBroker.setOnClickListener(null);
    viewConsulteChatBroker = null;
    viewConsulteBroker.setOnClickListener(null);
    viewConsulteBroker = null;
    viewShareCloudToolbar.setOnClickListener(null);
    viewShareCloudToolbar = null;
  }
}
