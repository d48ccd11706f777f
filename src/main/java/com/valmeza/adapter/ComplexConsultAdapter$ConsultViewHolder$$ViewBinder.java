/*
 * Fills the four view fields of a ComplexConsultAdapter.ConsultViewHolder from its item view and
 * clears them on unbind. Each field is found by its id through the ButterKnife finder and cast to
 * the field's declared type. The holder's constructor call to ButterKnife.bind reaches bind here,
 * so the fields are set before the adapter touches them.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class ComplexConsultAdapter$ConsultViewHolder$$ViewBinder<T extends ComplexConsultAdapter.ConsultViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * The required lookups stop with an error naming the field if the layout lacks an id, so
   * list_item_mediation must hold all four.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_medium_logo, "field 'imgMediumLogo'");
    target.imgMediumLogo = finder.castView(view, R.id.img_medium_logo, "field 'imgMediumLogo'");
    view = finder.findRequiredView(source, R.id.tv_medium_name, "field 'tvMediumName'");
    target.tvMediumName = finder.castView(view, R.id.tv_medium_name, "field 'tvMediumName'");
    view = finder.findRequiredView(source, R.id.tv_hourse_source_price, "field 'tvHourseSourcePrice'");
    target.tvHourseSourcePrice = finder.castView(view, R.id.tv_hourse_source_price, "field 'tvHourseSourcePrice'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
  }

  /**
   * Clearing the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.imgMediumLogo = null;
    target.tvMediumName = null;
    target.tvHourseSourcePrice = null;
    target.phone = null;
  }
}
