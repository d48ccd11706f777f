/*
 * Sends analytics events to the Sensors Data SDK and to the app's own report endpoints. The
 * map-based tracking overloads build a property map and run putCommonParams to add platform, city,
 * version, user and device fields. They then strip null values, and track and flush on an RxJava
 * io thread; trackTimerEnd does the same property work on the caller's thread. dealSensorsParams
 * flattens selected list-filter options into a string map, and statisticsSensorsDataApi posts such
 * a map to one of four CommonApi endpoints while ignoring the result. Shared state comes only from
 * app singletons such as the current city, user info and device statistics.
 */
package com.zhuge.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zhuge.common.api.CommonApi;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.bean.MenuData;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StatisticsUtils {
    /**
     * 统计神策数据
     */
    public static void statisticsSensorsData(final Context context, final String name) {
        // A null context ends the call before anything is queued; otherwise the property-less
        // track and the flush run later on an io thread and this method returns at once.
        if (context == null) {
            return;
        }
        Completable.fromRunnable(() -> {
            SensorsDataAPI.sharedInstance(context).track(name, null);
            final SensorsDataAPI instance = SensorsDataAPI.sharedInstance(context);
            if (instance != null) {
                instance.flush();
            }
        }).subscribeOn(Schedulers.io()).subscribe();

    }

    /**
     * 页面统计
     */
    public static void trackPageEvent(String screen_name, String title, String storyid) {
        // Builds a screen-view event from fixed fields plus the caller's values; putCommonParams
        // adds more when the io task runs. If the user id is null here and also empty in
        // putCommonParams, the null entry is stripped before sending.
        Map<String, Object> map = new HashMap<>();
        map.put("application_name", "橙子租屋Android");
        map.put("appName", "zgzf");
        map.put("business_line", "zgzf");
        map.put("uid", UserInfoUtils.getInstance().getUserId());
        map.put("cus_version", BaseApplication.getApp().getVersionCode());
        map.put("source", "");
        map.put("screen_name", screen_name);
        map.put("title", title);
        map.put("storyid", storyid);
        statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", map);
    }

    /**
     * 点击统计
     */
    public static void trackClickEvent(String screen_name, String title, String storyid, String element_name, String element_content) {
        // Same fields as trackPageEvent plus the clicked element's name and content, sent as
        // $AppClick through the same async path.
        Map<String, Object> map = new HashMap<>();
        map.put("application_name", "橙子租屋Android");
        map.put("appName", "zgzf");
        map.put("business_line", "zgzf");
        map.put("uid", UserInfoUtils.getInstance().getUserId());
        map.put("cus_version", BaseApplication.getApp().getVersionCode());
        map.put("source", "");
        map.put("screen_name", screen_name);
        map.put("title", title);
        map.put("storyid", storyid);
        map.put("element_name", element_name);
        map.put("element_content", element_content);
        statisticsSensorsData(BaseApplication.getApp(), "$AppClick", map);
    }

    public static void statisticsSensorsData(final Context context, Map<String, Object> map) {
        // Map-only variant whose event name is fixed to C_BtnClick; statisticsAppClick below
        // differs only in sending $AppClick.
        statisticsSensorsData(context, "C_BtnClick", map);
    }

    public static void statisticsAppClick(Context context, Map<String, Object> map) {
        statisticsSensorsData(context, "$AppClick", map);
    }

    public static void sdAppClick(Context context, String title, String element_type, String element_content) {
        // Uses the $-prefixed property names, unlike trackClickEvent, but still passes through
        // putCommonParams, so common fields are added too.
        Map<String, Object> map = new HashMap<>();
        map.put("$title", title);
        map.put("$element_content", element_content);
        map.put("$element_type", element_type);
        statisticsSensorsData(context, "$AppClick", map);
    }

    public static void trackTimerStart(String key) {
        // Uses the no-argument sharedInstance(), so nothing is started when that returns null.
        if (SensorsDataAPI.sharedInstance() == null) {
            return;
        }
        SensorsDataAPI.sharedInstance().trackTimerStart(key);
    }

    public static void trackTimerEnd(String key, Map<String, Object> map) {
        if (SensorsDataAPI.sharedInstance() == null) {
            return;
        }

        // Unlike statisticsSensorsData, this runs on the caller's thread, and a null map is
        // replaced so common fields are still attached to the timer end.
        if (map == null) {
            map = new HashMap<>();
        }
        StatisticsUtils.putCommonParams(map);

        // Entries whose value is null, whether passed in or left by putCommonParams, are removed
        // so only set values go into the JSONObject.
        Iterator<Map.Entry<String, Object>> iter = map.entrySet().iterator();
        Map.Entry<String, Object> next;
        while (iter.hasNext()) {
            next = iter.next();
            if (next.getValue() == null) {
                iter.remove();
            }
        }
        JSONObject json = new JSONObject(map);
        // The key must match the one given to trackTimerStart for the SDK to end that timer.
        SensorsDataAPI.sharedInstance().trackTimerEnd(key, json);
    }

    /**
     * 统计神策数据
     */
    public static void statisticsSensorsData(final Context context, final String name, final Map<String, Object> map) {
        // The whole body runs in a Completable on Schedulers.io(), so the caller's map is changed
        // later on another thread: the caller hands it over and should not reuse or mutate it
        // after this call. The context goes straight to sharedInstance with no null check here.
        Completable.fromRunnable(() -> {
            // Any exception while building properties or tracking is printed and swallowed, so a
            // failed event never reaches subscribe as an error.
            try {
                final SensorsDataAPI instance = SensorsDataAPI.sharedInstance(context);
                if (instance != null) {
                    // A null map sends the bare event and returns before flush, with no common
                    // fields added.
                    if (map == null) {
                        instance.track(name);
                        return;
                    }
                    // 添加公共参数
                    StatisticsUtils.putCommonParams(map);
                    // 清空空值
                    Iterator<Map.Entry<String, Object>> iter = map.entrySet().iterator();
                    Map.Entry<String, Object> next;
                    // Null removal comes after the common fields are added, so a null value
                    // brought in by them is dropped as well.
                    while (iter.hasNext()) {
                        next = iter.next();
                        if (next.getValue() == null) {
                            iter.remove();
                        }
                    }
                    instance.track(name, new JSONObject(map));
                    // flush asks the SDK to send queued events now instead of waiting for its own
                    // batching.
                    instance.flush();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).subscribeOn(Schedulers.io()).subscribe();

    }

    /**
     * Writes the same map keys for every map-based event, replacing any caller values under those
     * names. The device map from DevicesUtil is applied last, so its keys override everything put
     * before it.
     */
    private static void putCommonParams(Map<String, Object> map) {
        map.put("platform", "4");
        try {
            // A caller-supplied selectCity is copied to select_city instead of the current city.
            // An exception while reading the current city is printed, and the remaining fields are
            // still added.
            if (map.containsKey("selectCity")) {
                map.put("select_city", map.get("selectCity"));
            } else {
                map.put("select_city", App.getApp().getCurCity().getCity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("app_name", "zgzf");
        map.put("app_version", BaseApplication.getApp().getVersionName());
        map.put("version", BaseApplication.getApp().getVersionName());
        // uid, username and user_phone are only written when the stored value is non-empty, so
        // otherwise the caller's own values stay; user_phone is filled from the same getUserName()
        // value as username.
        if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserId())) {
            map.put("uid", UserInfoUtils.getInstance().getUserId());
        }
        if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserName())) {
            map.put("username", UserInfoUtils.getInstance().getUserName());
        }
        if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserName())) {
            map.put("user_phone", UserInfoUtils.getInstance().getUserName());
        }
        // The channel is left out of the map when it comes back empty.
        String qudao = StatisticsUtils.getQuDao(App.getApp());
        if (!TextUtil.isEmpty(qudao)) {
            map.put("app_store_source", qudao);
        }
        Map<String, String> statisticsMap = DevicesUtil.getInstance().getStatisticsMap();
        map.putAll(statisticsMap);
    }

    public static String getQuDao(Context context) {
        // Starts at zhuge, which is also the default passed to ChannelUtil; if getChannel throws,
        // this value is returned unchanged.
        String chanel = "zhuge";
        try {
            chanel = ChannelUtil.getChannel(context, "zhuge");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chanel;
    }

    public static void dealSensorsParams(HashMap<String, String> map, HashMap<String, List<MenuData>> paramsList) {
        // Turns the selected filter options into flat report fields, with the current city always
        // written first. Each paramsList entry is keyed by a filter name and must hold a non-null
        // list; it is handled by whether the list holds exactly one MenuData.
        map.put("house_city", App.getApp().getCurCity().getCity());
        map.put("house_city_id", App.getApp().getCurCity().getId());
        if (paramsList != null && !paramsList.isEmpty()) {
            for (Map.Entry<String, List<MenuData>> entry : paramsList.entrySet()) {
                // A single choice writes its content under the filter key, then its show content
                // under a field picked by the key; keys not listed get key + _name.
                if (entry.getValue().size() == 1) {
                    // 处理上报的参数
                    MenuData menuData;
                    menuData = entry.getValue().get(0);
                    map.put(entry.getKey(), menuData.getContent());
                    if ("borough_id".equals(entry.getKey())) {
                        map.put("borough_name", menuData.getShowContent());
                        map.put("borough_id", menuData.getContent());
                    } else if ("price".equals(entry.getKey())) {
                        map.put("house_price", menuData.getShowContent());
                        map.put("house_total_price", menuData.getShowContent());
                    } else if ("chaoxiang".equals(entry.getKey())) {
                        map.put("house_toward", menuData.getShowContent());
                    } else if ("rent_type".equals(entry.getKey())) {
                        // rent_type and source both feed house_tag: whichever comes second appends
                        // after a comma, e.g. A then B gives A,B, and the order follows
                        // paramsList's HashMap iteration.
                        if (!map.containsKey("house_tag")) {
                            map.put("house_tag", menuData.getShowContent());
                        } else {
                            map.put("house_tag", map.get("house_tag") + "," + menuData.getShowContent());
                        }

                    } else if ("source".equals(entry.getKey())) {
                        if (!map.containsKey("house_tag")) {
                            map.put("house_tag", menuData.getShowContent());
                        } else {
                            map.put("house_tag", map.get("house_tag") + "," + menuData.getShowContent());
                        }
                        map.put("house_origin", menuData.getShowContent());
                    } else if ("zhuangxiu".equals(entry.getKey())) {
                        map.put("house_fitment", menuData.getShowContent());
                    } else if ("subway".equals(entry.getKey())) {
                        // Without parent data, a nonzero pid marks the choice as a station and
                        // zero as a whole line; with parent data the parent names the line and the
                        // choice the station.
                        if (menuData.getParentData() == null) {
                            if (menuData.getPid() != 0) {
                                map.put("subway_station", menuData.getShowContent());
                            } else {
                                map.put("subway_line", menuData.getShowContent());
                            }
                        } else {
                            if (menuData.getParentData() != null) {
                                map.put("subway_line", menuData.getParentData().getShowContent());
                            }
                            map.put("subway_station", menuData.getShowContent());
                        }
                    } else if ("room".equals(entry.getKey())) {
                        map.put("room_type", menuData.getShowContent());
                    } else if ("cityarea2_id".equals(entry.getKey())) {
                        map.put("cityarea2_id", menuData.getContent());
                        map.put("cityarea2_name", menuData.getShowContent());
                        if (menuData.getParentData() != null) {
                            map.put("cityarea_id", menuData.getParentData().getContent());
                        }
                        if (menuData.getParentData() != null) {
                            map.put("cityarea_name", menuData.getParentData().getShowContent());
                        }
                        // A non-empty parent name overrides the parent's show content as
                        // cityarea_name.
                        if (!TextUtil.isEmpty(menuData.getParentName())) {
                            map.put("cityarea_name", menuData.getParentName());
                        }
                    } else if ("cityarea_id".equals(entry.getKey())) {
                        map.put("cityarea_id", menuData.getContent());
                        map.put("cityarea_name", menuData.getShowContent());
                    } else {
                        map.put(entry.getKey() + "_name", menuData.getShowContent());
                    }
                    // For any key, a parent option is also written under its own key, with its
                    // show content under that key + _name; this can overwrite fields set just
                    // above.
                    if (menuData.getParentData() != null) {
                        map.put(menuData.getParentData().getKey(), menuData.getParentData().getContent());
                        map.put(menuData.getParentData().getKey() + "_name", menuData.getParentData().getShowContent());
                    }
                    // 公寓
                    if (menuData.isApartment()) {
                        map.put("house_type", "5");
                    }
                } else {
                    // Lists of any size other than one, including zero, take this branch: contents
                    // and show contents are each joined with a trailing comma, so contents 1 and 2
                    // give 1,2, under the filter key.
                    StringBuilder id = new StringBuilder();
                    StringBuilder name = new StringBuilder();
                    for (MenuData data : entry.getValue()) {
                        id.append(data.getContent());
                        id.append(",");
                        name.append(data.getShowContent());
                        name.append(",");
                        if (data.getParentData() != null) {
                            map.put(data.getParentData().getKey(), data.getParentData().getContent());
                            map.put(data.getParentData().getKey() + "_name", data.getParentData().getShowContent());
                        }
                        // 公寓
                        if (data.isApartment()) {
                            map.put("house_type", "5");
                        }
                    }
                    map.put(entry.getKey(), id.toString());
                    if ("price".equals(entry.getKey())) {
                        map.put("house_price", name.toString());
                        map.put("house_total_price", name.toString());
                    } else if ("chaoxiang".equals(entry.getKey())) {
                        map.put("house_toward", name.toString());
                    } else if ("rent_type".equals(entry.getKey())) {
                        if (!map.containsKey("house_tag")) {
                            map.put("house_tag", name.toString());
                        } else {
                            map.put("house_tag", map.get("house_tag") + "," + name.toString());
                        }

                    } else if ("source".equals(entry.getKey())) {
                        if (!map.containsKey("house_tag")) {
                            map.put("house_tag", name.toString());
                        } else {
                            map.put("house_tag", map.get("house_tag") + "," + name.toString());
                        }
                        map.put("house_origin", name.toString());
                    } else if ("zhuangxiu".equals(entry.getKey())) {
                        map.put("house_fitment", name.toString());
                    } else if ("subway".equals(entry.getKey())) {
                        // With several stations, the line comes only from the first item's parent.
                        if (entry.getValue().get(0).getParentData() != null) {
                            map.put("subway_line", entry.getValue().get(0).getParentData().getShowContent());
                        }
                        map.put("subway_station", name.toString());
                    } else if ("room".equals(entry.getKey())) {
                        map.put("room_type", name.toString());
                    } else if ("cityarea2_id".equals(entry.getKey())) {
                        map.put("cityarea2_id", id.toString());
                        map.put("cityarea2_name", name.toString());
                        // Only the first item's parent fills cityarea_id and cityarea_name.
                        if (entry.getValue().get(0).getParentData() != null) {
                            map.put("cityarea_id", entry.getValue().get(0).getParentData().getContent());
                            map.put("cityarea_name", entry.getValue().get(0).getParentData().getShowContent());
                        }

                    } else {
                        // Keys not matched above, which here include borough_id and cityarea_id,
                        // get the joined names under key + _name.
                        map.put(entry.getKey() + "_name", name.toString());
                    }
                }
            }
        }
    }

    /**
     * 神策数据统计
     *
     * @param map
     * @param type 1 房源列表，2 房源详情，3 地图详情，4 拨打电话，其他 房源列表
     */
    public static void statisticsSensorsDataApi(HashMap<String, String> map, int type) {
        // Adds city, user and device fields to the passed map in place, with device entries last
        // so they override same-named keys. The map is then posted to one report endpoint chosen
        // by type.
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("city", App.getApp().getCurCity().getCity());
        map.put("user_type", "C端用户");
        map.put("house_city", App.getApp().getCurCity().getCity());
        map.put("house_city_id", App.getApp().getCurCity().getId());
        if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserId())) {
            map.put("uid", UserInfoUtils.getInstance().getUserId());
        }
        if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserId())) {
            map.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserName())) {
            map.put("username", UserInfoUtils.getInstance().getUserName());
        }
        if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserName())) {
            map.put("user_phone", UserInfoUtils.getInstance().getUserName());
        }
        Map<String, String> statisticsMap = DevicesUtil.getInstance().getStatisticsMap();
        map.putAll(statisticsMap);
        Observable<String> observable;
        // Type 1 and any value outside 1 to 4 both go to viewHouseList; e.g. type 0 reports as a
        // house list view.
        switch (type) {
            case 1:
                observable = CommonApi.getInstance().viewHouseList(map);
                break;
            case 2:
                observable = CommonApi.getInstance().viewHouseDetail(map);
                break;
            case 3:
                observable = CommonApi.getInstance().viewMapDetail(map);
                break;
            case 4:
                observable = CommonApi.getInstance().callPhone(map);
                break;
            default:
                observable = CommonApi.getInstance().viewHouseList(map);
                break;
        }
        // Fire-and-forget: results, ApiExceptions and the Disposable are all ignored, so the
        // request cannot be cancelled and the caller never sees its outcome.
        observable.subscribe(new ExceptionObserver<String>() {
            @Override
            protected void onError(ApiException e) {

            }

            @Override
            public void onNext(String result) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
