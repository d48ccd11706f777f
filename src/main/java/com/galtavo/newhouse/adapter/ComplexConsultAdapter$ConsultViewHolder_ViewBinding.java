/*
 * Fills a ConsultViewHolder's logo image, name text and phone view from its item view, and
 * releases them on unbind. Each lookup fails if its id is missing or the view is of another class.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class ComplexConsultAdapter$ConsultViewHolder_ViewBinding implements Unbinder {
  private ComplexConsultAdapter.ConsultViewHolder target;

  public ComplexConsultAdapter$ConsultViewHolder_ViewBinding(ComplexConsultAdapter.ConsultViewHolder target,
      View source) {
    this.target = target;

    target.imgMediumLogo = Utils.findRequiredViewAsType(source, R.id.img_medium_logo, "field 'imgMediumLogo'", ImageView.class);
    target.tvMediumName = Utils.findRequiredViewAsType(source, R.id.tv_medium_name, "field 'tvMediumName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplexConsultAdapter.ConsultViewHolder target = this.target;
    // Calling unbind twice throws, because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMediumLogo = null;
    target.tvMediumName = null;
    target.phone = null;
  }
}
