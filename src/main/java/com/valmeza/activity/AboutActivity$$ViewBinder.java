package com.valmeza.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valmeza.R;

/**
 * Binds the image after the base class views; a layout without about_img makes findRequiredView
 * throw.
 */
public class AboutActivity$$ViewBinder<T extends AboutActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.about_img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.about_img, "field 'imageView'");
  }

  /**
   * Drops the image reference once the base binder has unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.imageView = null;
  }
}
