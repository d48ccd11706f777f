/*
 * Fills DialogCommonActivity's message and acknowledge text views from the layout and clears them
 * again in unbind. The one-argument constructor looks them up under the window's decor view, and a
 * missing id throws while binding. A second unbind throws, because the first call sets the target
 * to null.
 */
package com.zhuge.common.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class DialogCommonActivity_ViewBinding implements Unbinder {
  private DialogCommonActivity target;

  @UiThread
  public DialogCommonActivity_ViewBinding(DialogCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogCommonActivity_ViewBinding(DialogCommonActivity target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_iknow = Utils.findRequiredViewAsType(source, R.id.tv_iknow, "field 'tv_iknow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogCommonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_iknow = null;
  }
}
