/*
 * Looks up TextActivity's root layout and text view under a root view and casts each to its field
 * type; when only the activity is given, its window's decor view is searched. unbind clears both
 * fields and throws if it is called a second time.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class TextActivity_ViewBinding implements Unbinder {
  private TextActivity target;

  public TextActivity_ViewBinding(TextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TextActivity_ViewBinding(TextActivity target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  public void unbind() {
    TextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.tv_text = null;
  }
}
