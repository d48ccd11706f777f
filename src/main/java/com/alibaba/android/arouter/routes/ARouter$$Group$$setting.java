/*
 * Builds the route table for the "setting" group: loadInto fills the caller's map with one
 * RouteMeta per path, and each points at an activity class. The map key, the path stored in the
 * meta and the group name must all agree. "setting" is the key under which ARouter$$Root$$app
 * registers this class, so these routes are reachable only through that entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valmeza.setting.activity.BrowseHouseActivity;
import com.valmeza.setting.activity.CallFeedbackActivity;
import com.valmeza.setting.activity.CouponsActivity;
import com.valmeza.setting.activity.CouponsInvalidActivity;
import com.valmeza.setting.activity.ModifyNickNameActivity;
import com.valmeza.setting.activity.ModifyUserActivity;
import com.valmeza.setting.activity.MyCollectionsActivity;
import com.valmeza.setting.activity.SettingsActivity;
import com.valmeza.setting.activity.SubscribeCancelActivity;
import com.valmeza.setting.activity.UpdateActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * ARouter creates this class by reflection from the root table, so it relies on the implicit
 * public no-argument constructor.
 */
public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every route in this group is an ACTIVITY route with priority -1 and extra value -2147483648
    // (Integer.MIN_VALUE). A null parameter map means the route declares no parameter types.
    atlas.put("/setting/browse_record", RouteMeta.build(RouteType.ACTIVITY, BrowseHouseActivity.class, "/setting/browse_record", "setting", null, -1, -2147483648));
    // The anonymous HashMap maps each parameter key to an integer type code. Here nine of the ten
    // keys use code 8 and house_type alone uses 3, so changing an injected field's type on the
    // activity needs a matching change here.
    atlas.put("/setting/call_feedback", RouteMeta.build(RouteType.ACTIVITY, CallFeedbackActivity.class, "/setting/call_feedback", "setting", new HashMap<String, Integer>() {{put("houseId", 8); put("city", 8); put("house_name", 8); put("broker_usename", 8); put("broker_id", 8); put("borough_id", 8); put("broker_real_name", 8); put("gov_id", 8); put("house_type", 3); put("source", 8); }}, -1, -2147483648));
    // The two parameters carry different codes: targetId uses 8 and fromIm uses 0.
    atlas.put("/setting/collection_history", RouteMeta.build(RouteType.ACTIVITY, MyCollectionsActivity.class, "/setting/collection_history", "setting", new HashMap<String, Integer>() {{put("targetId", 8); put("fromIm", 0); }}, -1, -2147483648));
    atlas.put("/setting/coupons", RouteMeta.build(RouteType.ACTIVITY, CouponsActivity.class, "/setting/coupons", "setting", null, -1, -2147483648));
    atlas.put("/setting/coupons_invalid", RouteMeta.build(RouteType.ACTIVITY, CouponsInvalidActivity.class, "/setting/coupons_invalid", "setting", null, -1, -2147483648));
    atlas.put("/setting/modify_nick_name", RouteMeta.build(RouteType.ACTIVITY, ModifyNickNameActivity.class, "/setting/modify_nick_name", "setting", null, -1, -2147483648));
    atlas.put("/setting/modify_user", RouteMeta.build(RouteType.ACTIVITY, ModifyUserActivity.class, "/setting/modify_user", "setting", null, -1, -2147483648));
    atlas.put("/setting/setting", RouteMeta.build(RouteType.ACTIVITY, SettingsActivity.class, "/setting/setting", "setting", null, -1, -2147483648));
    atlas.put("/setting/subscribe_cancel", RouteMeta.build(RouteType.ACTIVITY, SubscribeCancelActivity.class, "/setting/subscribe_cancel", "setting", new HashMap<String, Integer>() {{put("city", 8); put("from", 3); put("type", 3); }}, -1, -2147483648));
    // Parameter maps are per route, so one name can differ between routes: "type" is code 3 for
    // subscribe_cancel but 8 here. Putting a path that is already in the map replaces the earlier
    // entry without warning.
    atlas.put("/setting/update", RouteMeta.build(RouteType.ACTIVITY, UpdateActivity.class, "/setting/update", "setting", new HashMap<String, Integer>() {{put("autoDownload", 0); put("describe", 8); put("type", 8); put("version", 8); put("url", 8); }}, -1, -2147483648));
  }
}
