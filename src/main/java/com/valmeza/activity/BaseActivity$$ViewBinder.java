/*
 * Assigns the four optional title-bar views of a BaseActivity, found by resource id, to its fields
 * in bind, and sets the same four fields back to null in unbind. bind needs the layout to be set
 * already.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is optional, so a layout without this id leaves the field null instead of
    // failing the bind.
    view = finder.findOptionalView(source, R.id.title_text, null);
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findOptionalView(source, R.id.title_img, null);
    target.leftImg = finder.castView(view, R.id.title_img, "field 'leftImg'");
    view = finder.findOptionalView(source, R.id.title_right_img, null);
    target.title_right_img = finder.castView(view, R.id.title_right_img, "field 'title_right_img'");
    view = finder.findOptionalView(source, R.id.title_right_textview, null);
    target.title_right_textview = finder.castView(view, R.id.title_right_textview, "field 'title_right_textview'");
  }

  /**
   * Clears only the references that bind set, leaving the views themselves untouched.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.leftImg = null;
    target.title_right_img = null;
    target.title_right_textview = null;
  }
}
