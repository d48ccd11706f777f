/*
 * Finds the avatar, user name, date, house-feedback and broker-feedback views by id in a feedback
 * row and assigns them to the holder. Unbind clears all five fields. Each lookup is required, so a
 * missing id fails the bind.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.widget.CircleImageView;

public class UserFeedbackRecycleAdapter$MyViewHolder$$ViewBinder<T extends UserFeedbackRecycleAdapter.MyViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar is cast to the app's circular image view type, so the layout must declare that
    // type under this id.
    view = finder.findRequiredView(source, R.id.user_header, "field 'iv'");
    target.iv = finder.castView(view, R.id.user_header, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
    target.tvUser = finder.castView(view, R.id.tv_user, "field 'tvUser'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_house, "field 'tv_house'");
    target.tv_house = finder.castView(view, R.id.tv_house, "field 'tv_house'");
    view = finder.findRequiredView(source, R.id.tv_broker, "field 'tv_broker'");
    target.tv_broker = finder.castView(view, R.id.tv_broker, "field 'tv_broker'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
    target.tvUser = null;
    target.tvDate = null;
    target.tv_house = null;
    target.tv_broker = null;
  }
}
