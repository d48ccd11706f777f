/*
 * Fills zhugeSaidTitle and zhugeSaidImg of the normal HomeZhugeSaidAdapter row holder from its
 * layout, and nulls them in unbind. castView gives them their TextView and ImageView types. Both
 * ids are required, so a layout lacking either one fails binding with an exception naming the
 * field.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HomeZhugeSaidAdapter$HomeZhugeSaidNormalViewHolder$$ViewBinder<T extends HomeZhugeSaidAdapter.HomeZhugeSaidNormalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zhuge_said_title, "field 'zhugeSaidTitle'");
    target.zhugeSaidTitle = finder.castView(view, R.id.zhuge_said_title, "field 'zhugeSaidTitle'");
    view = finder.findRequiredView(source, R.id.zhuge_said_img, "field 'zhugeSaidImg'");
    target.zhugeSaidImg = finder.castView(view, R.id.zhuge_said_img, "field 'zhugeSaidImg'");
  }

  @Override public void unbind(T target) {
    target.zhugeSaidTitle = null;
    target.zhugeSaidImg = null;
  }
}
