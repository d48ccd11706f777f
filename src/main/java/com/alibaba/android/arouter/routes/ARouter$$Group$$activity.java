/*
 * Registers the six routes of the "activity" group in the router's path table. Each put maps a
 * path to a RouteMeta giving the Activity class to start, the same path again, the group name, an
 * optional map of extra names to type codes, a priority of -1 and an extra value of
 * Integer.MIN_VALUE. The router calls loadInto with its own shared map the first time it needs a
 * path from this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valmeza.home.activity.AlertLoginDialogActivity;
import com.valmeza.home.activity.GiftDialogActivity;
import com.valmeza.home.activity.HomeAdActivity;
import com.valmeza.home.activity.PhotoActivity;
import com.valmeza.home.fragment.home.houseList.recommend.AgentActivity;
import com.valmeza.home.fragment.home.houseList.recommend.ConsultantActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$activity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null params map, as on the agent route, means the route declares no typed extras.
    atlas.put("/activity/agent", RouteMeta.build(RouteType.ACTIVITY, AgentActivity.class, "/activity/agent", "activity", null, -1, -2147483648));
    atlas.put("/activity/alert_login", RouteMeta.build(RouteType.ACTIVITY, AlertLoginDialogActivity.class, "/activity/alert_login", "activity", new HashMap<String, Integer>() {{put("clipboard", 8); }}, -1, -2147483648));
    atlas.put("/activity/consultant", RouteMeta.build(RouteType.ACTIVITY, ConsultantActivity.class, "/activity/consultant", "activity", null, -1, -2147483648));
    atlas.put("/activity/gift", RouteMeta.build(RouteType.ACTIVITY, GiftDialogActivity.class, "/activity/gift", "activity", new HashMap<String, Integer>() {{put("clipboard", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/activity/homead", RouteMeta.build(RouteType.ACTIVITY, HomeAdActivity.class, "/activity/homead", "activity", null, -1, -2147483648));
    // "data" is typed 9, a Serializable in the router's TypeKind order, unlike the String-typed
    // (8) extras on the alert_login and gift routes.
    atlas.put("/activity/photos", RouteMeta.build(RouteType.ACTIVITY, PhotoActivity.class, "/activity/photos", "activity", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
  }
}
