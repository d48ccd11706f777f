/*
 * Connects CallFeedbackActivity to its layout. bind stores the two grid views for houses and
 * brokers in the activity. It routes clicks on the close icon, the submit text and the suggestion
 * card to the activity's single onClick method. unbind clears only the two grid fields, since the
 * clickable views are never stored.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class CallFeedbackActivity$$ViewBinder<T extends CallFeedbackActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.gv_house, "field 'gv_house'");
    target.gv_house = finder.castView(view, R.id.gv_house, "field 'gv_house'");
    view = finder.findRequiredView(source, R.id.gv_broker, "field 'gv_broker'");
    target.gv_broker = finder.castView(view, R.id.gv_broker, "field 'gv_broker'");
    // These three views are looked up only to attach listeners, so onClick must branch on the
    // clicked view's id to tell close, submit and suggestion apart.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View val) {
          target.onClick(val);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View val) {
          target.onClick(val);
        }
      });
    view = finder.findRequiredView(source, R.id.cardview_suggestion, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View val) {
          target.onClick(val);
        }
      });
  }

  /**
   * The base class unbinds its own fields first, and then the two grid references are dropped.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.gv_house = null;
    target.gv_broker = null;
  }
}
