/*
 * Connects AlertLoginDialogActivity's views to its field and its click handler. The constructor
 * finds tv_desc and both buttons in the given root view and routes clicks on tv_cancel and tv_sure
 * to onClick through debouncing listeners. unbind reverses this and can run only once.
 */
package com.valmeza.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmeza.R;

public class AlertLoginDialogActivity_ViewBinding implements Unbinder {
  private AlertLoginDialogActivity target;

  private View view7f0c0173;

  private View view7f0c0196;

  public AlertLoginDialogActivity_ViewBinding(AlertLoginDialogActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AlertLoginDialogActivity_ViewBinding(final AlertLoginDialogActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls throw if an id is missing from source, and the message names the
    // field or method that needed it.
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f0c0173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view7f0c0196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlertLoginDialogActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_desc = null;

    // Removing the listeners stops later clicks from reaching a released activity.
    view7f0c0173.setOnClickListener(null);
    view7f0c0173 = null;
    view7f0c0196.setOnClickListener(null);
    view7f0c0196 = null;
  }
}
