/*
 * Binds the shared bottom bar of the ComplexBaseActivity family: the phone label, collection icon,
 * consultant and platform layouts, the consultant's logo, name and subtitle, and the phone view.
 * Four views (phone, iv_collection, iv_share and layout_patform) forward clicks to the activity's
 * onClick, which dispatches on the view id. Subclass binders call this bind first, so these fields
 * are set before their own.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class ComplexBaseActivity$$ViewBinder<T extends ComplexBaseActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_bottom_tel, "field 'tv_bottom_tel'");
    target.tv_bottom_tel = finder.castView(view, R.id.tv_bottom_tel, "field 'tv_bottom_tel'");
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'onClick'");
    target.iv_collection = finder.castView(view, R.id.iv_collection, "field 'iv_collection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // layout_consultant and layout_patform are plain View fields, so they skip castView;
    // layout_patform is taken straight from the lookup because it also needs a listener.
    target.layout_consultant = finder.findRequiredView(source, R.id.layout_consultant, "field 'layout_consultant'");
    view = finder.findRequiredView(source, R.id.layout_patform, "field 'layout_patform' and method 'onClick'");
    target.layout_patform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_medium_logo, "field 'imgMediumLogo'");
    target.imgMediumLogo = finder.castView(view, R.id.img_medium_logo, "field 'imgMediumLogo'");
    view = finder.findRequiredView(source, R.id.tv_medium_name, "field 'tvMediumName'");
    target.tvMediumName = finder.castView(view, R.id.tv_medium_name, "field 'tvMediumName'");
    view = finder.findRequiredView(source, R.id.tv_hourse_source_price, "field 'tvHourseSourcePrice'");
    target.tvHourseSourcePrice = finder.castView(view, R.id.tv_hourse_source_price, "field 'tvHourseSourcePrice'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // iv_share has no field here, only a listener.
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clearing drops the activity's references only; listeners set in bind remain on the views.
    target.tv_bottom_tel = null;
    target.iv_collection = null;
    target.layout_consultant = null;
    target.layout_patform = null;
    target.imgMediumLogo = null;
    target.tvMediumName = null;
    target.tvHourseSourcePrice = null;
    target.phone = null;
  }
}
