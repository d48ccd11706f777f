/*
 * Looks up the three TextViews of GuessWordAdapter.ViewHolder in the source view by id and stores
 * them in the holder's fields. findRequiredViewAsType fails when an id is missing or the view has
 * another type. unbind nulls the fields again.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class GuessWordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuessWordAdapter.ViewHolder target;

  public GuessWordAdapter$ViewHolder_ViewBinding(GuessWordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.guesswordText = Utils.findRequiredViewAsType(source, R.id.guessword_text, "field 'guesswordText'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.extName = Utils.findRequiredViewAsType(source, R.id.ext_name, "field 'extName'", TextView.class);
  }

  @Override
  public void unbind() {
    GuessWordAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guesswordText = null;
    target.tvCount = null;
    target.extName = null;
  }
}
