/*
 * Connects BoroughRoomTypeListActivity's rvRoomtype field to its view and clears it again. A
 * binding is created once per activity and may be unbound only once.
 */
package com.zhuge.secondhouse.borough.activity.boroughroomtypelist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class BoroughRoomTypeListActivity_ViewBinding implements Unbinder {
  private BoroughRoomTypeListActivity target;

  @UiThread
  public BoroughRoomTypeListActivity_ViewBinding(BoroughRoomTypeListActivity target) {
    // Searches the activity's whole window decor view for the bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoroughRoomTypeListActivity_ViewBinding(BoroughRoomTypeListActivity target, View source) {
    this.target = target;

    // Throws if no view has id rv_roomtype or it is not a RecyclerView.
    target.rvRoomtype = Utils.findRequiredViewAsType(source, R.id.rv_roomtype, "field 'rvRoomtype'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoroughRoomTypeListActivity target = this.target;
    // A second unbind throws. The target is cleared first so this object stops holding the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRoomtype = null;
  }
}
