/*
 * Fills the single zhuge_said_title field of the title-only HomeZhugeSaidAdapter row holder, and
 * clears it to null in unbind. Binding fails with an exception naming the field if the id is
 * absent from the layout.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HomeZhugeSaidAdapter$HomeZhugeSaidOnlyTitleViewHolder$$ViewBinder<T extends HomeZhugeSaidAdapter.HomeZhugeSaidOnlyTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zhuge_said_title, "field 'zhuge_said_title'");
    target.zhuge_said_title = finder.castView(view, R.id.zhuge_said_title, "field 'zhuge_said_title'");
  }

  @Override public void unbind(T target) {
    target.zhuge_said_title = null;
  }
}
