/*
 * Finds the icon and title views inside a row view and assigns them to a ToolsHolder's fields;
 * unbind clears both fields again. Each lookup throws if the id is absent or the view is not of
 * the requested type.
 */
package com.valmeza.setting.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class ToolsHolder_ViewBinding implements Unbinder {
  private ToolsHolder target;

  public ToolsHolder_ViewBinding(ToolsHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ToolsHolder target = this.target;
    // unbind works only once, because the first call sets target to null and a second call then
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
  }
}
