/*
 * Binds the three views of MapHistorySearchFragment by id into its fields and clears those fields
 * again on unbind. Each lookup throws with the field's name when the id is missing or the view has
 * another type, and unbind can run once only, after which a second call throws
 * IllegalStateException.
 */
package com.galtavo.mapsearch.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.mapsearch.R;

public class MapHistorySearchFragment_ViewBinding implements Unbinder {
  private MapHistorySearchFragment target;

  @UiThread
  public MapHistorySearchFragment_ViewBinding(MapHistorySearchFragment target, View source) {
    this.target = target;

    target.tvClearHistory = Utils.findRequiredViewAsType(source, R.id.tv_clear_history, "field 'tvClearHistory'", LinearLayout.class);
    target.rvHistoryView = Utils.findRequiredViewAsType(source, R.id.rv_history_view, "field 'rvHistoryView'", RecyclerView.class);
    target.historyRelLayout = Utils.findRequiredViewAsType(source, R.id.history_rel_layout, "field 'historyRelLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MapHistorySearchFragment target = this.target;
    // Target is set to null before the fields are cleared, so a repeated unbind fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClearHistory = null;
    target.rvHistoryView = null;
    target.historyRelLayout = null;
  }
}
