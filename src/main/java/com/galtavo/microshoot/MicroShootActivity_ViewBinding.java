/*
 * Connects MicroShootActivity's views: it fills the content field and sends clicks on content and
 * the four buttons to the activity's onClick. Each listener is a DebouncingOnClickListener, which
 * drops clicks that arrive in quick succession, so one burst of taps does not start two actions.
 * The views are kept in fields so unbind can detach every listener; after one unbind a second call
 * throws IllegalStateException.
 */
package com.galtavo.microshoot;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MicroShootActivity_ViewBinding implements Unbinder {
  private MicroShootActivity target;

  private View contentClickView;
  private View tvInputVideoView;
  private View tvInputSelVideoView;
  private View tvInputSelPhotoView;
  private View tvCancelView;

  @UiThread
  public MicroShootActivity_ViewBinding(MicroShootActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MicroShootActivity_ViewBinding(final MicroShootActivity target, View source) {
    this.target = target;

    View view;
    // content is both a bound field and a click target, so one lookup serves both, and the cast
    // checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.content, "field 'content' and method 'onClick'");
    target.content = Utils.castView(view, R.id.content, "field 'content'", RelativeLayout.class);
    contentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four buttons are looked up only for their click listeners; the activity has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.tv_input_video, "method 'onClick'");
    tvInputVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_sel_video, "method 'onClick'");
    tvInputSelVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_sel_photo, "method 'onClick'");
    tvInputSelPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
  @CallSuper
  public void unbind() {
    MicroShootActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    // Removing the listeners stops the views from calling back into the activity once the bindings
    // are cleared.
    contentClickView.setOnClickListener(null);
    contentClickView = null;
    tvInputVideoView.setOnClickListener(null);
    tvInputVideoView = null;
    tvInputSelVideoView.setOnClickListener(null);
    tvInputSelVideoView = null;
    tvInputSelPhotoView.setOnClickListener(null);
    tvInputSelPhotoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
