/*
 * Adds the lone "map" group route, sending "/map/map_search" to MapSearchActivity with no typed
 * extras, priority -1 and Integer.MIN_VALUE as its extra. The router loads it when a "/map/..."
 * path is first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galtavo.mapsearch.activitys.map.MapSearchActivity;

import java.util.Map;

public class ARouter$$Group$$map implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/map/map_search", RouteMeta.build(RouteType.ACTIVITY, MapSearchActivity.class, "/map/map_search", "map", null, -1, -2147483648));
  }
}
