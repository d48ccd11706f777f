/*
 * Connects CallRemindActivity to its layout. bind stores the virtual phone text and the call row
 * in the activity. It sends clicks on the call row, the cancel text and the call text to one
 * onClick handler. unbind clears the two stored fields.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class CallRemindActivity$$ViewBinder<T extends CallRemindActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_virtual_phone, "field 'tv_virtual_phone'");
    target.tv_virtual_phone = finder.castView(view, R.id.tv_virtual_phone, "field 'tv_virtual_phone'");
    // ll_call is both stored and clickable, so one lookup serves both uses and its description
    // names the field and the method for any missing-view error.
    view = finder.findRequiredView(source, R.id.ll_call, "field 'll_call' and method 'onClick'");
    target.ll_call = finder.castView(view, R.id.ll_call, "field 'll_call'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View val) {
          target.onClick(val);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View val) {
          target.onClick(val);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_call, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View val) {
          target.onClick(val);
        }
      });
  }

  /**
   * tv_cancel and tv_call are not stored, so only these two fields need clearing.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_virtual_phone = null;
    target.ll_call = null;
  }
}
