/*
 * Hooks the cancel view and the log-in-again view of ForceLogoutActivity to the activity's single
 * onClick through debounced listeners. No view is stored in a field.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class ForceLogoutActivity$$ViewBinder<T extends ForceLogoutActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Both lookups are required, so a layout missing either id fails during bind instead of
    // leaving a button that does nothing.
    view = finder.findRequiredView(source, R.id.rl_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_again, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the parent's fields need clearing, since bind set no fields of its own.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
