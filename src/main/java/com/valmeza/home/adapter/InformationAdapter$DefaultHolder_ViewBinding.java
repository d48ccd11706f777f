/*
 * Wires a DefaultHolder to the single title TextView of its row on construction; unbind() clears
 * that field and lets go of the holder.
 */
package com.valmeza.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class InformationAdapter$DefaultHolder_ViewBinding implements Unbinder {
  private InformationAdapter.DefaultHolder target;

  @UiThread
  public InformationAdapter$DefaultHolder_ViewBinding(InformationAdapter.DefaultHolder target,
      View source) {
    this.target = target;

    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.tv, "field 'articleTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.DefaultHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleTitle = null;
  }
}
