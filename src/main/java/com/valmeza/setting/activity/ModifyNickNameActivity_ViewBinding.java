/*
 * Binds ModifyNickNameActivity's views from a root view. It looks up the delete icon, the nickname
 * field and the title's right text view, and stores the first two in the activity's fields. Clicks
 * on the icon and on the title view go to the activity's onClick through debouncing listeners.
 * unbind undoes this once, and a second call throws.
 */
package com.valmeza.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmeza.R;

public class ModifyNickNameActivity_ViewBinding implements Unbinder {
  private ModifyNickNameActivity target;

  private View viewIvDelete;

  private View viewTitleRight;

  public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target) {
    // Uses the window's decor view as the root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNickNameActivity_ViewBinding(final ModifyNickNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is absent, and the description names what needed it in
    // the error.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_right_textview, "method 'onClick'");
    // Only the view is kept, because the activity has no field for it; the reference lets unbind
    // remove its listener.
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, so a repeat call fails the null check
    // above.
    this.target = null;

    target.ivDelete = null;
    target.etNickName = null;

    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
