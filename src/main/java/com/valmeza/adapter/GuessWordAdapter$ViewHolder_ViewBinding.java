/*
 * Binds and unbinds the three text views of a GuessWordAdapter.ViewHolder. The constructor finds
 * the keyword, count and extra-name views in the row by id and stores them in the holder. unbind
 * sets all three fields back to null, so the holder no longer refers to the row.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class GuessWordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuessWordAdapter.ViewHolder target;

  @UiThread
  public GuessWordAdapter$ViewHolder_ViewBinding(GuessWordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.guesswordText = Utils.findRequiredViewAsType(source, R.id.guessword_text, "field 'guesswordText'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.extName = Utils.findRequiredViewAsType(source, R.id.ext_name, "field 'extName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessWordAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so calling unbind again throws IllegalStateException instead
    // of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guesswordText = null;
    target.tvCount = null;
    target.extName = null;
  }
}
