/*
 * Wires a CmsNHStatusAdapter.ViewHolder to its row. The constructor finds the text view and the
 * divider by id in the source view and stores them in tv and viewLine, and unbind clears both
 * fields and drops the holder reference.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class CmsNHStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CmsNHStatusAdapter.ViewHolder target;

  @UiThread
  public CmsNHStatusAdapter$ViewHolder_ViewBinding(CmsNHStatusAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CmsNHStatusAdapter.ViewHolder target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.viewLine = null;
  }
}
