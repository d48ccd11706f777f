/*
 * Finds the new-marker icon, title, time, image and details views by id in a news row and assigns
 * them to the holder. Unbind clears all five fields. Each lookup is required, so every id must
 * exist in the row layout.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class ZhugeSaidAdapter$ZhugeSaidNormalViewHolder$$ViewBinder<T extends ZhugeSaidAdapter.ZhugeSaidNormalViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The marker icon is bound first, but the order of the lookups does not matter because each
    // one is independent.
    view = finder.findRequiredView(source, R.id.iv_xin, "field 'iv_xin'");
    target.iv_xin = finder.castView(view, R.id.iv_xin, "field 'iv_xin'");
    view = finder.findRequiredView(source, R.id.zhuge_said_title, "field 'zhugeSaidTitle'");
    target.zhugeSaidTitle = finder.castView(view, R.id.zhuge_said_title, "field 'zhugeSaidTitle'");
    view = finder.findRequiredView(source, R.id.zhuge_said_time, "field 'zhugeSaidTime'");
    target.zhugeSaidTime = finder.castView(view, R.id.zhuge_said_time, "field 'zhugeSaidTime'");
    view = finder.findRequiredView(source, R.id.zhuge_said_img, "field 'zhugeSaidImg'");
    target.zhugeSaidImg = finder.castView(view, R.id.zhuge_said_img, "field 'zhugeSaidImg'");
    view = finder.findRequiredView(source, R.id.zhuge_said_details, "field 'zhugeSaidDetails'");
    target.zhugeSaidDetails = finder.castView(view, R.id.zhuge_said_details, "field 'zhugeSaidDetails'");
  }

  /**
   * Releases every view reference that bind set.
   */
  @Override public void unbind(T target) {
    target.iv_xin = null;
    target.zhugeSaidTitle = null;
    target.zhugeSaidTime = null;
    target.zhugeSaidImg = null;
    target.zhugeSaidDetails = null;
  }
}
