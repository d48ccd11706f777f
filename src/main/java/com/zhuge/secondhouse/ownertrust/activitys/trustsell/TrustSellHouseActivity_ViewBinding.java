/*
 * Binds TrustSellHouseActivity's view fields to views found under a root view, and sends clicks on
 * twelve of those views to the activity's one onClick(View) method, which must tell them apart by
 * id. The constructor looks up each id under source and casts the view to the field's type;
 * ButterKnife's Utils throws IllegalStateException naming the field or method when a view is
 * missing or has the wrong type. Each clickable view is also kept in a field of this binding so
 * that unbind() can later detach its listener. unbind() clears the activity's bound fields and
 * these listener fields, and works only once.
 */
package com.zhuge.secondhouse.ownertrust.activitys.trustsell;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.view.TrustHouseItemView;

public class TrustSellHouseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value is how unbind() detects that the
   * bindings were already cleared.
   */
  private TrustSellHouseActivity target;

  /**
   * These twelve fields exist only so unbind() can reach each view that got a listener; tv_commit
   * and tv_go_protol_dialog have no field on the activity, so these are the binding's only
   * references to them.
   */
  private View tvTrustNameView;
  private View tvTrustUnitView;
  private View tvTrustHouseTypeView;
  private View tvTrustFloorView;
  private View tvTrustDirectionView;
  private View tvSelectProforlView;
  private View tvSelectSexLeftView;
  private View tvSelectSexRightView;
  private View tvChangeNumberView;
  private View tvGetVerificationView;
  private View tvCommitView;
  private View tvGoProtolDialogView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the first lookup finds nothing and throws.
   */
  public TrustSellHouseActivity_ViewBinding(TrustSellHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and the first failure throws, so fields assigned before it stay set on
   * the activity while the rest stay unset.
   */
  public TrustSellHouseActivity_ViewBinding(final TrustSellHouseActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only to build the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_trust_name, "field 'tvTrustName' and method 'onClick'");
    target.tvTrustName = Utils.castView(view, R.id.tv_trust_name, "field 'tvTrustName'", TrustHouseItemView.class);
    tvTrustNameView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its pending re-enable
    // runs on the main thread, and that flag is shared by all such listeners, so a quick tap on a
    // second view can be dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trust_unit, "field 'tvTrustUnit' and method 'onClick'");
    target.tvTrustUnit = Utils.castView(view, R.id.tv_trust_unit, "field 'tvTrustUnit'", TrustHouseItemView.class);
    tvTrustUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trust_house_type, "field 'tvTrustHouseType' and method 'onClick'");
    target.tvTrustHouseType = Utils.castView(view, R.id.tv_trust_house_type, "field 'tvTrustHouseType'", TrustHouseItemView.class);
    tvTrustHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trust_floor, "field 'tvTrustFloor' and method 'onClick'");
    target.tvTrustFloor = Utils.castView(view, R.id.tv_trust_floor, "field 'tvTrustFloor'", TrustHouseItemView.class);
    tvTrustFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trust_direction, "field 'tvTrustDirection' and method 'onClick'");
    target.tvTrustDirection = Utils.castView(view, R.id.tv_trust_direction, "field 'tvTrustDirection'", TrustHouseItemView.class);
    tvTrustDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_proforl, "field 'tvSelectProforl' and method 'onClick'");
    target.tvSelectProforl = Utils.castView(view, R.id.tv_select_proforl, "field 'tvSelectProforl'", TextView.class);
    tvSelectProforlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // etNumber and etName are looked up and cast in one call and get no listener, so unbind() only
    // nulls them.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_sex_left, "field 'tvSelectSexLeft' and method 'onClick'");
    target.tvSelectSexLeft = Utils.castView(view, R.id.tv_select_sex_left, "field 'tvSelectSexLeft'", TextView.class);
    tvSelectSexLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_sex_right, "field 'tvSelectSexRight' and method 'onClick'");
    target.tvSelectSexRight = Utils.castView(view, R.id.tv_select_sex_right, "field 'tvSelectSexRight'", TextView.class);
    tvSelectSexRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The activity field is tvChangenumber while the binding field is tvChangeNumberView; both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_change_number, "field 'tvChangenumber' and method 'onClick'");
    target.tvChangenumber = Utils.castView(view, R.id.tv_change_number, "field 'tvChangenumber'", TextView.class);
    tvChangeNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These six views take no clicks, so findRequiredViewAsType is enough and no binding field
    // keeps them.
    target.linearPercent = Utils.findRequiredViewAsType(source, R.id.linear_percent, "field 'linearPercent'", LinearLayout.class);
    target.tvMayPrize = Utils.findRequiredViewAsType(source, R.id.tv_may_prize, "field 'tvMayPrize'", TextView.class);
    target.inputPrize = Utils.findRequiredViewAsType(source, R.id.input_prize, "field 'inputPrize'", EditText.class);
    target.etSurface = Utils.findRequiredViewAsType(source, R.id.et_surface, "field 'etSurface'", EditText.class);
    target.linearVerificationCode = Utils.findRequiredViewAsType(source, R.id.linear_verification_code, "field 'linearVerificationCode'", LinearLayout.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification' and method 'onClick'");
    target.tvGetVerification = Utils.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'", TextView.class);
    tvGetVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four line views are bound as plain View without a cast, so any view type in the layout
    // is accepted under these ids.
    target.lineSurface = Utils.findRequiredView(source, R.id.line_surface, "field 'lineSurface'");
    target.lineName = Utils.findRequiredView(source, R.id.line_name, "field 'lineName'");
    target.line1Verification = Utils.findRequiredView(source, R.id.line1_verification, "field 'line1Verification'");
    target.lineNumber = Utils.findRequiredView(source, R.id.line_number, "field 'lineNumber'");
    // Only the click is bound here: the description names just the method, and the view is
    // reachable only through tvCommitView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_protol_dialog, "method 'onClick'");
    tvGoProtolDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the activity's fields can still be
    // reset below.
    TrustSellHouseActivity target = this.target;
    // A second call throws instead of failing later on a null listener field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields read as null, so any code that uses them after
    // unbind() must check for that.
    target.tvTrustName = null;
    target.tvTrustUnit = null;
    target.tvTrustHouseType = null;
    target.tvTrustFloor = null;
    target.tvTrustDirection = null;
    target.tvSelectProforl = null;
    target.etNumber = null;
    target.etName = null;
    target.tvSelectSexLeft = null;
    target.tvSelectSexRight = null;
    target.tvChangenumber = null;
    target.linearPercent = null;
    target.tvMayPrize = null;
    target.inputPrize = null;
    target.etSurface = null;
    target.linearVerificationCode = null;
    target.etVerificationCode = null;
    target.tvGetVerification = null;
    target.lineSurface = null;
    target.lineName = null;
    target.line1Verification = null;
    target.lineNumber = null;

    // Removing each listener drops the anonymous listener that holds the final target, so these
    // views no longer keep the activity reachable.
    tvTrustNameView.setOnClickListener(null);
    tvTrustNameView = null;
    tvTrustUnitView.setOnClickListener(null);
    tvTrustUnitView = null;
    tvTrustHouseTypeView.setOnClickListener(null);
    tvTrustHouseTypeView = null;
    tvTrustFloorView.setOnClickListener(null);
    tvTrustFloorView = null;
    tvTrustDirectionView.setOnClickListener(null);
    tvTrustDirectionView = null;
    tvSelectProforlView.setOnClickListener(null);
    tvSelectProforlView = null;
    tvSelectSexLeftView.setOnClickListener(null);
    tvSelectSexLeftView = null;
    tvSelectSexRightView.setOnClickListener(null);
    tvSelectSexRightView = null;
    tvChangeNumberView.setOnClickListener(null);
    tvChangeNumberView = null;
    tvGetVerificationView.setOnClickListener(null);
    tvGetVerificationView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvGoProtolDialogView.setOnClickListener(null);
    tvGoProtolDialogView = null;
  }
}
