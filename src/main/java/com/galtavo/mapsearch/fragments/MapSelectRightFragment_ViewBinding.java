/*
 * Fills MapSelectRightFragment's recyclerView, tvClear and tvCommit fields from the given root
 * view and nulls them on unbind. Each lookup requires the view to exist with the stated type, and
 * unbind works once only, after which it throws IllegalStateException.
 */
package com.galtavo.mapsearch.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.mapsearch.R;

public class MapSelectRightFragment_ViewBinding implements Unbinder {
  private MapSelectRightFragment target;

  @UiThread
  public MapSelectRightFragment_ViewBinding(MapSelectRightFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.drawer_recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    MapSelectRightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind stops at the check above instead of touching the fragment
    // again.
    this.target = null;

    target.recyclerView = null;
    target.tvClear = null;
    target.tvCommit = null;
  }
}
