/*
 * Registers the ten routes of the "main" group, among them "/main/splash", "/main/main" and
 * "/main/index". Each entry is put under its own path and points at the Activity class the router
 * starts. The params maps list the extras the router converts to typed values when such a path is
 * opened by URI. Entries without extras pass null instead of an empty map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valmeza.activity.BrokerActivity;
import com.valmeza.activity.TextActivity;
import com.valmeza.activity.UserFeedBigImageActivity;
import com.valmeza.activity.UserFeedResultActivity;
import com.valmeza.activity.UserFeedbackActivity;
import com.valmeza.home.activity.HomeBrokerRecommendHouseListActivity;
import com.valmeza.home.activity.index.ZhugeIndexActivity;
import com.valmeza.home.activity.main.MainActivity;
import com.valmeza.login.activity.selectcity.CitySelectActivity;
import com.valmeza.splash.activity.SplashActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The broker route takes no typed extras, so its RouteMeta gets null for the params map.
    atlas.put("/main/broker", RouteMeta.build(RouteType.ACTIVITY, BrokerActivity.class, "/main/broker", "main", null, -1, -2147483648));
    atlas.put("/main/broker_recommend_houselist", RouteMeta.build(RouteType.ACTIVITY, HomeBrokerRecommendHouseListActivity.class, "/main/broker_recommend_houselist", "main", null, -1, -2147483648));
    // comeFrom is an int (3) and guide is a boolean (0), so "comeFrom=2&guide=false" arrives as 2
    // and false.
    atlas.put("/main/cityselect", RouteMeta.build(RouteType.ACTIVITY, CitySelectActivity.class, "/main/cityselect", "main", new HashMap<String, Integer>() {{put("comeFrom", 3); put("guide", 0); }}, -1, -2147483648));
    atlas.put("/main/feedbackpic", RouteMeta.build(RouteType.ACTIVITY, UserFeedBigImageActivity.class, "/main/feedbackpic", "main", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    atlas.put("/main/index", RouteMeta.build(RouteType.ACTIVITY, ZhugeIndexActivity.class, "/main/index", "main", null, -1, -2147483648));
    // open_push_page_info is typed 9 (Serializable), while fromPushCity and notice are Strings.
    // The splash route below declares the same notice String, so one value fits both routes.
    atlas.put("/main/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/main", "main", new HashMap<String, Integer>() {{put("open_push_page_info", 9); put("fromPushCity", 8); put("notice", 8); }}, -1, -2147483648));
    atlas.put("/main/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/main/splash", "main", new HashMap<String, Integer>() {{put("notice", 8); }}, -1, -2147483648));
    atlas.put("/main/text", RouteMeta.build(RouteType.ACTIVITY, TextActivity.class, "/main/text", "main", null, -1, -2147483648));
    atlas.put("/main/userfeedback", RouteMeta.build(RouteType.ACTIVITY, UserFeedbackActivity.class, "/main/userfeedback", "main", null, -1, -2147483648));
    atlas.put("/main/userfeedbackresult", RouteMeta.build(RouteType.ACTIVITY, UserFeedResultActivity.class, "/main/userfeedbackresult", "main", null, -1, -2147483648));
  }
}
