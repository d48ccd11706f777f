/*
 * Binds the history row's text view into the content field of MapSearchHistoryViewHolder. unbind
 * clears that field and throws IllegalStateException if it is called a second time.
 */
package com.galtavo.mapsearch.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.mapsearch.R;

public class MapSearchHistoryRecordAdapter$MapSearchHistoryViewHolder_ViewBinding implements Unbinder {
  private MapSearchHistoryRecordAdapter.MapSearchHistoryViewHolder target;

  public MapSearchHistoryRecordAdapter$MapSearchHistoryViewHolder_ViewBinding(
      MapSearchHistoryRecordAdapter.MapSearchHistoryViewHolder target, View source) {
    this.target = target;

    // Throws when the row layout lacks this id or the view found is not a TextView.
    target.content = Utils.findRequiredViewAsType(source, R.id.map_history_content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    MapSearchHistoryRecordAdapter.MapSearchHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
