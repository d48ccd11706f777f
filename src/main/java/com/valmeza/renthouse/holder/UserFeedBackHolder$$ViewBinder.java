/*
 * Attaches the avatar, user, date, house-feedback and agent-feedback views to UserFeedBackHolder
 * in bind, and sets every one back to null in unbind.
 */
package com.valmeza.renthouse.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class UserFeedBackHolder$$ViewBinder<T extends UserFeedBackHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_header, "field 'mUserHeader'");
    // The avatar is cast to the type of the mUserHeader field, so the layout's user_header view
    // must be of that type or castView fails.
    target.mUserHeader = finder.castView(view, R.id.user_header, "field 'mUserHeader'");
    view = finder.findRequiredView(source, R.id.tv_user, "field 'mTvUser'");
    target.mTvUser = finder.castView(view, R.id.tv_user, "field 'mTvUser'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_house, "field 'mTvHouse'");
    target.mTvHouse = finder.castView(view, R.id.tv_house, "field 'mTvHouse'");
    view = finder.findRequiredView(source, R.id.tv_broker, "field 'mTvBroker'");
    target.mTvBroker = finder.castView(view, R.id.tv_broker, "field 'mTvBroker'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null, bindItem must not run again until bind has reassigned them.
    target.mUserHeader = null;
    target.mTvUser = null;
    target.mTvDate = null;
    target.mTvHouse = null;
    target.mTvBroker = null;
  }
}
