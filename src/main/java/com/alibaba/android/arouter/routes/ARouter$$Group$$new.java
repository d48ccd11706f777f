/*
 * Registers the 31 routes of the "new" group. loadInto fills a map that the caller supplies, keyed
 * by path, with one RouteMeta for each path. Each RouteMeta names an activity class, repeats the
 * path, sets the group "new", gives an optional map from extra key to an integer code, and ends
 * with two constants. The class keeps no state of its own, so calling loadInto again only
 * overwrites the same 31 keys in the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galtavo.newhouse.activity.CmsBaiduMapActivity;
import com.galtavo.newhouse.activity.CmsChildListActivity;
import com.galtavo.newhouse.activity.CmsDianpingActivity;
import com.galtavo.newhouse.activity.CmsNewHouseListActivity;
import com.galtavo.newhouse.activity.CmsNewHousePreviewActivity;
import com.galtavo.newhouse.activity.CmsSeekBigPicActivity;
import com.galtavo.newhouse.activity.CmsShowImageViewActivity;
import com.galtavo.newhouse.activity.CommentEditActivity;
import com.galtavo.newhouse.activity.NewHouseListActivity;
import com.galtavo.newhouse.activity.ShowImageViewActivity;
import com.galtavo.newhouse.activity.cmsdongtaizixun.CmsDongtaiZixunActivity;
import com.galtavo.newhouse.activity.cmsfindhouse.CmsFindHouseActivity;
import com.galtavo.newhouse.activity.cmsfindhouse.CmsFindHouseResultActivity;
import com.galtavo.newhouse.activity.cmsguanying.CmsGuanyingActivity;
import com.galtavo.newhouse.activity.cmsguanying.CmsGuanyingCenterActivity;
import com.galtavo.newhouse.activity.cmsguanying.CmsGuanyingVideoActivity;
import com.galtavo.newhouse.activity.cmsguanying.CmsGuanzhuActivity;
import com.galtavo.newhouse.activity.cmshtdetail.CmsHTDetailActivity;
import com.galtavo.newhouse.activity.cmszixun.CmsZixunActivity;
import com.galtavo.newhouse.activity.complexdetail.CmsComplexDetailActivity;
import com.galtavo.newhouse.activity.housetypelist.CmsNHHouseTypeAnalysisActivity;
import com.galtavo.newhouse.activity.newdetail.NewHouseSandActivity;
import com.galtavo.newhouse.activity.newdetail.NewhouseDetailActivity;
import com.galtavo.newhouse.activity.newhousebangdan.NewhouseBangdanActivity;
import com.galtavo.newhouse.activity.newhousedetail.NewHouseDetailActivity;
import com.galtavo.newhouse.activity.pingce.CmsPinceBigPicActivity;
import com.galtavo.newhouse.activity.pingce.CmsPingceActivity;
import com.galtavo.newhouse.activity.pinpaifangqi.PinpaiFangqiActivity;
import com.galtavo.newhouse.activity.sellcontrollist.SellControlListActivity;
import com.galtavo.newhouse.activity.xiaokongdetail.XiaokongDetailActivity;
import com.galtavo.newhouse.widget.MsgAuthenticationCodeDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of the "new" group. */
public class ARouter$$Group$$new implements IRouteGroup {
  /**
   * Each put uses the same string as its key and as the path passed to RouteMeta.build, and lookup
   * is by exact key. Map.put replaces any earlier value under that key, so if another group loaded
   * into the same map used one of these paths, whichever group loaded last would hold it.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map marks a route that declares no keyed extras. The last two arguments, -1
    // and -2147483648 (Integer.MIN_VALUE), are the same on every route in this group.
    atlas.put("/new/childlist", RouteMeta.build(RouteType.ACTIVITY, CmsChildListActivity.class, "/new/childlist", "new", null, -1, -2147483648));
    // Each parameter map is an anonymous HashMap subclass with an instance initializer, so each
    // such route adds one class. HashMap keeps no insertion order, so the order of the inner put
    // calls has no effect.
    atlas.put("/new/cms_commentedit", RouteMeta.build(RouteType.ACTIVITY, CommentEditActivity.class, "/new/cms_commentedit", "new", new HashMap<String, Integer>() {{put("bundle", 10); }}, -1, -2147483648));
    // Codes stay the same for a key across this file: "bundle" is always 10, "statistics_info"
    // always 9 and "city" always 8. A new route that reuses one of these keys should keep its
    // code.
    atlas.put("/new/cms_dongtai_zixun", RouteMeta.build(RouteType.ACTIVITY, CmsDongtaiZixunActivity.class, "/new/cms_dongtai_zixun", "new", new HashMap<String, Integer>() {{put("haszixun", 0); put("statistics_info", 9); put("hasdongtai", 0); put("bundle", 10); }}, -1, -2147483648));
    atlas.put("/new/cms_guanying", RouteMeta.build(RouteType.ACTIVITY, CmsGuanyingActivity.class, "/new/cms_guanying", "new", new HashMap<String, Integer>() {{put("city", 8); }}, -1, -2147483648));
    atlas.put("/new/cms_guanying_center", RouteMeta.build(RouteType.ACTIVITY, CmsGuanyingCenterActivity.class, "/new/cms_guanying_center", "new", new HashMap<String, Integer>() {{put("city", 8); put("source_id", 8); }}, -1, -2147483648));
    atlas.put("/new/cms_guanying_guanzhu", RouteMeta.build(RouteType.ACTIVITY, CmsGuanzhuActivity.class, "/new/cms_guanying_guanzhu", "new", new HashMap<String, Integer>() {{put("city", 8); put("fromPage", 3); put("kol_id", 8); }}, -1, -2147483648));
    atlas.put("/new/cms_guanying_video", RouteMeta.build(RouteType.ACTIVITY, CmsGuanyingVideoActivity.class, "/new/cms_guanying_video", "new", new HashMap<String, Integer>() {{put("pos", 3); put("city", 8); put("videolist", 9); put("category", 8); }}, -1, -2147483648));
    // The path is spelled "cms_newhoue_sand" as written, and callers must use that exact string
    // for the lookup to succeed.
    atlas.put("/new/cms_newhoue_sand", RouteMeta.build(RouteType.ACTIVITY, NewHouseSandActivity.class, "/new/cms_newhoue_sand", "new", new HashMap<String, Integer>() {{put("complex_id", 8); put("city", 8); }}, -1, -2147483648));
    atlas.put("/new/cms_newhousedianping", RouteMeta.build(RouteType.ACTIVITY, CmsDianpingActivity.class, "/new/cms_newhousedianping", "new", new HashMap<String, Integer>() {{put("statistics_info", 9); put("bundle", 10); }}, -1, -2147483648));
    atlas.put("/new/cms_newhousemap", RouteMeta.build(RouteType.ACTIVITY, CmsBaiduMapActivity.class, "/new/cms_newhousemap", "new", new HashMap<String, Integer>() {{put("lng", 7); put("isNeedPOI", 0); put("bundle", 10); put("lat", 7); }}, -1, -2147483648));
    // This path and "/new/old_newhoustdetai" point to two different classes from separate
    // packages, NewhouseDetailActivity and NewHouseDetailActivity, whose names differ only in
    // letter case; the imports decide which one each route gets.
    atlas.put("/new/cms_newhoustdetai", RouteMeta.build(RouteType.ACTIVITY, NewhouseDetailActivity.class, "/new/cms_newhoustdetai", "new", null, -1, -2147483648));
    atlas.put("/new/cms_newhoustlist", RouteMeta.build(RouteType.ACTIVITY, CmsNewHouseListActivity.class, "/new/cms_newhoustlist", "new", null, -1, -2147483648));
    atlas.put("/new/cms_show_imageview", RouteMeta.build(RouteType.ACTIVITY, CmsShowImageViewActivity.class, "/new/cms_show_imageview", "new", new HashMap<String, Integer>() {{put("statistics_info", 9); put("isCollection", 0); put("position", 3); put("bundle", 10); }}, -1, -2147483648));
    atlas.put("/new/complex_detail", RouteMeta.build(RouteType.ACTIVITY, CmsComplexDetailActivity.class, "/new/complex_detail", "new", new HashMap<String, Integer>() {{put("statistics_info", 9); put("bundle", 10); }}, -1, -2147483648));
    atlas.put("/new/findhouse", RouteMeta.build(RouteType.ACTIVITY, CmsFindHouseActivity.class, "/new/findhouse", "new", new HashMap<String, Integer>() {{put("city", 8); put("from", 8); }}, -1, -2147483648));
    atlas.put("/new/findhouse_result", RouteMeta.build(RouteType.ACTIVITY, CmsFindHouseResultActivity.class, "/new/findhouse_result", "new", new HashMap<String, Integer>() {{put("city", 8); put("phone", 8); put("findMap", 9); put("houseType", 8); put("tabs", 9); }}, -1, -2147483648));
    atlas.put("/new/house_preview", RouteMeta.build(RouteType.ACTIVITY, CmsNewHousePreviewActivity.class, "/new/house_preview", "new", new HashMap<String, Integer>() {{put("statistics_info", 9); }}, -1, -2147483648));
    atlas.put("/new/house_typelist", RouteMeta.build(RouteType.ACTIVITY, CmsNHHouseTypeAnalysisActivity.class, "/new/house_typelist", "new", new HashMap<String, Integer>() {{put("statistics_info", 9); put("bundle", 10); }}, -1, -2147483648));
    atlas.put("/new/ht_bangdan", RouteMeta.build(RouteType.ACTIVITY, NewhouseBangdanActivity.class, "/new/ht_bangdan", "new", null, -1, -2147483648));
    atlas.put("/new/ht_detail", RouteMeta.build(RouteType.ACTIVITY, CmsHTDetailActivity.class, "/new/ht_detail", "new", new HashMap<String, Integer>() {{put("statistics_info", 9); put("houseType_id", 8); put("bundle", 10); }}, -1, -2147483648));
    // The target comes from the widget package rather than an activity package, yet it is
    // registered with RouteType.ACTIVITY like every other route here. Its map declares six keys,
    // five with code 8 and clue_list with 9.
    atlas.put("/new/huodong_baoming_dialog", RouteMeta.build(RouteType.ACTIVITY, MsgAuthenticationCodeDialog.class, "/new/huodong_baoming_dialog", "new", new HashMap<String, Integer>() {{put("clue_list", 9); put("house_id", 8); put("active_id", 8); put("city", 8); put("title", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/new/old_newhouse", RouteMeta.build(RouteType.ACTIVITY, NewHouseListActivity.class, "/new/old_newhouse", "new", null, -1, -2147483648));
    atlas.put("/new/old_newhoustdetai", RouteMeta.build(RouteType.ACTIVITY, NewHouseDetailActivity.class, "/new/old_newhoustdetai", "new", null, -1, -2147483648));
    atlas.put("/new/pingce", RouteMeta.build(RouteType.ACTIVITY, CmsPingceActivity.class, "/new/pingce", "new", new HashMap<String, Integer>() {{put("bundle", 10); }}, -1, -2147483648));
    // This route has the largest parameter map in the group. The two list-like keys, guwen and
    // listPic, take 9, the same code that statistics_info uses.
    atlas.put("/new/pingce_bigpic", RouteMeta.build(RouteType.ACTIVITY, CmsPinceBigPicActivity.class, "/new/pingce_bigpic", "new", new HashMap<String, Integer>() {{put("guwen", 9); put("isFromList", 0); put("listPic", 9); put("statistics_info", 9); put("bundle", 10); put("picPos", 3); }}, -1, -2147483648));
    atlas.put("/new/pinpai_fangqi", RouteMeta.build(RouteType.ACTIVITY, PinpaiFangqiActivity.class, "/new/pinpai_fangqi", "new", new HashMap<String, Integer>() {{put("city", 8); }}, -1, -2147483648));
    atlas.put("/new/show_imageview", RouteMeta.build(RouteType.ACTIVITY, ShowImageViewActivity.class, "/new/show_imageview", "new", new HashMap<String, Integer>() {{put("name", 8); put("position", 3); put("title", 8); }}, -1, -2147483648));
    atlas.put("/new/xiaokong_info", RouteMeta.build(RouteType.ACTIVITY, XiaokongDetailActivity.class, "/new/xiaokong_info", "new", new HashMap<String, Integer>() {{put("info_entry", 9); put("city", 8); put("complexId", 8); put("lottery_info", 9); put("bundle", 10); }}, -1, -2147483648));
    // "default_check_name" takes code 10, the code every "bundle" key in this group uses, not the
    // 8 used for "city".
    atlas.put("/new/xiaokong_list", RouteMeta.build(RouteType.ACTIVITY, SellControlListActivity.class, "/new/xiaokong_list", "new", new HashMap<String, Integer>() {{put("city", 8); put("default_check_name", 10); }}, -1, -2147483648));
    atlas.put("/new/zhizhao_bigpic", RouteMeta.build(RouteType.ACTIVITY, CmsSeekBigPicActivity.class, "/new/zhizhao_bigpic", "new", new HashMap<String, Integer>() {{put("picUrl", 8); put("brokername", 8); put("picType", 3); }}, -1, -2147483648));
    // This is the last of the 31 routes. The puts go in ascending path order, which only helps
    // reading, since lookup does not depend on order.
    atlas.put("/new/zixun", RouteMeta.build(RouteType.ACTIVITY, CmsZixunActivity.class, "/new/zixun", "new", new HashMap<String, Integer>() {{put("city", 8); }}, -1, -2147483648));
  }
}
