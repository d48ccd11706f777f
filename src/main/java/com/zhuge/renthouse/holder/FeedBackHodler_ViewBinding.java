/*
 * Connects FeedBackHodler's single text field to its view, and clears it on unbind.
 */
package com.zhuge.renthouse.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.renthouse.R;

public class FeedBackHodler_ViewBinding implements Unbinder {
  private FeedBackHodler target;

  public FeedBackHodler_ViewBinding(FeedBackHodler target, View source) {
    this.target = target;

    // Throws if the layout has no tv_feedback_info TextView.
    target.mTvFeedbackInfo = Utils.findRequiredViewAsType(source, R.id.tv_feedback_info, "field 'mTvFeedbackInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    this.target = null;

    target.mTvFeedbackInfo = null;
  }
}
