/*
 * Binds the dropDownMenu field of a HomeOldNewHouseFragment to the view with that id under the
 * given root, failing if it is missing or of another type. unbind clears the field again and may
 * run only once, after the constructor.
 */
package com.galtavo.newhouse.fragment.oldnewhouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.DropDownMenu;
import com.galtavo.newhouse.R;

public class HomeOldNewHouseFragment_ViewBinding implements Unbinder {
  private HomeOldNewHouseFragment target;

  public HomeOldNewHouseFragment_ViewBinding(HomeOldNewHouseFragment target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    HomeOldNewHouseFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
  }
}
