/*
 * Binds the views of HTDetailActivity's layout to its fields after the base binder has filled the
 * inherited ones, and clears them again on unbind. The binder holds the activity in target from
 * construction until unbind, and that is its only state. Unbind may run once per binder, and each
 * lookup fails during construction if the layout lacks the id or holds a view of another type.
 */
package com.galtavo.newhouse.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zhuge.common.widget.ImageViewLoading;
import com.galtavo.newhouse.R;

public class HTDetailActivity_ViewBinding extends ComplexBaseActivity_ViewBinding {
  private HTDetailActivity target;

  @UiThread
  public HTDetailActivity_ViewBinding(HTDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HTDetailActivity_ViewBinding(HTDetailActivity target, View source) {
    // The base binder runs first, so inherited fields are set before these, and a failure there
    // stops the rest.
    super(target, source);

    this.target = target;

    target.imageview_loading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageview_loading'", ImageViewLoading.class);
    target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
    target.tv_room_hall = Utils.findRequiredViewAsType(source, R.id.tv_room_hall, "field 'tv_room_hall'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_scan_update_time = Utils.findRequiredViewAsType(source, R.id.tv_scan_update_time, "field 'tv_scan_update_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_house_type = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tv_house_type'", TextView.class);
    target.imageCurrentDesc = Utils.findRequiredViewAsType(source, R.id.image_current_desc, "field 'imageCurrentDesc'", TextView.class);
    target.lv_basic_info = Utils.findRequiredViewAsType(source, R.id.lv_basic_info, "field 'lv_basic_info'", RecyclerView.class);
    target.gv_basic_info = Utils.findRequiredViewAsType(source, R.id.gv_basic_info, "field 'gv_basic_info'", GridView.class);
    target.image_container = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'image_container'", RelativeLayout.class);
    // Bound without a type check, so any view class under this id is accepted.
    target.house_type_layout = Utils.findRequiredView(source, R.id.house_type_layout, "field 'house_type_layout'");
    // The field name differs from its id: rv_analysis is filled from R.id.rv_housetype.
    target.rv_analysis = Utils.findRequiredViewAsType(source, R.id.rv_housetype, "field 'rv_analysis'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HTDetailActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the check above reject any repeated call.
    this.target = null;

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

    // The base binder is released last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
