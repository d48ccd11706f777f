/*
 * Finds CallFeedbackActivity's two grids and wires the close, submit and suggestion-card views to
 * its onClick, which tells them apart by view id. The three clickable views are kept in fields so
 * unbind can detach their listeners.
 */
package com.valmeza.setting.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmeza.R;

public class CallFeedbackActivity_ViewBinding implements Unbinder {
  private CallFeedbackActivity target;

  private View viewIvClose;

  private View viewTvSubmit;

  private View viewCardviewSuggestion;

  public CallFeedbackActivity_ViewBinding(CallFeedbackActivity target) {
    // The decor view must already hold the inflated layout, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CallFeedbackActivity_ViewBinding(final CallFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.gv_house = Utils.findRequiredViewAsType(source, R.id.gv_house, "field 'gv_house'", GridView.class);
    target.gv_broker = Utils.findRequiredViewAsType(source, R.id.gv_broker, "field 'gv_broker'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    // DebouncingOnClickListener filters out rapid repeated taps across the debounced views before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardview_suggestion, "method 'onClick'");
    viewCardviewSuggestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallFeedbackActivity target = this.target;
    // Calling unbind a second time throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_house = null;
    target.gv_broker = null;

    // Removes the listeners so the views no longer reach the activity through them.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewCardviewSuggestion.setOnClickListener(null);
    viewCardviewSuggestion = null;
  }
}
