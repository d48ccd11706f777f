/*
 * Connects EntrustDetailActivity's view fields and click targets to its layout with ButterKnife
 * helpers. The constructor first looks up seventeen display-only fields. It then finds seven
 * clickable views and gives each a debouncing listener that passes the click to the activity's
 * single onClick, which branches on the view id. tv_resell and tvDiscontinued are also stored as
 * fields because initDetaiInfo switches their visibility. unbind clears every field and listener,
 * drops the activity reference, and may run only once.
 */
package com.zhuge.secondhouse.ownertrust.activitys.entrustdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class EntrustDetailActivity_ViewBinding implements Unbinder {
  private EntrustDetailActivity target;

  /**
   * Each view field below is held only so unbind can remove its listener; five of them have no
   * matching field on the activity.
   */
  private View viewResell;

  private View viewDiscontinued;

  private View viewHouseInfo;

  private View viewEdit;

  private View viewUploadCertificate;

  private View viewAdjustPrice;

  private View viewAdjustRecord;

  /**
   * Uses the decor view, so it must run after the activity has set its content view.
   */
  public EntrustDetailActivity_ViewBinding(EntrustDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntrustDetailActivity_ViewBinding(final EntrustDetailActivity target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.llUpload, "field 'llUpload'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvHall = Utils.findRequiredViewAsType(source, R.id.tvHall, "field 'tvHall'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'tvComplete'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvBrowseNumber = Utils.findRequiredViewAsType(source, R.id.tvBrowseNumber, "field 'tvBrowseNumber'", TextView.class);
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tvEvaluation, "field 'tvEvaluation'", TextView.class);
    target.tvSaleTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvSaleTotalPrice, "field 'tvSaleTotalPrice'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tvSalePrice, "field 'tvSalePrice'", TextView.class);
    target.tvSvaluateTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvSvaluateTotalPrice, "field 'tvSvaluateTotalPrice'", TextView.class);
    target.tvSvaluatePrice = Utils.findRequiredViewAsType(source, R.id.tvSvaluatePrice, "field 'tvSvaluatePrice'", TextView.class);
    // root is the view the activity centres its popups over, so it must be bound before any popup
    // opens.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.llPriceTrend = Utils.findRequiredViewAsType(source, R.id.ll_price_trend, "field 'llPriceTrend'", LinearLayout.class);
    View view;
    // findRequiredView throws if the id is missing, and castView then checks the type. The
    // description string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_resell, "field 'tvResell' and method 'onClick'");
    target.tvResell = Utils.castView(view, R.id.tv_resell, "field 'tvResell'", TextView.class);
    viewResell = view;
    // Each click goes through DebouncingOnClickListener before reaching onClick. All seven
    // listeners call the same method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDiscontinued, "field 'tvDiscontinued' and method 'onClick'");
    target.tvDiscontinued = Utils.castView(view, R.id.tvDiscontinued, "field 'tvDiscontinued'", TextView.class);
    viewDiscontinued = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHouseInfo, "method 'onClick'");
    viewHouseInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEdit, "method 'onClick'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUploadCertificate, "method 'onClick'");
    viewUploadCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdjustPrice, "method 'onClick'");
    viewAdjustPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdjustRecord, "method 'onClick'");
    viewAdjustRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EntrustDetailActivity target = this.target;
    // A second unbind call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.llUpload = null;
    target.tvStatus = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvHall = null;
    target.tvArea = null;
    target.tvComplete = null;
    target.seekBar = null;
    target.tvBrowseNumber = null;
    target.tvEvaluation = null;
    target.tvSaleTotalPrice = null;
    target.tvSalePrice = null;
    target.tvSvaluateTotalPrice = null;
    target.tvSvaluatePrice = null;
    target.root = null;
    target.llPriceTrend = null;
    target.tvResell = null;
    target.tvDiscontinued = null;

    // The listeners are cleared so the views stop holding the anonymous classes that point back to
    // the activity.
    viewResell.setOnClickListener(null);
    viewResell = null;
    viewDiscontinued.setOnClickListener(null);
    viewDiscontinued = null;
    viewHouseInfo.setOnClickListener(null);
    viewHouseInfo = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewUploadCertificate.setOnClickListener(null);
    viewUploadCertificate = null;
    viewAdjustPrice.setOnClickListener(null);
    viewAdjustPrice = null;
    viewAdjustRecord.setOnClickListener(null);
    viewAdjustRecord = null;
  }
}
