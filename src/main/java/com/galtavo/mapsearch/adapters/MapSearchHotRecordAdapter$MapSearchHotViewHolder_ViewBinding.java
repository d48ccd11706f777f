/*
 * Connects a MapSearchHotViewHolder to its row view: the constructor finds the required TextView
 * by id and stores it in the holder's content field, and unbind drops both the holder reference
 * and that field.
 */
package com.galtavo.mapsearch.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.mapsearch.R;

public class MapSearchHotRecordAdapter$MapSearchHotViewHolder_ViewBinding implements Unbinder {
  private MapSearchHotRecordAdapter.MapSearchHotViewHolder target;

  public MapSearchHotRecordAdapter$MapSearchHotViewHolder_ViewBinding(MapSearchHotRecordAdapter.MapSearchHotViewHolder target,
      View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.map_history_content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    MapSearchHotRecordAdapter.MapSearchHotViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
