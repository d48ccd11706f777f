/*
 * Registers the single "information" route, "/information/search", for InformationSearchActivity.
 * Its params map is null, so the router has no parameter types to apply to URI query values for
 * this route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valmeza.home.activity.information.InformationSearchActivity;

import java.util.Map;

public class ARouter$$Group$$information implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/information/search", RouteMeta.build(RouteType.ACTIVITY, InformationSearchActivity.class, "/information/search", "information", null, -1, -2147483648));
  }
}
