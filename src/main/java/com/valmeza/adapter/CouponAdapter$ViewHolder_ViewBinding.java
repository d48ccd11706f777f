/*
 * Binds the coupon row's child views into the fields of a CouponAdapter.ViewHolder and clears them
 * again on unbind. The constructor looks up each view by its resource id in the source view and
 * stores it on the target holder. unbind() detaches the holder and nulls every field, and it may
 * be called only once per binding.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; it becomes null after unbind(), which marks the binding as
   * cleared.
   */
  private CouponAdapter.ViewHolder target;

  @UiThread
  public CouponAdapter$ViewHolder_ViewBinding(CouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the source
    // view or the view is not the requested type.
    target.cp_price = Utils.findRequiredViewAsType(source, R.id.cp_price, "field 'cp_price'", TextView.class);
    target.cp_threshold = Utils.findRequiredViewAsType(source, R.id.cp_threshold, "field 'cp_threshold'", TextView.class);
    target.cp_title = Utils.findRequiredViewAsType(source, R.id.cp_title, "field 'cp_title'", TextView.class);
    target.cp_no = Utils.findRequiredViewAsType(source, R.id.cp_no, "field 'cp_no'", TextView.class);
    target.cp_copy = Utils.findRequiredViewAsType(source, R.id.cp_copy, "field 'cp_copy'", TextView.class);
    target.cp_date = Utils.findRequiredViewAsType(source, R.id.cp_date, "field 'cp_date'", TextView.class);
    target.cp_button = Utils.findRequiredViewAsType(source, R.id.cp_button, "field 'cp_button'", TextView.class);
    // The new-coupon badge, the currency icon and the invalid-coupons entry are bound as plain
    // View, so no type check is done for them.
    target.coupon_new = Utils.findRequiredView(source, R.id.coupon_new, "field 'coupon_new'");
    target.coupon_content = Utils.findRequiredViewAsType(source, R.id.coupon_content, "field 'coupon_content'", TextView.class);
    target.icon_rmb = Utils.findRequiredView(source, R.id.icon_rmb, "field 'icon_rmb'");
    target.cp_discount = Utils.findRequiredViewAsType(source, R.id.cp_discount, "field 'cp_discount'", TextView.class);
    target.cp_button_used = Utils.findRequiredViewAsType(source, R.id.cp_button_used, "field 'cp_button_used'", TextView.class);
    target.coupon_arrow = Utils.findRequiredViewAsType(source, R.id.coupon_arrow, "field 'coupon_arrow'", ImageView.class);
    target.invalid_coupons = Utils.findRequiredView(source, R.id.invalid_coupons, "field 'invalid_coupons'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.ViewHolder target = this.target;
    // A second unbind() on the same binding throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are nulled, so the binding no longer holds
    // the target.
    this.target = null;

    target.cp_price = null;
    target.cp_threshold = null;
    target.cp_title = null;
    target.cp_no = null;
    target.cp_copy = null;
    target.cp_date = null;
    target.cp_button = null;
    target.coupon_new = null;
    target.coupon_content = null;
    target.icon_rmb = null;
    target.cp_discount = null;
    target.cp_button_used = null;
    target.coupon_arrow = null;
    target.invalid_coupons = null;
  }
}
