/*
 * Wires the dialog's layout to AttentionDialogFragment: it looks up five required views by id,
 * casts them into the target's fields, and sends clicks on the cancel and confirm views to
 * target.onClick. The two clickable views are kept in view1601 and view16b4 so that unbind can
 * remove their listeners. unbind also nulls the target's fields and can run only once.
 */
package com.zhuge.common.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class AttentionDialogFragment_ViewBinding implements Unbinder {
  private AttentionDialogFragment target;

  private View view1601;

  private View view16b4;

  public AttentionDialogFragment_ViewBinding(final AttentionDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // Looked up once as a plain View, so the same instance can be cast into the field, stored for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view1601 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view16b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AttentionDialogFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_desc = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.llBtn = null;

    view1601.setOnClickListener(null);
    view1601 = null;
    view16b4.setOnClickListener(null);
    view16b4 = null;
  }
}
