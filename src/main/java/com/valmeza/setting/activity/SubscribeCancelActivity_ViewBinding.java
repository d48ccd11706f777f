/*
 * Wires SubscribeCancelActivity's tvSure field and both button clicks to the activity, and undoes
 * that on unbind. tv_sure and tv_cancel both route through a debouncing listener to the same
 * onClick(View), which switches on the view id. The binding keeps its own references to the two
 * views so unbind can detach their listeners.
 */
package com.valmeza.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmeza.R;

public class SubscribeCancelActivity_ViewBinding implements Unbinder {
  private SubscribeCancelActivity target;

  private View tvSureView;

  private View tvCancelView;

  public SubscribeCancelActivity_ViewBinding(SubscribeCancelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeCancelActivity_ViewBinding(final SubscribeCancelActivity target, View source) {
    this.target = target;

    View view;
    // tv_sure is looked up once and serves both as the tvSure field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_cancel gets no field; only this binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeCancelActivity target = this.target;
    // A second unbind throws here; after that, listeners are set to null so the views no longer
    // call back into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
