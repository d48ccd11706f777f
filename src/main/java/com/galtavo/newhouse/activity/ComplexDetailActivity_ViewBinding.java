/*
 * Connects the detail activity's own fields and click handlers to its layout, after the parent
 * binding has handled the shared ones. The constructor looks up each required view, assigns the
 * typed fields, and wires four clickable views to the activity's single onClick through debouncing
 * listeners. unbind clears those fields and listeners and then delegates to the parent, and it may
 * run only once per binding.
 */
package com.galtavo.newhouse.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class ComplexDetailActivity_ViewBinding extends ComplexBaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ComplexDetailActivity target;

  /**
   * Each of these four fields keeps a clicked view so unbind can detach its listener later.
   */
  private View view2131298357;

  private View view2131298254;

  private View view2131298115;

  private View view2131298207;

  /**
   * Binds against the window's decor view, so the activity's content must already be set.
   */
  public ComplexDetailActivity_ViewBinding(ComplexDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplexDetailActivity_ViewBinding(final ComplexDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the layout lacks the id, so a missing view fails at
    // bind time rather than later as a null field.
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.des_layout = Utils.findRequiredView(source, R.id.des_layout, "field 'des_layout'");
    target.license_layout = Utils.findRequiredView(source, R.id.license_layout, "field 'license_layout'");
    target.rv_license = Utils.findRequiredViewAsType(source, R.id.rv_license, "field 'rv_license'", RecyclerView.class);
    target.rvFeature = Utils.findRequiredViewAsType(source, R.id.rv_feature, "field 'rvFeature'", RecyclerView.class);
    target.rv_basic_info = Utils.findRequiredViewAsType(source, R.id.rv_basic_info, "field 'rv_basic_info'", RecyclerView.class);
    target.rv_borough_info = Utils.findRequiredViewAsType(source, R.id.rv_borough_info, "field 'rv_borough_info'", RecyclerView.class);
    target.rv_sale_info = Utils.findRequiredViewAsType(source, R.id.rv_sale_info, "field 'rv_sale_info'", RecyclerView.class);
    target.feartureLayout = Utils.findRequiredViewAsType(source, R.id.fearture_layout, "field 'feartureLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "method 'onClick'");
    view2131298357 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "method 'onClick'");
    view2131298254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view2131298115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_patform, "method 'onClick'");
    view2131298207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ComplexDetailActivity target = this.target;
    // A second unbind fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_des = null;
    target.des_layout = null;
    target.license_layout = null;
    target.rv_license = null;
    target.rvFeature = null;
    target.rv_basic_info = null;
    target.rv_borough_info = null;
    target.rv_sale_info = null;
    target.feartureLayout = null;

    // Listeners are removed so the views no longer point back to the activity after release.
    view2131298357.setOnClickListener(null);
    view2131298357 = null;
    view2131298254.setOnClickListener(null);
    view2131298254 = null;
    view2131298115.setOnClickListener(null);
    view2131298115 = null;
    view2131298207.setOnClickListener(null);
    view2131298207 = null;

    // The parent unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
