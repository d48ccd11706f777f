/*
 * Looks up fourteen views by id in the detail screen's layout and stores them in the target
 * activity. Each is cast to its field's type except house_type_layout, which stays a plain View.
 * The parent binder's bind and unbind run first, and unbind sets every field assigned here back to
 * null in the same order.
 */
package com.valmeza.cms.newhouse.activity.cmshtdetail;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.cms.newhouse.activity.CmsComplexBaseActivity$$ViewBinder;

public class CmsHTDetailActivity$$ViewBinder<T extends CmsHTDetailActivity> extends CmsComplexBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling super first means the parent binder's fields are already assigned when this method
    // adds its own. A required id missing from the layout stops binding with an exception.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'");
    target.imageview_loading = finder.castView(view, R.id.imageview_loading, "field 'imageview_loading'");
    view = finder.findRequiredView(source, R.id.tv_unit_price, "field 'tv_unit_price'");
    target.tv_unit_price = finder.castView(view, R.id.tv_unit_price, "field 'tv_unit_price'");
    view = finder.findRequiredView(source, R.id.tv_room_hall, "field 'tv_room_hall'");
    target.tv_room_hall = finder.castView(view, R.id.tv_room_hall, "field 'tv_room_hall'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tv_total_price'");
    target.tv_total_price = finder.castView(view, R.id.tv_total_price, "field 'tv_total_price'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_scan_update_time, "field 'tv_scan_update_time'");
    target.tv_scan_update_time = finder.castView(view, R.id.tv_scan_update_time, "field 'tv_scan_update_time'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_house_type, "field 'tv_house_type'");
    target.tv_house_type = finder.castView(view, R.id.tv_house_type, "field 'tv_house_type'");
    // The id image_current_desc is bound to the camel-case field imageCurrentDesc. The description
    // string carries the field name, so errors name the field rather than the id.
    view = finder.findRequiredView(source, R.id.image_current_desc, "field 'imageCurrentDesc'");
    target.imageCurrentDesc = finder.castView(view, R.id.image_current_desc, "field 'imageCurrentDesc'");
    view = finder.findRequiredView(source, R.id.lv_basic_info, "field 'lv_basic_info'");
    target.lv_basic_info = finder.castView(view, R.id.lv_basic_info, "field 'lv_basic_info'");
    view = finder.findRequiredView(source, R.id.gv_basic_info, "field 'gv_basic_info'");
    target.gv_basic_info = finder.castView(view, R.id.gv_basic_info, "field 'gv_basic_info'");
    view = finder.findRequiredView(source, R.id.image_container, "field 'image_container'");
    target.image_container = finder.castView(view, R.id.image_container, "field 'image_container'");
    view = finder.findRequiredView(source, R.id.house_type_layout, "field 'house_type_layout'");
    target.house_type_layout = view;
    // The id rv_housetype fills the field rv_analysis, so renaming either side means changing this
    // pair and the field name inside the error text.
    view = finder.findRequiredView(source, R.id.rv_housetype, "field 'rv_analysis'");
    target.rv_analysis = finder.castView(view, R.id.rv_housetype, "field 'rv_analysis'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clearing each reference lets the view hierarchy be collected once the activity is gone. Any
    // field added to bind needs a matching null assignment here.
    target.imageview_loading = null;
    target.tv_unit_price = null;
    target.tv_room_hall = null;
    target.tv_total_price = null;
    target.tv_name = null;
    target.tv_scan_update_time = null;
    target.tv_status = null;
    target.tv_house_type = null;
    target.imageCurrentDesc = null;
    target.lv_basic_info = null;
    target.gv_basic_info = null;
    target.image_container = null;
    target.house_type_layout = null;
    target.rv_analysis = null;
  }
}
