/*
 * Finds the three TextViews of a GuessWordAdapter.ViewHolder by id inside the row view and assigns
 * them to the holder's fields. unbind clears those fields and the stored holder. The ViewHolder
 * constructor's ButterKnife.bind call is what runs this binding.
 */
package com.zhuge.secondhouse.ownertrust.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class GuessWordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuessWordAdapter.ViewHolder target;

  public GuessWordAdapter$ViewHolder_ViewBinding(GuessWordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.guesswordText = Utils.findRequiredViewAsType(source, R.id.guessword_text, "field 'guesswordText'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.areaName = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'areaName'", TextView.class);
  }

  @Override
  public void unbind() {
    GuessWordAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guesswordText = null;
    target.tvCount = null;
    target.areaName = null;
  }
}
