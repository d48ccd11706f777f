/*
 * Registers the three routes of the "rent" group into the caller's path-keyed map; each maps to an
 * activity under group "rent", and only the detail route declares a parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zhuge.renthouse.activity.RentListActivity;
import com.zhuge.renthouse.activity.renthousedetail.RentHouseDetailPageActivity;
import com.zhuge.renthouse.activity.renthouselist.RentHomeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of the "rent" group. */
public class ARouter$$Group$$rent implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/rent/renthomelist", RouteMeta.build(RouteType.ACTIVITY, RentHomeActivity.class, "/rent/renthomelist", "rent", null, -1, -2147483648));
    atlas.put("/rent/renthouselist", RouteMeta.build(RouteType.ACTIVITY, RentListActivity.class, "/rent/renthouselist", "rent", null, -1, -2147483648));
    // "from_card" takes code 0 here, the same code it has on the second group's detail route.
    atlas.put("/rent/renthoustdetai", RouteMeta.build(RouteType.ACTIVITY, RentHouseDetailPageActivity.class, "/rent/renthoustdetai", "rent", new HashMap<String, Integer>() {{put("from_card", 0); }}, -1, -2147483648));
  }
}
