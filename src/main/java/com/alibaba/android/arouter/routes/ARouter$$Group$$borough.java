/*
 * Fills the "borough" group with five Activity routes keyed by path, for the router to look up
 * once any "/borough/..." path is first opened. The path inside each RouteMeta repeats its map
 * key, and the group argument is always "borough".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zhuge.secondhouse.borough.activity.BoroughShowImageActivity;
import com.zhuge.secondhouse.borough.activity.boroughdetali.BoroughDetailActivity;
import com.zhuge.secondhouse.borough.activity.boroughexpertreadmore.BoroughExpertReadMoreActivity;
import com.zhuge.secondhouse.borough.activity.boroughroomtypelist.BoroughRoomTypeListActivity;
import com.zhuge.secondhouse.borough.activity.findboroughlist.FindBoroughListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$borough implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // bundle is typed 10, a Parcelable in the router's type order, while from_card is 0, a
    // boolean. When the route is opened by URI, the router uses these codes to turn query text
    // into typed extras.
    atlas.put("/borough/detail", RouteMeta.build(RouteType.ACTIVITY, BoroughDetailActivity.class, "/borough/detail", "borough", new HashMap<String, Integer>() {{put("from_card", 0); put("bundle", 10); }}, -1, -2147483648));
    atlas.put("/borough/expertread", RouteMeta.build(RouteType.ACTIVITY, BoroughExpertReadMoreActivity.class, "/borough/expertread", "borough", null, -1, -2147483648));
    // houseType is typed 3 (int), so a URI value such as "houseType=2" arrives as the int 2 rather
    // than the String "2".
    atlas.put("/borough/list", RouteMeta.build(RouteType.ACTIVITY, FindBoroughListActivity.class, "/borough/list", "borough", new HashMap<String, Integer>() {{put("city", 8); put("hotBorough", 0); put("houseType", 3); put("mOtherId", 8); put("mTypeId", 8); put("word", 8); }}, -1, -2147483648));
    atlas.put("/borough/roomtypelist", RouteMeta.build(RouteType.ACTIVITY, BoroughRoomTypeListActivity.class, "/borough/roomtypelist", "borough", new HashMap<String, Integer>() {{put("city", 8); put("id", 8); }}, -1, -2147483648));
    atlas.put("/borough/showimage", RouteMeta.build(RouteType.ACTIVITY, BoroughShowImageActivity.class, "/borough/showimage", "borough", new HashMap<String, Integer>() {{put("position", 3); }}, -1, -2147483648));
  }
}
