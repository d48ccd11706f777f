/*
 * Attaches the views of a CloudShopActivity layout to the activity's fields and routes four
 * clickable views to its onViewClicked method. bind first lets the BaseActivity binder fill the
 * inherited fields. It then looks up each id in source through the finder, casts the view to the
 * field's type and stores it. unbind reverses this after the parent's unbind, clearing every field
 * that bind set so the activity no longer holds those views.
 */
package com.valmeza.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;
import com.valmeza.widget.CircleImageView;

/**
 * The type parameter lets any subclass of CloudShopActivity reuse this binder while the fields
 * written below are still checked against the target's type.
 */
public class CloudShopActivity$$ViewBinder<T extends CloudShopActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent bind runs first so inherited fields are ready before this class's fields; unbind
    // keeps the same parent-first order.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so every
    // listed view must exist in the layout; castView then narrows the plain View to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    // top is declared as a plain View, so it is stored straight from the lookup with no cast step.
    target.top = finder.findRequiredView(source, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.tv_source_name, "field 'tv_source_name'");
    target.tv_source_name = finder.castView(view, R.id.tv_source_name, "field 'tv_source_name'");
    view = finder.findRequiredView(source, R.id.tv_owner_name, "field 'tv_owner_name'");
    target.tv_owner_name = finder.castView(view, R.id.tv_owner_name, "field 'tv_owner_name'");
    view = finder.findRequiredView(source, R.id.iv_source_logo, "field 'iv_source_logo'");
    target.iv_source_logo = finder.castView(view, R.id.iv_source_logo, "field 'iv_source_logo'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'app_bar_layout'");
    target.app_bar_layout = finder.castView(view, R.id.app_bar_layout, "field 'app_bar_layout'");
    view = finder.findRequiredView(source, R.id.img_header, "field 'imgHeader'");
    target.imgHeader = finder.castView(view, R.id.img_header, "field 'imgHeader'");
    view = finder.findRequiredView(source, R.id.txt_user_name, "field 'txtUserName'");
    target.txtUserName = finder.castView(view, R.id.txt_user_name, "field 'txtUserName'");
    view = finder.findRequiredView(source, R.id.txt_agency, "field 'txtAgency'");
    target.txtAgency = finder.castView(view, R.id.txt_agency, "field 'txtAgency'");
    view = finder.findRequiredView(source, R.id.txt_visitor_counter, "field 'txtVisitorCounter'");
    target.txtVisitorCounter = finder.castView(view, R.id.txt_visitor_counter, "field 'txtVisitorCounter'");
    view = finder.findRequiredView(source, R.id.txt_cityarealist, "field 'txtCityarealist'");
    target.txtCityarealist = finder.castView(view, R.id.txt_cityarealist, "field 'txtCityarealist'");
    view = finder.findRequiredView(source, R.id.txt_borough_building, "field 'txtBoroughBuilding'");
    target.txtBoroughBuilding = finder.castView(view, R.id.txt_borough_building, "field 'txtBoroughBuilding'");
    // iv_share_cloud only gets a click handler and is not stored in a field; the description names
    // the method so a missing view reports which binding failed.
    view = finder.findRequiredView(source, R.id.iv_share_cloud, "method 'onViewClicked'");
    // Each listener forwards the clicked view itself, so onViewClicked can tell the four sources
    // apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consulte_chat_broker, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consulte_broker, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the references held by the activity are dropped; the click listeners stay attached to
    // the views.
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
  }
}
