/*
 * Assigns the activity's view fields and its submit click from the views in its layout, and undoes
 * that on unbind.
 */
package com.zhuge.common.activity.reportfeedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.common.R;
import com.zhuge.common.widget.ImageViewLoading;

public class ReportFeedbackActivity_ViewBinding implements Unbinder {
  private ReportFeedbackActivity target;

  private View view16b1;

  /**
   * Uses the window's decor view as the root, so views are looked up across the whole activity
   * window.
   */
  public ReportFeedbackActivity_ViewBinding(ReportFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportFeedbackActivity_ViewBinding(final ReportFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not in the layout or, for typed lookups, if the view has
    // another type. A renamed layout id therefore fails at bind time rather than later.
    target.moveRoot = Utils.findRequiredView(source, R.id.move_root, "field 'moveRoot'");
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'mEtDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view16b1 = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // debounced, then forwards the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.imageview_loading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageview_loading'", ImageViewLoading.class);
  }

  @Override
  public void unbind() {
    ReportFeedbackActivity target = this.target;
    // Calling unbind twice throws. The submit view is kept in view16b1 so that its click listener,
    // which refers to the activity, can be removed here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moveRoot = null;
    target.mNestedScrollView = null;
    target.mRv = null;
    target.mEtDetail = null;
    target.mTvSubmit = null;
    target.tv_num = null;
    target.imageview_loading = null;

    view16b1.setOnClickListener(null);
    view16b1 = null;
  }
}
