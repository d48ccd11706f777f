/*
 * Binds six NHPriceParActivity views by id, after the ComplexBaseActivity binder's own: the list,
 * two question texts, the bottom telephone layout and its text, and the collection icon. unbind
 * nulls them in the same order.
 */
package com.valmeza.activity;

import butterknife.ButterKnife;

import com.valmeza.R;

public class NHPriceParActivity$$ViewBinder<T extends com.valmeza.activity.NHPriceParActivity> extends ComplexBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    target.tv_question1 = finder.castView(finder.findRequiredView(source, R.id.tv_question1, "field 'tv_question1'"), R.id.tv_question1, "field 'tv_question1'");
    target.tv_question2 = finder.castView(finder.findRequiredView(source, R.id.tv_question2, "field 'tv_question2'"), R.id.tv_question2, "field 'tv_question2'");
    // layout_bottom_tel is kept as a plain View, so it is assigned without castView.
    target.layout_bottom_tel = finder.findRequiredView(source, R.id.layout_bottom_tel, "field 'layout_bottom_tel'");
    target.tv_bottom_tel = finder.castView(finder.findRequiredView(source, R.id.tv_bottom_tel, "field 'tv_bottom_tel'"), R.id.tv_bottom_tel, "field 'tv_bottom_tel'");
    target.iv_collection = finder.castView(finder.findRequiredView(source, R.id.iv_collection, "field 'iv_collection'"), R.id.iv_collection, "field 'iv_collection'");
  }

  /**
   * Calling super.unbind first clears the base binder's fields before these.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.rv = null;
    target.tv_question1 = null;
    target.tv_question2 = null;
    target.layout_bottom_tel = null;
    target.tv_bottom_tel = null;
    target.iv_collection = null;
  }
}
