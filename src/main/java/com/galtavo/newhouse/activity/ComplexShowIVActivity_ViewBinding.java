/*
 * Attaches the views and the return-button click handler of ComplexShowIVActivity to its fields.
 * The constructor first lets the parent binding do its own lookups. It then finds album_layout,
 * title_layout and tv_pageNum, and wraps iv_return in a debouncing listener that forwards to
 * target.onClick. unbind clears these in turn and then unbinds the parent, and it may run only
 * once.
 */
package com.galtavo.newhouse.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class ComplexShowIVActivity_ViewBinding extends ShowImageViewActivity_ViewBinding {
  private ComplexShowIVActivity target;

  private View view7f080561;

  public ComplexShowIVActivity_ViewBinding(ComplexShowIVActivity target) {
    // The single-argument form uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ComplexShowIVActivity_ViewBinding(final ComplexShowIVActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout, and the message names the
    // field that failed.
    target.album_layout = Utils.findRequiredView(source, R.id.album_layout, "field 'album_layout'");
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    target.tv_pageNum = Utils.findRequiredViewAsType(source, R.id.tv_pageNum, "field 'tv_pageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    // The view is kept so that unbind can detach the listener from it later.
    view7f080561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplexShowIVActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.album_layout = null;
    target.title_layout = null;
    target.tv_pageNum = null;

    view7f080561.setOnClickListener(null);
    view7f080561 = null;

    // The parent binding is cleared last, after this class has cleared its own fields and
    // listener.
    super.unbind();
  }
}
