/*
 * Binds CommentActivity's comment field, anonymity checkbox, count text and a right-hand title
 * view on top of the BaseActivity bindings, and clears those four fields again on unbind.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class CommentActivity$$ViewBinder<T extends CommentActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // One lookup serves both the field and the listener, so the view stored in titleRightTextview
    // is also the one that sends clicks to onClick.
    view = finder.findRequiredView(source, R.id.title_right_textview, "field 'titleRightTextview' and method 'onClick'");
    target.titleRightTextview = finder.castView(view, R.id.title_right_textview, "field 'titleRightTextview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_comment, "field 'et_Comment'");
    target.et_Comment = finder.castView(view, R.id.et_comment, "field 'et_Comment'");
    view = finder.findRequiredView(source, R.id.cb_anonymous, "field 'cb_Anonymous'");
    target.cb_Anonymous = finder.castView(view, R.id.cb_anonymous, "field 'cb_Anonymous'");
    view = finder.findRequiredView(source, R.id.tv_hasnum, "field 'tv_Hasnum'");
    target.tv_Hasnum = finder.castView(view, R.id.tv_hasnum, "field 'tv_Hasnum'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the four fields set in bind are cleared here; super.unbind handles the inherited ones.
    target.titleRightTextview = null;
    target.et_Comment = null;
    target.cb_Anonymous = null;
    target.tv_Hasnum = null;
  }
}
