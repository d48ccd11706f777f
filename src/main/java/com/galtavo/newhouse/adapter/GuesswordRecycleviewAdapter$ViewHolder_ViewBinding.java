/*
 * Looks up the TextViews guesswordText and tv_count of GuesswordRecycleviewAdapter.ViewHolder in
 * the source view by id. findRequiredViewAsType fails on a missing id or a wrong view type. unbind
 * nulls both fields and the stored target.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class GuesswordRecycleviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuesswordRecycleviewAdapter.ViewHolder target;

  public GuesswordRecycleviewAdapter$ViewHolder_ViewBinding(GuesswordRecycleviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.guesswordText = Utils.findRequiredViewAsType(source, R.id.guessword_text, "field 'guesswordText'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    GuesswordRecycleviewAdapter.ViewHolder target = this.target;
    // The target is cleared on the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guesswordText = null;
    target.tv_count = null;
  }
}
