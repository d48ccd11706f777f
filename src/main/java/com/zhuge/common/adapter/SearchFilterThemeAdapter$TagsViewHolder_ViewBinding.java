/*
 * Looks up the item_filter_text TextView in the source view and stores it in the holder's tagText
 * at construction. On unbind it sets tagText to null, so a holder kept alive does not keep a
 * detached view.
 */
package com.zhuge.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class SearchFilterThemeAdapter$TagsViewHolder_ViewBinding implements Unbinder {
  private SearchFilterThemeAdapter.TagsViewHolder target;

  public SearchFilterThemeAdapter$TagsViewHolder_ViewBinding(
      SearchFilterThemeAdapter.TagsViewHolder target, View source) {
    this.target = target;

    target.tagText = Utils.findRequiredViewAsType(source, R.id.item_filter_text, "field 'tagText'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFilterThemeAdapter.TagsViewHolder target = this.target;
    // Target is nulled on the first call, so unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagText = null;
  }
}
