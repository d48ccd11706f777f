/*
 * Looks up three required views by id in the room-list layout and stores them on the activity,
 * after the base binder has run. unbind reverses this by nulling the same three fields.
 */
package com.valmeza.renthouse.activity;

import android.view.View;

import com.valmeza.R;

public class RoomListActivity$$ViewBinder<T extends com.valmeza.renthouse.activity.RoomListActivity> extends com.valmeza.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rv_room, "field 'mRvRoom'");
    target.mRvRoom = finder.castView(view, R.id.rv_room, "field 'mRvRoom'");
    // Each lookup reuses the local view. A missing id, or a view of the wrong type for the field,
    // stops binding with an error that names the quoted field.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_room_count, "field 'mTvRoomCount'");
    target.mTvRoomCount = finder.castView(view, R.id.tv_room_count, "field 'mTvRoomCount'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRvRoom = null;
    target.mRefreshLayout = null;
    target.mTvRoomCount = null;
  }
}
