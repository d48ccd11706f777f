/*
 * Fills the content text view of a hot-search row holder from the row view and nulls it again on
 * unbind. The lookup throws if the id is missing or the view has another type, and a second unbind
 * throws because target is cleared the first time.
 */
package com.zhuge.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class AllSearchHotAdapter$AllSearchHistoryViewHolder_ViewBinding implements Unbinder {
  private AllSearchHotAdapter.AllSearchHistoryViewHolder target;

  @UiThread
  public AllSearchHotAdapter$AllSearchHistoryViewHolder_ViewBinding(
      AllSearchHotAdapter.AllSearchHistoryViewHolder target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSearchHotAdapter.AllSearchHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
