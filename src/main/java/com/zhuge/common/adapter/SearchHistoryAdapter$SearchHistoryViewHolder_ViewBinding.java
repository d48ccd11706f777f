package com.zhuge.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class SearchHistoryAdapter$SearchHistoryViewHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.SearchHistoryViewHolder target;

  public SearchHistoryAdapter$SearchHistoryViewHolder_ViewBinding(
      SearchHistoryAdapter.SearchHistoryViewHolder target, View source) {
    this.target = target;

    // This throws if the layout has no content view or that view is not a TextView.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchHistoryAdapter.SearchHistoryViewHolder target = this.target;
    // Clearing target before nulling fields makes a second unbind call fail here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
