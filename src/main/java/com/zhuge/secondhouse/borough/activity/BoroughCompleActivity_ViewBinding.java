/*
 * Looks up the view with id dropDownMenu, either in the activity's decor view or in a given root,
 * stores it in the activity's dropDownMenu field, and clears that field again on unbind.
 */
package com.zhuge.secondhouse.borough.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.DropDownMenu;
import com.zhuge.secondhouse.R;

public class BoroughCompleActivity_ViewBinding implements Unbinder {
  private BoroughCompleActivity target;

  public BoroughCompleActivity_ViewBinding(BoroughCompleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BoroughCompleActivity_ViewBinding(BoroughCompleActivity target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    BoroughCompleActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
  }
}
