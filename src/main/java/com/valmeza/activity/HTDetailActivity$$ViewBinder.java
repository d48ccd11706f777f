/*
 * Binds the detail screen's views into HTDetailActivity: one loading view, several text views, a
 * list, a grid, an image container, a plain layout view and a RecyclerView. It extends the
 * ComplexBaseActivity binder instead of the BaseActivity one, so that base class's fields are
 * filled first. No listeners are attached, so bind only assigns fields. unbind calls the parent
 * and then nulls all fourteen fields. Every id is required, so the layout must contain each one or
 * bind fails.
 */
package com.valmeza.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class HTDetailActivity$$ViewBinder<T extends HTDetailActivity> extends ComplexBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Running the parent first means the complex base class's fields are ready before this
    // screen's own views are set.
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
    // castView fails if the found view's class does not match the field's type, and it names the
    // field in the message.
    view = finder.findRequiredView(source, R.id.image_current_desc, "field 'imageCurrentDesc'");
    target.imageCurrentDesc = finder.castView(view, R.id.image_current_desc, "field 'imageCurrentDesc'");
    view = finder.findRequiredView(source, R.id.lv_basic_info, "field 'lv_basic_info'");
    target.lv_basic_info = finder.castView(view, R.id.lv_basic_info, "field 'lv_basic_info'");
    view = finder.findRequiredView(source, R.id.gv_basic_info, "field 'gv_basic_info'");
    target.gv_basic_info = finder.castView(view, R.id.gv_basic_info, "field 'gv_basic_info'");
    view = finder.findRequiredView(source, R.id.image_container, "field 'image_container'");
    target.image_container = finder.castView(view, R.id.image_container, "field 'image_container'");
    view = finder.findRequiredView(source, R.id.house_type_layout, "field 'house_type_layout'");
    // house_type_layout is a plain View field, so it is stored without a cast.
    target.house_type_layout = view;
    // The id rv_housetype fills the field rv_analysis. Renaming either one means changing both the
    // description string and the assignment.
    view = finder.findRequiredView(source, R.id.rv_housetype, "field 'rv_analysis'");
    target.rv_analysis = finder.castView(view, R.id.rv_housetype, "field 'rv_analysis'");
  }

  /**
   * Each field set in bind is reset to null, so the activity holds no views once its layout is
   * gone.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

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
