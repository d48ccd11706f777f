/*
 * Fills SourceDialogActivity's three text-view fields, the source name, the link and the copy
 * button, from the layout, and clears them in unbind. Lookups run under the window's decor view
 * unless a root is passed. A missing id, or a view of the wrong type, throws while binding. Unbind
 * can run only once; a second call throws.
 */
package com.zhuge.common.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class SourceDialogActivity_ViewBinding implements Unbinder {
  private SourceDialogActivity target;

  @UiThread
  public SourceDialogActivity_ViewBinding(SourceDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourceDialogActivity_ViewBinding(SourceDialogActivity target, View source) {
    this.target = target;

    target.tv_source_name = Utils.findRequiredViewAsType(source, R.id.tv_source_name, "field 'tv_source_name'", TextView.class);
    target.et_link = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'et_link'", TextView.class);
    target.mTvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'mTvCopy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_source_name = null;
    target.et_link = null;
    target.mTvCopy = null;
  }
}
