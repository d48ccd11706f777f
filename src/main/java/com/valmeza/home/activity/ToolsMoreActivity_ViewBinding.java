/*
 * Binds ToolsMoreActivity's toolsView from its layout and clears it again on unbind.
 */
package com.valmeza.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.MyRecyclerView;
import com.valmeza.R;

public class ToolsMoreActivity_ViewBinding implements Unbinder {
  private ToolsMoreActivity target;

  @UiThread
  public ToolsMoreActivity_ViewBinding(ToolsMoreActivity target) {
    // Uses the window's decor view as the search root, so the id is looked up across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolsMoreActivity_ViewBinding(ToolsMoreActivity target, View source) {
    this.target = target;

    // Throws if tools_recyclerview is missing or is not a MyRecyclerView.
    target.toolsView = Utils.findRequiredViewAsType(source, R.id.tools_recyclerview, "field 'toolsView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsMoreActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolsView = null;
  }
}
