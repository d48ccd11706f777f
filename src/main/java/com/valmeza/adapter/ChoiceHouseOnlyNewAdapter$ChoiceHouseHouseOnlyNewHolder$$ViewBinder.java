/*
 * Fills the eight view fields of a ChoiceHouseOnlyNewAdapter row holder. It looks each view up by
 * resource id in the row layout and casts it to the field's type. unbind sets the same fields back
 * to null. ButterKnife.bind, called in the holder's constructor, reaches this binder.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class ChoiceHouseOnlyNewAdapter$ChoiceHouseHouseOnlyNewHolder$$ViewBinder<T extends ChoiceHouseOnlyNewAdapter.ChoiceHouseHouseOnlyNewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a layout lacking any of these ids makes binding fail, and the quoted
   * description names the field. Each step reuses the local view variable, so only the assignment
   * to the target field keeps a result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.full_net_root, "field 'fullNetRoot'");
    // fullNetRoot is a plain View, so it is stored without a cast.
    target.fullNetRoot = view;
    view = finder.findRequiredView(source, R.id.recycler_item, "field 'recycler_item'");
    target.recycler_item = finder.castView(view, R.id.recycler_item, "field 'recycler_item'");
    view = finder.findRequiredView(source, R.id.iv_goodhouse, "field 'iv_goodhouse'");
    target.iv_goodhouse = finder.castView(view, R.id.iv_goodhouse, "field 'iv_goodhouse'");
    view = finder.findRequiredView(source, R.id.tv_sale_state, "field 'tv_sale_state'");
    target.tv_sale_state = finder.castView(view, R.id.tv_sale_state, "field 'tv_sale_state'");
    view = finder.findRequiredView(source, R.id.tv_complex_name, "field 'tv_complex_name'");
    target.tv_complex_name = finder.castView(view, R.id.tv_complex_name, "field 'tv_complex_name'");
    view = finder.findRequiredView(source, R.id.tv_complex_price, "field 'tv_complex_price'");
    target.tv_complex_price = finder.castView(view, R.id.tv_complex_price, "field 'tv_complex_price'");
    view = finder.findRequiredView(source, R.id.tv_complex_address, "field 'tv_complex_address'");
    target.tv_complex_address = finder.castView(view, R.id.tv_complex_address, "field 'tv_complex_address'");
    view = finder.findRequiredView(source, R.id.tv_complex_sale_tag, "field 'tv_complex_sale_tag'");
    target.tv_complex_sale_tag = finder.castView(view, R.id.tv_complex_sale_tag, "field 'tv_complex_sale_tag'");
  }

  /**
   * Clearing the fields means the holder no longer references the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.fullNetRoot = null;
    target.recycler_item = null;
    target.iv_goodhouse = null;
    target.tv_sale_state = null;
    target.tv_complex_name = null;
    target.tv_complex_price = null;
    target.tv_complex_address = null;
    target.tv_complex_sale_tag = null;
  }
}
