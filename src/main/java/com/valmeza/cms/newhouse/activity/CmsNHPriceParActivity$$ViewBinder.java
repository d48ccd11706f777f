/*
 * Fills the price screen's fields from the inflated layout: the list, two question text views, the
 * empty and loading views, the bottom phone bar and its text, and the collection icon. unbind
 * nulls them again. The parent binder's bind and unbind run first, so its own fields are set and
 * cleared before these.
 */
package com.valmeza.cms.newhouse.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsNHPriceParActivity$$ViewBinder<T extends CmsNHPriceParActivity> extends CmsComplexBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.tv_question1, "field 'tv_question1'");
    target.tv_question1 = finder.castView(view, R.id.tv_question1, "field 'tv_question1'");
    view = finder.findRequiredView(source, R.id.tv_question2, "field 'tv_question2'");
    target.tv_question2 = finder.castView(view, R.id.tv_question2, "field 'tv_question2'");
    // empty_layout and layout_bottom_tel are stored as plain View, so they skip castView. The
    // other fields go through castView, which fails with an error naming the field if the view has
    // an unexpected type.
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    target.empty_layout = view;
    view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'");
    target.imageview_loading = finder.castView(view, R.id.imageview_loading, "field 'imageview_loading'");
    view = finder.findRequiredView(source, R.id.layout_bottom_tel, "field 'layout_bottom_tel'");
    target.layout_bottom_tel = view;
    view = finder.findRequiredView(source, R.id.tv_bottom_tel, "field 'tv_bottom_tel'");
    target.tv_bottom_tel = finder.castView(view, R.id.tv_bottom_tel, "field 'tv_bottom_tel'");
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'iv_collection'");
    target.iv_collection = finder.castView(view, R.id.iv_collection, "field 'iv_collection'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.rv = null;
    target.tv_question1 = null;
    target.tv_question2 = null;
    target.empty_layout = null;
    target.imageview_loading = null;
    target.layout_bottom_tel = null;
    target.tv_bottom_tel = null;
    target.iv_collection = null;
  }
}
