/*
 * Registers the eight routes of the "second" group into the caller's path-keyed map. Each route is
 * an activity under group "second" and repeats its path both as the key and inside the RouteMeta.
 * Five routes have a null parameter map, meaning they declare no keyed extras, while the cloud
 * shop, detail and feedback routes carry their own maps. Every route ends with the same -1 and
 * Integer.MIN_VALUE arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zhuge.secondhouse.activity.CloudShopActivity;
import com.zhuge.secondhouse.activity.DetailUserFeedbackActivity;
import com.zhuge.secondhouse.activity.HouseListPlatformSourceActivity;
import com.zhuge.secondhouse.activity.list.SecondChildListActivity;
import com.zhuge.secondhouse.activity.list.SecondHouseListActivity;
import com.zhuge.secondhouse.activity.seconddetail.SecondHandHouseDetailActivity;
import com.zhuge.secondhouse.ownertrust.activitys.entrustlist.EntrustListActivity;
import com.zhuge.secondhouse.ownertrust.activitys.trustsell.TrustSellHouseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of the "second" group. */
public class ARouter$$Group$$second implements IRouteGroup {
  /**
   * Calling loadInto more than once on one map is harmless, because each put overwrites its own
   * key with an equal entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/second/childlist", RouteMeta.build(RouteType.ACTIVITY, SecondChildListActivity.class, "/second/childlist", "second", null, -1, -2147483648));
    // The nine broker and source keys all take code 8. Seven of them appear with the same code on
    // the detail route below, where "sourceDesc" is spelled "source_desc".
    atlas.put("/second/cloud_shop", RouteMeta.build(RouteType.ACTIVITY, CloudShopActivity.class, "/second/cloud_shop", "second", new HashMap<String, Integer>() {{put("broker_source_name", 8); put("broker_realname", 8); put("sourceDesc", 8); put("city", 8); put("broker_id", 8); put("broker_status", 8); put("source", 8); put("broker_username", 8); put("broker_header_pic", 8); }}, -1, -2147483648));
    atlas.put("/second/entrust_list", RouteMeta.build(RouteType.ACTIVITY, EntrustListActivity.class, "/second/entrust_list", "second", null, -1, -2147483648));
    // The path contains two U+2014 em dash characters written as Unicode escapes, not ASCII
    // hyphens, so a caller typing "--" or "——" with other characters will not find this route.
    atlas.put("/second/entrust\u2014\u2014hourse", RouteMeta.build(RouteType.ACTIVITY, TrustSellHouseActivity.class, "/second/entrust\u2014\u2014hourse", "second", null, -1, -2147483648));
    atlas.put("/second/house_list", RouteMeta.build(RouteType.ACTIVITY, SecondHouseListActivity.class, "/second/house_list", "second", null, -1, -2147483648));
    // The largest parameter map in this document has 14 keys. Most take 8, the flags "from_card"
    // and "from_cloud" take 0, and "come_source" takes 3, unlike the key "source", which takes 8.
    atlas.put("/second/secondhoustdetai", RouteMeta.build(RouteType.ACTIVITY, SecondHandHouseDetailActivity.class, "/second/secondhoustdetai", "second", new HashMap<String, Integer>() {{put("broker_source_name", 8); put("broker_realname", 8); put("from_card", 0); put("houseId", 8); put("city", 8); put("broker_id", 8); put("from_cloud", 0); put("source", 8); put("broker_username", 8); put("come_source", 3); put("source_desc", 8); put("from_channel", 8); put("broker_status", 8); put("broker_header_pic", 8); }}, -1, -2147483648));
    atlas.put("/second/secondhoustplatlist", RouteMeta.build(RouteType.ACTIVITY, HouseListPlatformSourceActivity.class, "/second/secondhoustplatlist", "second", null, -1, -2147483648));
    // "houseType" takes code 3 here but 8 on the new group's "/new/findhouse_result" route. Each
    // route has its own map, so the same key can carry different codes on different routes without
    // conflict.
    atlas.put("/second/user_feedback", RouteMeta.build(RouteType.ACTIVITY, DetailUserFeedbackActivity.class, "/second/user_feedback", "second", new HashMap<String, Integer>() {{put("dataBean", 9); put("city", 8); put("house_name", 8); put("houseType", 3); put("borough_id", 8); put("gov_id", 8); }}, -1, -2147483648));
  }
}
