/*
 * Wires HuoDongActivity's views after its layout is inflated. bind fills the imageView and
 * mFrameLayout fields by resource id and sends clicks on the image and on the delete control to
 * the activity's single onClick, which must tell them apart by view id. unbind clears the fields
 * that bind set.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class HuoDongActivity$$ViewBinder<T extends com.valmeza.activity.HuoDongActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain every id used here.
    view = finder.findRequiredView(source, R.id.table_plaque_img, "field 'imageView' and method 'onClick'");
    target.imageView = finder.castView(view, R.id.table_plaque_img, "field 'imageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFrameLayout = finder.castView(finder.findRequiredView(source, R.id.table_plaque_fl, "field 'mFrameLayout'"), R.id.table_plaque_fl, "field 'mFrameLayout'");
    // The delete control gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.table_plaque_delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.imageView = null;
    target.mFrameLayout = null;
  }
}
