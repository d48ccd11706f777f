/*
 * Binds the five views the feedback activity uses, each looked up by id in the given tree and cast
 * to its declared type. unbind sets them all to null so the activity no longer holds them.
 */
package com.zhuge.secondhouse.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.secondhouse.R;

public class DetailUserFeedbackActivity_ViewBinding implements Unbinder {
  private DetailUserFeedbackActivity target;

  public DetailUserFeedbackActivity_ViewBinding(DetailUserFeedbackActivity target) {
    // Without an explicit tree, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DetailUserFeedbackActivity_ViewBinding(DetailUserFeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // tree, so every one of these views must exist in the layout.
    target.refresh_user_feedback = Utils.findRequiredViewAsType(source, R.id.refresh_user_feedback, "field 'refresh_user_feedback'", SmartRefreshLayout.class);
    target.tv_feedback_count = Utils.findRequiredViewAsType(source, R.id.tv_feedback_count, "field 'tv_feedback_count'", TextView.class);
    target.rv_broker = Utils.findRequiredViewAsType(source, R.id.rv_broker, "field 'rv_broker'", RecyclerView.class);
    target.rv_tags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rv_tags'", RecyclerView.class);
    target.rv_user = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rv_user'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DetailUserFeedbackActivity target = this.target;
    // Clearing target before the fields makes a repeat call throw instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_user_feedback = null;
    target.tv_feedback_count = null;
    target.rv_broker = null;
    target.rv_tags = null;
    target.rv_user = null;
  }
}
