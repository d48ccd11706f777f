/*
 * Binds the activity's view fields to views found by id, and clears them again later. The
 * constructor fills each field on the target from the source view. unbind sets the fields back to
 * null so the activity no longer holds its views, and it may run only once per binding.
 */
package com.galtavo.mapsearch.activitys.map;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.google.android.material.tabs.TabLayout;
import com.galtavo.mapsearch.R;
import com.galtavo.mapsearch.custom.MapNewHouseBottomView;
import com.galtavo.mapsearch.custom.MapSecondHouseView;

public class MapSearchActivity_ViewBinding implements Unbinder {
  private MapSearchActivity target;

  /**
   * Looks views up in the window's decor view, so the activity's content must already be set when
   * this runs.
   */
  public MapSearchActivity_ViewBinding(MapSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapSearchActivity_ViewBinding(MapSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name is used in that error message.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mapSearchTableLayout = Utils.findRequiredViewAsType(source, R.id.map_search_table_layout, "field 'mapSearchTableLayout'", TabLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tvLocationSelf = Utils.findRequiredViewAsType(source, R.id.tv_location_self, "field 'tvLocationSelf'", TextView.class);
    target.mapSearchReturn = Utils.findRequiredViewAsType(source, R.id.map_search_return, "field 'mapSearchReturn'", TextView.class);
    target.mapSearchSelect = Utils.findRequiredViewAsType(source, R.id.map_search_select, "field 'mapSearchSelect'", LinearLayout.class);
    target.mapSearch = Utils.findRequiredViewAsType(source, R.id.map_search, "field 'mapSearch'", LinearLayout.class);
    target.mapCustomView = Utils.findRequiredViewAsType(source, R.id.map_custom_view, "field 'mapCustomView'", MapSecondHouseView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.mapNewHouseBottomView = Utils.findRequiredViewAsType(source, R.id.map_new_house_bottom_view, "field 'mapNewHouseBottomView'", MapNewHouseBottomView.class);
  }

  @Override
  public void unbind() {
    MapSearchActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referring to the activity even while the
    // fields are being reset.
    this.target = null;

    target.drawerLayout = null;
    target.mapSearchTableLayout = null;
    target.mapView = null;
    target.tvLocationSelf = null;
    target.mapSearchReturn = null;
    target.mapSearchSelect = null;
    target.mapSearch = null;
    target.mapCustomView = null;
    target.topLayout = null;
    target.mapNewHouseBottomView = null;
  }
}
