/*
 * Finds the name text view and the two image views of a user-center row and assigns them to a
 * UserCenterHolder's fields. unbind nulls all three fields and drops the holder reference. Each
 * lookup throws if its id is absent or the view is not of the requested type.
 */
package com.valmeza.setting.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class UserCenterHolder_ViewBinding implements Unbinder {
  private UserCenterHolder target;

  public UserCenterHolder_ViewBinding(UserCenterHolder target, View source) {
    this.target = target;

    target.mUserName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mUserName'", TextView.class);
    target.mItemNumber = Utils.findRequiredViewAsType(source, R.id.item_number, "field 'mItemNumber'", ImageView.class);
    target.mItemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'mItemImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserCenterHolder target = this.target;
    // A second unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
    target.mItemNumber = null;
    target.mItemImg = null;
  }
}
