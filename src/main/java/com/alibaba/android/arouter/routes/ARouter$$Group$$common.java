/*
 * Registers sixteen Activity routes under the "common" group, covering maps, search, comment,
 * video, web view and sharing screens. loadInto only writes into the map it is handed, so the
 * router owns the table and decides when this group is loaded. Writing a path that is already
 * present replaces the earlier RouteMeta, because Map.put keeps the last value. Every entry passes
 * priority -1 and extra Integer.MIN_VALUE, the router's defaults for a route with no priority or
 * extras set.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zhuge.common.activity.BaiduMapActivity;
import com.zhuge.common.activity.BoroughAroundMapActivity;
import com.zhuge.common.activity.CommentActivity;
import com.zhuge.common.activity.GuideActivity;
import com.zhuge.common.activity.MessageActivity;
import com.zhuge.common.activity.PermissionSettingActivity;
import com.zhuge.common.activity.SourceDialogActivity;
import com.zhuge.common.activity.VideoActivity;
import com.zhuge.common.activity.VideoPublishFlowActivity;
import com.zhuge.common.activity.WantToBuyActivity;
import com.zhuge.common.activity.WebviewActivity;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.activity.reportfeedback.ReportFeedbackActivity;
import com.zhuge.common.activity.search.activity.ListPageSearchActivity;
import com.zhuge.common.activity.search.activity.RentHomeSearchActivity;
import com.zhuge.common.activity.search.activity.SearchActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state, so each call to loadInto puts the same sixteen entries again.
 */
public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares city and id as Strings, the same pair the borough roomtypelist route takes, so one
    // set of values fits either screen.
    atlas.put("/common/aroundmap", RouteMeta.build(RouteType.ACTIVITY, BoroughAroundMapActivity.class, "/common/aroundmap", "common", new HashMap<String, Integer>() {{put("city", 8); put("id", 8); }}, -1, -2147483648));
    // lat and lng are typed 7 (double) and isNeedPOI 0 (boolean), so a URI carrying
    // "lat=1.5&isNeedPOI=true" yields the double 1.5 and the boolean true before the screen
    // starts.
    atlas.put("/common/baidumap", RouteMeta.build(RouteType.ACTIVITY, BaiduMapActivity.class, "/common/baidumap", "common", new HashMap<String, Integer>() {{put("lng", 7); put("name", 8); put("isNeedPOI", 0); put("lat", 7); }}, -1, -2147483648));
    atlas.put("/common/comment", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/common/comment", "common", null, -1, -2147483648));
    atlas.put("/common/guide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/common/guide", "common", null, -1, -2147483648));
    // Each params map uses double-brace initialization, which creates an anonymous HashMap
    // subclass and fills it inside its instance initializer.
    atlas.put("/common/listpage_search", RouteMeta.build(RouteType.ACTIVITY, ListPageSearchActivity.class, "/common/listpage_search", "common", new HashMap<String, Integer>() {{put("city", 8); }}, -1, -2147483648));
    atlas.put("/common/msg", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/common/msg", "common", null, -1, -2147483648));
    atlas.put("/common/permission_setting", RouteMeta.build(RouteType.ACTIVITY, PermissionSettingActivity.class, "/common/permission_setting", "common", null, -1, -2147483648));
    // rent_search, search and listpage_search each take a single String city extra and nothing
    // else.
    atlas.put("/common/rent_search", RouteMeta.build(RouteType.ACTIVITY, RentHomeSearchActivity.class, "/common/rent_search", "common", new HashMap<String, Integer>() {{put("city", 8); }}, -1, -2147483648));
    atlas.put("/common/report_feedback", RouteMeta.build(RouteType.ACTIVITY, ReportFeedbackActivity.class, "/common/report_feedback", "common", null, -1, -2147483648));
    atlas.put("/common/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/common/search", "common", new HashMap<String, Integer>() {{put("city", 8); }}, -1, -2147483648));
    atlas.put("/common/source_dialog", RouteMeta.build(RouteType.ACTIVITY, SourceDialogActivity.class, "/common/source_dialog", "common", null, -1, -2147483648));
    atlas.put("/common/video", RouteMeta.build(RouteType.ACTIVITY, VideoActivity.class, "/common/video", "common", new HashMap<String, Integer>() {{put("videoUrl", 8); }}, -1, -2147483648));
    atlas.put("/common/video_publish_flow", RouteMeta.build(RouteType.ACTIVITY, VideoPublishFlowActivity.class, "/common/video_publish_flow", "common", null, -1, -2147483648));
    // houseId and city are Strings, while houseType and type are ints (3).
    atlas.put("/common/wanttobuy", RouteMeta.build(RouteType.ACTIVITY, WantToBuyActivity.class, "/common/wanttobuy", "common", new HashMap<String, Integer>() {{put("houseId", 8); put("city", 8); put("houseType", 3); put("type", 3); }}, -1, -2147483648));
    atlas.put("/common/web_view", RouteMeta.build(RouteType.ACTIVITY, WebviewActivity.class, "/common/web_view", "common", null, -1, -2147483648));
    atlas.put("/common/wechat_share", RouteMeta.build(RouteType.ACTIVITY, WechatShareActivity.class, "/common/wechat_share", "common", null, -1, -2147483648));
  }
}
