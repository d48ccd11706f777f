/*
 * Connects VideoPublishFlowActivity to its layout. The constructor fills the three view fields and
 * routes clicks on the back and feedback views to onViewClicked. unbind reverses every step, and
 * it may run only once.
 */
package com.zhuge.common.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zhuge.common.R;

public class VideoPublishFlowActivity_ViewBinding implements Unbinder {
  private VideoPublishFlowActivity target;

  private View rlBackView;

  private View tvFeedbackView;

  public VideoPublishFlowActivity_ViewBinding(VideoPublishFlowActivity target) {
    // Binds against the window's decor view, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPublishFlowActivity_ViewBinding(final VideoPublishFlowActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the named type, so a layout change fails
    // here, not later.
    target.layoutFeedback = Utils.findRequiredViewAsType(source, R.id.layout_feedback, "field 'layoutFeedback'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", BridgeWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // The debouncing listener drops a click that follows another too quickly, which keeps double
    // taps from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPublishFlowActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFeedback = null;
    target.webView = null;
    target.progressBar = null;

    // Both listeners are cleared so the views no longer reference the activity through them.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
  }
}
