/*
 * Assigns the row's title, hook and root views from the item view, and clears them again on
 * unbind.
 */
package com.zhuge.common.activity.reportfeedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class ReportFeedbackHolder_ViewBinding implements Unbinder {
  private ReportFeedbackHolder target;

  public ReportFeedbackHolder_ViewBinding(ReportFeedbackHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, when the holder is built.
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mIvHook = Utils.findRequiredViewAsType(source, R.id.iv_hook, "field 'mIvHook'", ImageView.class);
    target.layout_root = Utils.findRequiredView(source, R.id.layout_root, "field 'layout_root'");
  }

  @Override
  public void unbind() {
    ReportFeedbackHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
    target.mIvHook = null;
    target.layout_root = null;
  }
}
