/*
 * Wires CommentActivity's views to its fields and sends taps on the title's right-hand text view
 * to the activity's onClick; unbind undoes both. The one-argument constructor searches the
 * window's decor view, so it only works once the activity's content view is set, while the
 * two-argument form accepts any root. Each binding object is single-use: unbind clears the target
 * and the listener, and a second unbind throws.
 */
package com.zhuge.common.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Keeps the clicked view so unbind can detach its listener after the target reference has been
   * dropped.
   */
  private View view7f0800ce;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, this throws an exception that names the field and the method,
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.title_right_textview, "field 'titleRightTextview' and method 'onClick'");
    target.titleRightTextview = Utils.castView(view, R.id.title_right_textview, "field 'titleRightTextview'", TextView.class);
    view7f0800ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_Comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_Comment'", EditText.class);
    target.cb_Anonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cb_Anonymous'", CheckBox.class);
    target.tv_Hasnum = Utils.findRequiredViewAsType(source, R.id.tv_hasnum, "field 'tv_Hasnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRightTextview = null;
    target.et_Comment = null;
    target.cb_Anonymous = null;
    target.tv_Hasnum = null;

    view7f0800ce.setOnClickListener(null);
    view7f0800ce = null;
  }
}
