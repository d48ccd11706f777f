/*
 * Binds ComplexBaseActivity's contact bar, favourite icon and consultant views from a root view,
 * and sends clicks on the favourite icon, platform bar, phone button and share button to
 * target.onClick through DebouncingOnClickListener. The four clickable views are kept in their own
 * fields so unbind can detach their listeners; the share button has no field on the activity and
 * is found only by id. unbind clears the activity's fields and the listeners once and throws if it
 * is called again.
 */
package com.galtavo.newhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class ComplexBaseActivity_ViewBinding implements Unbinder {
  private ComplexBaseActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same goes for the three view fields
   * below.
   */
  private View ivCollectionView;

  private View layoutPatformView;

  private View phoneClickView;

  private View ivShareView;

  @UiThread
  public ComplexBaseActivity_ViewBinding(ComplexBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplexBaseActivity_ViewBinding(final ComplexBaseActivity target, View source) {
    this.target = target;

    View view;
    target.tv_bottom_tel = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tel, "field 'tv_bottom_tel'", TextView.class);
    // The error message names both the field and the handler, so a missing view reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'onClick'");
    target.iv_collection = Utils.castView(view, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    ivCollectionView = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled, so
    // a quick double tap does not send two favourite requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_consultant = Utils.findRequiredView(source, R.id.layout_consultant, "field 'layout_consultant'");
    view = Utils.findRequiredView(source, R.id.layout_patform, "field 'layout_patform' and method 'onClick'");
    target.layout_patform = view;
    layoutPatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgMediumLogo = Utils.findRequiredViewAsType(source, R.id.img_medium_logo, "field 'imgMediumLogo'", ImageView.class);
    target.tvMediumName = Utils.findRequiredViewAsType(source, R.id.tv_medium_name, "field 'tvMediumName'", TextView.class);
    target.tvHourseSourcePrice = Utils.findRequiredViewAsType(source, R.id.tv_hourse_source_price, "field 'tvHourseSourcePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplexBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bottom_tel = null;
    target.iv_collection = null;
    target.layout_consultant = null;
    target.layout_patform = null;
    target.imgMediumLogo = null;
    target.tvMediumName = null;
    target.tvHourseSourcePrice = null;
    target.phone = null;

    // Removing the listeners stops the views from keeping the binding and its target activity
    // reachable.
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    layoutPatformView.setOnClickListener(null);
    layoutPatformView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
