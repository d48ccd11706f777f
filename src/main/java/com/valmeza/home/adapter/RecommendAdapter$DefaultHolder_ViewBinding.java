/*
 * Generated binding that fills the default holder's one title field from the view with id tv, and
 * nulls it again on unbind.
 */
package com.valmeza.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class RecommendAdapter$DefaultHolder_ViewBinding implements Unbinder {
  private RecommendAdapter.DefaultHolder target;

  public RecommendAdapter$DefaultHolder_ViewBinding(RecommendAdapter.DefaultHolder target,
      View source) {
    this.target = target;

    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.tv, "field 'articleTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendAdapter.DefaultHolder target = this.target;
    // Only one unbind is allowed. The first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleTitle = null;
  }
}
