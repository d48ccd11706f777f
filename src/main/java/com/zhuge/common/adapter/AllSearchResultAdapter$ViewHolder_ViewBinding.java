/*
 * Looks up the word and count text views of a search-result row and stores them in the holder.
 * unbind nulls both and throws if called a second time.
 */
package com.zhuge.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class AllSearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllSearchResultAdapter.ViewHolder target;

  @UiThread
  public AllSearchResultAdapter$ViewHolder_ViewBinding(AllSearchResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw at bind time when the row layout lacks the id or holds a view of another
    // type.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_word = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tv_word'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSearchResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.tv_word = null;
  }
}
