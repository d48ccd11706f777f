package com.valmeza.renthouse.fragment.rentcollect;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

/**
 * Wires RentCollectionFragment's four view fields to layout views by id and sends debounced clicks
 * on tv_see_to to its onClick; unbind clears the same four fields.
 */
public class RentCollectionFragment$$ViewBinder<T extends RentCollectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'");
    target.imageview_loading = finder.castView(view, R.id.imageview_loading, "field 'imageview_loading'");

    view = finder.findRequiredView(source, R.id.tv_see_to, "field 'tv_see_to' and method 'onClick'");
    target.tv_see_to = finder.castView(view, R.id.tv_see_to, "field 'tv_see_to'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The field rv is bound to the view whose id is recycleview, so the field name and the id
    // differ.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'rv'");
    target.rv = finder.castView(view, R.id.recycleview, "field 'rv'");

    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    // ll_empty is declared as a plain View, so it is assigned without castView.
    target.ll_empty = view;
  }

  @Override
  public void unbind(T target) {
    target.imageview_loading = null;
    target.tv_see_to = null;
    target.rv = null;
    target.ll_empty = null;
  }
}
