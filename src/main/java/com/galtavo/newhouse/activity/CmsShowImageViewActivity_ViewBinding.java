/*
 * Wires the album viewer's page counter, collect-button views and chat button to fields of the
 * target activity, and sends taps on the collect area, the chat button and the call button to its
 * onViewClicked. The constructors look each view up once and fail if a required id is missing or
 * has the wrong type. unbind nulls the fields and detaches the three listeners, and a second call
 * throws IllegalStateException.
 */
package com.galtavo.newhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class CmsShowImageViewActivity_ViewBinding implements Unbinder {
  private CmsShowImageViewActivity target;

  /**
   * Clickable views are held here because ll_store and tv_callshoulou have no field on the
   * activity, yet their listeners must still be removed in unbind.
   */
  private View llStoreView;

  private View tvOnlineZixunView;

  private View tvCallshoulouView;

  /**
   * Lookups use the window's decor view, so the layout must already be inflated before this runs.
   */
  public CmsShowImageViewActivity_ViewBinding(CmsShowImageViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CmsShowImageViewActivity_ViewBinding(final CmsShowImageViewActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_pageNum, "field 'tvPageNum'", TextView.class);
    target.tvPageTotal = Utils.findRequiredViewAsType(source, R.id.tv_page_total, "field 'tvPageTotal'", TextView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    // tv_online_zixun is needed both as a TextView field and as a click target, so the untyped
    // view is found once, cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_online_zixun, "field 'tvOnlineZixun' and method 'onViewClicked'");
    target.tvOnlineZixun = Utils.castView(view, R.id.tv_online_zixun, "field 'tvOnlineZixun'", TextView.class);
    tvOnlineZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store, "method 'onViewClicked'");
    llStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_callshoulou, "method 'onViewClicked'");
    tvCallshoulouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CmsShowImageViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageNum = null;
    target.tvPageTotal = null;
    target.ivStore = null;
    target.tvStore = null;
    target.tvOnlineZixun = null;

    // Detaching the listeners drops the anonymous listeners' hold on the activity.
    tvOnlineZixunView.setOnClickListener(null);
    tvOnlineZixunView = null;
    llStoreView.setOnClickListener(null);
    llStoreView = null;
    tvCallshoulouView.setOnClickListener(null);
    tvCallshoulouView = null;
  }
}
