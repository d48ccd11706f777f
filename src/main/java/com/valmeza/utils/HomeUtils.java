/*
 * Static helpers for the home page. statisticsPutContent fills an analytics map from a Bundle that
 * describes a clicked item. jumpActivity reads the same Bundle keys (topic_id, serviceType, url,
 * house_id, filter and others) and opens a destination: a WeChat mini program, a web view, a
 * MainActivity tab, an ARouter list or detail page, or a FlutterBoost page. The list-launch
 * helpers turn a SearchType filter list into navigation extras. jumpActivity uses them when a
 * filter list is present. buildQueryParamToUrl adds a query parameter only when the URL lacks it.
 */
package com.valmeza.utils;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhuge.common.app.App;
import com.zhuge.common.flutter.FlutterUtil;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.secondhouse.ownertrust.activitys.trustsell.TrustSellHouseActivity;
import com.zhuge.secondhouse.utils.ButtonClickUtils;
import com.valmeza.R;
import com.valmeza.home.activity.main.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class HomeUtils {
    //初始化上报内容
    public static void statisticsPutContent(Map<String, Object> map, Bundle bundle) {
        // screen_name and title are always written, even for a null bundle. element_content is
        // added only in the topic cases below.
        map.put("screen_name", "newhome_page");
        map.put("title", "首页");
        if (bundle == null) {
            return;
        }
        String topicId = bundle.getString("topic_id");
        String url = bundle.getString("url");
        String serviceType = bundle.getString("serviceType");
        String title = bundle.getString("title");
        if (TextUtil.isEmpty(topicId)) {
            return;
        }
        // Topic "1" reports the url. Other topic ids not handled below add no element_content.
        if ("1".equals(topicId)) {
            if (!TextUtils.isEmpty(url)) {
                map.put("element_content", url);
            }
            return;
        }
        // Topic "2" maps serviceType "1", "2" and "3" to fixed Chinese labels. Any other
        // serviceType leaves element_content unset.
        if ("2".equals(topicId)) {
            if ("1".equals(serviceType)) {
                map.put("element_content", "二手房");
            }
            if ("2".equals(serviceType)) {
                map.put("element_content", "租房");
            }
            if ("3".equals(serviceType)) {
                map.put("element_content", "新房");
            }
            return;
        }
        // Topic "3" prefers the title and falls back to the url only when the title is empty.
        if ("3".equals(topicId)) {
            if (!TextUtil.isEmpty(title)) {
                map.put("element_content", title);
            }
            if (TextUtil.isEmpty(title) && !TextUtil.isEmpty(url)) {
                map.put("element_content", url);
            }
        }
    }

    // 跳转页面(一些二手房  租房  新房筛选条件  详情使用arouter来设置)
    public static void jumpActivity(Bundle bundle, Activity context) {
        // A null activity or bundle makes the call a no-op.
        if (context == null || bundle == null) {
            return;
        }
        String houseId = bundle.getString("house_id");
        String topicId = bundle.getString("topic_id");
        String url = bundle.getString("url");
        String serviceType = bundle.getString("serviceType");
        String title = bundle.getString("title");
        // is_share defaults to 1 and is_close to false when the bundle lacks them.
        int is_share = bundle.getInt("is_share", 1);
        boolean isClose = bundle.getBoolean("is_close", false);
        // When present, "filter" must be an ArrayList of SearchType, or the cast throws.
        ArrayList<SearchType> filterList = (ArrayList<SearchType>) bundle.getSerializable("filter");
        // Topic "5" with a non-empty xcx_id opens a WeChat mini program. The id is trimmed and
        // xcx_url is used as the page path. This check comes first, so no other branch runs for
        // it.
        if ("5".equals(topicId) && !TextUtils.isEmpty(bundle.getString("xcx_id"))) {
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = bundle.getString("xcx_id").trim(); // 填小程序原始id
            req.path = bundle.getString("xcx_url");
            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
            return;
        }
        // Topic "1" always returns here. An empty url therefore does nothing at all, whatever
        // serviceType is.
        if ("1".equals(topicId)) {
            if (!TextUtils.isEmpty(url)) {
                String shareContent = bundle.getString("share_content");
                String sourceLogo = bundle.getString("sourceLogo");
                // serviceType "6" forces the custom-title flag on and sends no app_title. Other
                // types send the title and set the flag only when the title is non-null.
                if (String.valueOf(6).equals(serviceType) ){
                    ARouter.getInstance().build("/common/web_view").
                            withString("app_url", url).
                            withString("share_thumb", sourceLogo).
                            withString("share_content", shareContent).
                            withBoolean("isCustomtitle",true).
                            withInt("is_share" , is_share).
                            withBoolean("is_close" , isClose).
                            navigation();
                }else {
                    //URL不为空，直接进入网页
                    ARouter.getInstance().build("/common/web_view").
                            withString("app_url", url).
                            withString("share_thumb", sourceLogo).
                            withString("share_content", shareContent).
                            withString("app_title", title).
                            withBoolean("isCustomtitle", title == null ? false : true).
                            withBoolean("is_close" , isClose).
                            withInt("is_share" , is_share).
                            navigation();
                }
            }
            return;
        }

        // serviceType "4" is checked before the topic "2" and "3" branches, so it takes priority
        // for any topic not caught above. Outside MainActivity, or with three or fewer viewpager
        // children, it does nothing and still returns.
        if (String.valueOf(4).equals(serviceType)) {
            //如果跳转到我的页面 tab选中 我的页
            if (context instanceof MainActivity) {
                MainActivity main = (MainActivity) context;
                if (main.viewpager.getChildCount() > 3) {
                    main.articlesIndicator.setTabIcon(R.mipmap.personal_center);
                    main.articlesIndicator.setTabHintColor(true);
                    main.viewpager.setCurrentItem(2);
                    main.mHomePageIndicator.setTabIcon(R.mipmap.icon_home_page_unselect);
                    main.mHomePageIndicator.setTabHintColor(false);
                }
            }
            return;
        }

        // In topic "2", a non-empty filter list opens the matching list helper with filters.
        // Otherwise the plain list route is used.
        if ("2".equals(topicId)) {
            if ("1".equals(serviceType)) {
                //如果跳转到二手房页面
                if (filterList != null && !filterList.isEmpty()){
                    startSecondActivity(filterList);
                }else {
                    ARouter.getInstance().build("/second/house_list").
                            withInt("houseType", 1).
                            navigation();
                }
                return;
            }

            if ("2".equals(serviceType)) {
                //如果跳转到租房页面
                if (filterList != null && !filterList.isEmpty()){
                    startRentListActivity(filterList);
                }else {
                    ARouter.getInstance().build("/rent/renthomelist").
                            withBoolean("isShowToast", true).
                            navigation();
                }
                return;
            }

            if ("3".equals(serviceType)) {
                //如果跳转到新房页面
                if (filterList != null && !filterList.isEmpty()){
                    startNewHouseListActivity(filterList);
                }else if (App.getApp().getIsGoToCms()) {
                    ARouter.getInstance().build("/new/cms_newhoustlist").
                            navigation();
                }else {
                    ARouter.getInstance().build("/new/old_newhouse").
                            navigation();
                }
                return;
            }

            // 5:楼盘列表  7：地图找房
            if ("5".equals(serviceType)) {
                ARouter.getInstance().build("/borough/list").
                        withInt("houseType", 1).
                        navigation();
                return;
            }
            if ("7".equals(serviceType)) {
                ARouter.getInstance().build("/map/map_search").
                        navigation();
                return;
            }
        }

        if ("3".equals(topicId)) {
            // jumpDetail opens a detail page for serviceType "1", "2" or "3". Type "5" instead
            // opens the borough detail for a result through navigation(context, 3) and returns.
            // Other types fall through.
            jumpDetail(houseId, "", serviceType);
            if ("5".equals(serviceType)) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", houseId);
                bundle1.putString("city", App.getApp().getCurCity().getCity());
                ARouter.getInstance().build("/borough/detail").
                        withBundle("bundle", bundle1).
                        navigation(context, 3);
                return;
            }
        }

        // Types "10", "15", "16" and "17" are tested without returns between them, but a string
        // equals only one value, so at most one opens. isFastDoubleClick drops rapid repeat taps.
        if(String.valueOf(10).equals(serviceType)){
            if (ButtonClickUtils.isFastDoubleClick()) {
                return;
            }
            TrustSellHouseActivity.startActivity(context);
        }

        if(String.valueOf(15).equals(serviceType)){
            //跳转到flutter视频列表页面
            if (ButtonClickUtils.isFastDoubleClick()) {
                return;
            }
            // The video list page receives FlutterUtil's initial parameters. The rent-publish and
            // job pages below get empty argument maps.
            FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().pageName("/videoListPage")
                    .arguments(FlutterUtil.getInitParam()).build();
            FlutterBoost.instance().open(options);
        }

        if("16".equals(serviceType)){
            //跳转到flutter发布租房页
            if (ButtonClickUtils.isFastDoubleClick()) {
                return;
            }
            Map<String, Object> params = new HashMap<>();
            FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().pageName("/publishRentHousePage")
                    .arguments(params).build();
            FlutterBoost.instance().open(options);
        }

        if("17".equals(serviceType)){
            //跳转到flutter招聘页
            if (ButtonClickUtils.isFastDoubleClick()) {
                return;
            }
            Map<String, Object> params = new HashMap<>();
            FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().pageName("/jobListPage")
                    .arguments(params).build();
            FlutterBoost.instance().open(options);
        }
    }

    //跳转对应房源详情
    private static void jumpDetail(String houseId, String shareImgUrl, String serviceType) {
        // Rent and new-house details also carry the current city name. shareImgUrl reaches only
        // the CMS new-house detail.
        if ("1".equals(serviceType)) {
            //如果跳转到二手房详情
            ARouter.getInstance().build("/second/secondhoustdetai").
                    withString("houseId", houseId).
                    navigation();
            return;
        }
        if ("2".equals(serviceType)) {
            //如果跳转到租房详情
            ARouter.getInstance().build("/rent/renthoustdetai").
                    withString("city", App.getApp().getCurCity().getCity()).
                    withString("houseId", houseId).
                    navigation();
            return;
        }
        if ("3".equals(serviceType)) {
            if (App.getApp().getIsGoToCms()) {
                ARouter.getInstance().build("/new/cms_newhoustdetai").
                        withString("city", App.getApp().getCurCity().getCity()).
                        withString("shareImgUrl", shareImgUrl).
                        withString("complex_id", houseId).
                        navigation();
            } else {
                ARouter.getInstance().build("/new/old_newhoustdetai").
                        withString("city", App.getApp().getCurCity().getCity()).
                        withString("complex_id", houseId).
                        navigation();
            }
        }

    }
    // 到新房列表
    public static void startNewHouseListActivity(ArrayList<SearchType> searchTypeList) {
        // A null or empty list causes no navigation. The same check is in the rent and second-hand
        // helpers.
        if (searchTypeList == null || searchTypeList.isEmpty()) {
            return;
        }
        // The filter list is passed as a Serializable extra, without the conversion the
        // second-hand helper does.
        ARouter.getInstance().build("/new/cms_newhoustlist").
                withSerializable("searchTypeList", searchTypeList).
                navigation();
    }
    // 到租房列表
    public static void startRentListActivity(ArrayList<SearchType> searchTypeList) {
        if (searchTypeList == null || searchTypeList.isEmpty()) {
            return;
        }
        ARouter.getInstance().build("/rent/renthomelist").
                withSerializable("searchTypeList", searchTypeList).
                navigation();
    }
    // 到二手房列表
    public static void startSecondActivity(ArrayList<SearchType> searchTypeList) {
        if (searchTypeList == null || searchTypeList.isEmpty()) {
            return;
        }
        // A LinkedHashMap keeps the filters in input order, keyed by getKey. Entries without a
        // key, content or name are skipped. With a duplicate key, the later entry's value replaces
        // the earlier one but keeps the first entry's position.
        Map<String, FilterFactor> map = new LinkedHashMap<>();
        for (SearchType type : searchTypeList) {
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setName(type.getName());
            filterFactor.setContent(type.getContent());
            filterFactor.setKey(type.getKey());
            filterFactor.setParentName(type.getParentName());
            if (!TextUtils.isEmpty(type.getKey()) && !TextUtils.isEmpty(type.getContent()) && !TextUtils.isEmpty(type.getName())) {
                map.put(type.getKey(), filterFactor);
            }
        }
        // The map is sent to the list page as a Gson JSON string under "filter", not as a
        // Serializable.
        String filter = new Gson().toJson(map);
        ARouter.getInstance().build("/second/house_list").withString("filter", filter).navigation();
    }

    //为url拼接参数
    public static String buildQueryParamToUrl(String url, String key, String value) {
        // An empty url or key returns the url as given.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        String originQuery = uri.getQueryParameter(key);
        // An existing non-empty value for the key wins. For example, "list?city=sh" with key
        // "city" comes back unchanged.
        if (!TextUtils.isEmpty(originQuery)) {
            return url;
        }
        Uri.Builder builder = uri.buildUpon();
        // appendQueryParameter encodes the value and adds it after any existing query. For
        // example, "list?x=1" with key "city" and value "bj" becomes "list?x=1&city=bj".
        builder.appendQueryParameter(key, value);
        uri = builder.build();
        return uri.toString();
    }
}
