/*
 * Binds RoomListActivity's RecyclerView, refresh layout and room-count TextView by id, and nulls
 * all three on unbind. The one-argument constructor looks them up under the window's decor view.
 */
package com.zhuge.renthouse.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.renthouse.R;

public class RoomListActivity_ViewBinding implements Unbinder {
  private RoomListActivity target;

  public RoomListActivity_ViewBinding(RoomListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomListActivity_ViewBinding(RoomListActivity target, View source) {
    this.target = target;

    // Each lookup requires a view of that id and type, and the quoted field name goes into the
    // failure message.
    target.mRvRoom = Utils.findRequiredViewAsType(source, R.id.rv_room, "field 'mRvRoom'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvRoomCount = Utils.findRequiredViewAsType(source, R.id.tv_room_count, "field 'mTvRoomCount'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomListActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRoom = null;
    target.mRefreshLayout = null;
    target.mTvRoomCount = null;
  }
}
