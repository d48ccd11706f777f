/*
 * Registers the one route of the "search" group, mapping "/search/search_sub" to SearchSubActivity
 * with six declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zhuge.common.activity.search.activity.SearchSubActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of the "search" group. */
public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "city" and "sub_city" both take code 8, and "isSub" and "isDelete" both take 0. The
    // anonymous map's iteration order has no relation to the order of these puts.
    atlas.put("/search/search_sub", RouteMeta.build(RouteType.ACTIVITY, SearchSubActivity.class, "/search/search_sub", "search", new HashMap<String, Integer>() {{put("orderSub", 8); put("city", 8); put("isDelete", 0); put("sub_house_id", 8); put("isSub", 0); put("sub_city", 8); }}, -1, -2147483648));
  }
}
