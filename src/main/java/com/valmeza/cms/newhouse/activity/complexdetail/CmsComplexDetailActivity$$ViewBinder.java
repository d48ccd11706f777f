/*
 * Wires the complex-detail screen's views into the activity's fields and routes its clickable
 * views to the activity's single onClick handler. bind first lets the parent binder fill the base
 * activity's fields. It then looks up each view by id in source, casts it to the field's declared
 * type and stores it. Six of the views get a click listener that forwards to target.onClick, which
 * has to tell them apart by view id. unbind lets the parent clear its fields first and then nulls
 * every field set here.
 */
package com.valmeza.cms.newhouse.activity.complexdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class CmsComplexDetailActivity$$ViewBinder<T extends com.valmeza.cms.newhouse.activity.complexdetail.CmsComplexDetailActivity>
        extends com.valmeza.cms.newhouse.activity.CmsComplexBaseActivity$$ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from source, and castView throws if the found view
   * is not of the field's type. A layout missing any of these ids therefore fails here rather than
   * later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // Reused for each view that needs both a field and a listener, so each such id is looked up
    // only once.
    View view;
    target.imageview_loading = finder.castView(finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'"), R.id.imageview_loading, "field 'imageview_loading'");
    target.iv_open = finder.castView(finder.findRequiredView(source, R.id.iv_open, "field 'iv_open'"), R.id.iv_open, "field 'iv_open'");
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'onClick'");
    target.iv_collection = finder.castView(view, R.id.iv_collection, "field 'iv_collection'");
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks, so a double tap on the collection icon calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_open = finder.castView(finder.findRequiredView(source, R.id.tv_open, "field 'tv_open'"), R.id.tv_open, "field 'tv_open'");
    target.tv_des = finder.castView(finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'"), R.id.tv_des, "field 'tv_des'");
    view = finder.findRequiredView(source, R.id.layout_open, "field 'layout_open' and method 'onClick'");
    // layout_open is kept as a plain View, so no cast is needed; the same holds for layout_price,
    // des_layout, license_layout and layout_arround.
    target.layout_open = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_price = finder.findRequiredView(source, R.id.layout_price, "field 'layout_price'");
    target.tv_disclaimer = finder.castView(finder.findRequiredView(source, R.id.tv_disclaimer, "field 'tv_disclaimer'"), R.id.tv_disclaimer, "field 'tv_disclaimer'");
    target.tv_project_title = finder.castView(finder.findRequiredView(source, R.id.tv_project_title, "field 'tv_project_title'"), R.id.tv_project_title, "field 'tv_project_title'");
    target.des_layout = finder.findRequiredView(source, R.id.des_layout, "field 'des_layout'");
    target.license_layout = finder.findRequiredView(source, R.id.license_layout, "field 'license_layout'");
    target.rv_arround = finder.castView(finder.findRequiredView(source, R.id.rv_arround, "field 'rv_arround'"), R.id.rv_arround, "field 'rv_arround'");
    target.layout_arround = finder.findRequiredView(source, R.id.layout_arround, "field 'layout_arround'");
    target.rv_license = finder.castView(finder.findRequiredView(source, R.id.rv_license, "field 'rv_license'"), R.id.rv_license, "field 'rv_license'");
    target.rv_price_info = finder.castView(finder.findRequiredView(source, R.id.rv_price_info, "field 'rv_price_info'"), R.id.rv_price_info, "field 'rv_price_info'");
    target.rv_basic_info = finder.castView(finder.findRequiredView(source, R.id.rv_basic_info, "field 'rv_basic_info'"), R.id.rv_basic_info, "field 'rv_basic_info'");
    target.rv_borough_info = finder.castView(finder.findRequiredView(source, R.id.rv_borough_info, "field 'rv_borough_info'"), R.id.rv_borough_info, "field 'rv_borough_info'");
    target.rv_sale_info = finder.castView(finder.findRequiredView(source, R.id.rv_sale_info, "field 'rv_sale_info'"), R.id.rv_sale_info, "field 'rv_sale_info'");
    target.feartureLayout = finder.castView(finder.findRequiredView(source, R.id.fearture_layout, "field 'feartureLayout'"), R.id.fearture_layout, "field 'feartureLayout'");
    // phone, iv_share and layout_patform are looked up only to attach listeners. The activity
    // holds no field for them, so unbind has nothing to clear for these ids.
    view = finder.findRequiredView(source, R.id.phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_patform, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Parent fields are cleared before this class's own, in the same order bind set them.
    super.unbind(target);

    target.imageview_loading = null;
    target.iv_open = null;
    target.iv_collection = null;
    target.tv_open = null;
    target.tv_des = null;
    target.layout_open = null;
    target.layout_price = null;
    target.tv_disclaimer = null;
    target.tv_project_title = null;
    target.des_layout = null;
    target.license_layout = null;
    target.rv_arround = null;
    target.layout_arround = null;
    target.rv_license = null;
    target.rv_price_info = null;
    target.rv_basic_info = null;
    target.rv_borough_info = null;
    target.rv_sale_info = null;
    target.feartureLayout = null;
  }
}
