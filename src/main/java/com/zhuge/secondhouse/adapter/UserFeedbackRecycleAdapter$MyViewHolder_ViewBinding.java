/*
 * Fills the five view fields of the feedback row holder by finding each required id in the
 * inflated item view, and clears those fields on unbind.
 */
package com.zhuge.secondhouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.CircleImageView;
import com.zhuge.secondhouse.R;

public class UserFeedbackRecycleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UserFeedbackRecycleAdapter.MyViewHolder target;

  public UserFeedbackRecycleAdapter$MyViewHolder_ViewBinding(
      UserFeedbackRecycleAdapter.MyViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view is not of the
    // given type. The quoted field name appears in that error.
    target.iv = Utils.findRequiredViewAsType(source, R.id.user_header, "field 'iv'", CircleImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tv_house = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tv_house'", TextView.class);
    target.tv_broker = Utils.findRequiredViewAsType(source, R.id.tv_broker, "field 'tv_broker'", TextView.class);
  }

  @Override
  public void unbind() {
    UserFeedbackRecycleAdapter.MyViewHolder target = this.target;
    // A second unbind throws. The target is cleared before the fields so this binding cannot be
    // used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvUser = null;
    target.tvDate = null;
    target.tv_house = null;
    target.tv_broker = null;
  }
}
