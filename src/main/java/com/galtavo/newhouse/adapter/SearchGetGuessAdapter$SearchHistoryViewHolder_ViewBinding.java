/*
 * Connects a SearchGetGuessAdapter.SearchHistoryViewHolder to its row: the constructor finds the
 * required content TextView by id and stores it in the holder, and unbind clears it again.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class SearchGetGuessAdapter$SearchHistoryViewHolder_ViewBinding implements Unbinder {
  private SearchGetGuessAdapter.SearchHistoryViewHolder target;

  @UiThread
  public SearchGetGuessAdapter$SearchHistoryViewHolder_ViewBinding(
      SearchGetGuessAdapter.SearchHistoryViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not a TextView.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGetGuessAdapter.SearchHistoryViewHolder target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
