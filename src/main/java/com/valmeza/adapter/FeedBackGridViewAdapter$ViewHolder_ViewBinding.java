/*
 * Binds and unbinds the two views of a FeedBackGridViewAdapter.ViewHolder. The constructor finds
 * the text view and the image view in the row by id and stores them in the holder. unbind sets
 * both fields back to null, so the holder stops referring to the row's views.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class FeedBackGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedBackGridViewAdapter.ViewHolder target;

  @UiThread
  public FeedBackGridViewAdapter$ViewHolder_ViewBinding(FeedBackGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackGridViewAdapter.ViewHolder target = this.target;
    // unbind may run only once. The first call clears target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.iv = null;
  }
}
