/*
 * Copies the row views of an inflated price-history item into the adapter's holder fields, and
 * clears them again on unbind. Each lookup is required, so a layout without one of these ids fails
 * when it is bound.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

/**
 * The element type is the holder class itself, so the fields can be assigned directly.
 */
public class TimeMachineListAdapter$ViewHolder$$ViewBinder<T extends TimeMachineListAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.view_vertical, "field 'viewVertical'");
    // Assigned without castView because the field is declared as a plain View.
    target.viewVertical = view;
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.ll_see_all_content, "field 'll_see_all_content'");
    target.ll_see_all_content = finder.castView(view, R.id.ll_see_all_content, "field 'll_see_all_content'");
    view = finder.findRequiredView(source, R.id.tv_see_all_text, "field 'tv_see_all_text'");
    target.tv_see_all_text = finder.castView(view, R.id.tv_see_all_text, "field 'tv_see_all_text'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow'");
    target.iv_arrow = finder.castView(view, R.id.iv_arrow, "field 'iv_arrow'");
  }

  /**
   * Sets each field that bind filled back to null, so the holder stops referring to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.viewVertical = null;
    target.tvDesc = null;
    target.ll_see_all_content = null;
    target.tv_see_all_text = null;
    target.iv_arrow = null;
  }
}
