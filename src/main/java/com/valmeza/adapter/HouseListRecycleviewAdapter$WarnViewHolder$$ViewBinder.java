/*
 * Binds the warning row's two text buttons, hourse_item_warn_know and hourse_item_warn_no, and
 * clears them on unbind. Both must be TextViews in item_warn_houselist; the adapter stores the
 * warning model in each as a tag and sets their click handlers on every bind.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HouseListRecycleviewAdapter$WarnViewHolder$$ViewBinder<T extends HouseListRecycleviewAdapter.WarnViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.hourse_item_warn_know = finder.castView((View) finder.findRequiredView(source, R.id.hourse_item_warn_know, "field 'hourse_item_warn_know'"), R.id.hourse_item_warn_know, "field 'hourse_item_warn_know'");
    target.hourse_item_warn_no = finder.castView((View) finder.findRequiredView(source, R.id.hourse_item_warn_no, "field 'hourse_item_warn_no'"), R.id.hourse_item_warn_no, "field 'hourse_item_warn_no'");
  }

  @Override
  public void unbind(T target) {
    target.hourse_item_warn_know = null;
    target.hourse_item_warn_no = null;
  }
}
