/*
 * Builds the parameter map handed to Flutter: request params and headers, two fixed environment
 * labels, the current user and invitation, and location. sendUpdateBaseInfoEventToFlutter builds a
 * fresh map on each call and sends it as an updateBasicInfo event, so login or location changes
 * since the last call are picked up.
 */
package com.zhuge.common.flutter;

import com.alibaba.fastjson.JSON;
import com.idlefish.flutterboost.FlutterBoost;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.UserDataEntity;
import com.zhuge.common.model.Location;
import com.zhuge.common.utils.DevicesUtil;
import com.zhuge.common.utils.GsonUtils;
import com.zhuge.common.utils.UserInfoUtils;

import java.util.HashMap;

/**
 * 用来管理与 Flutter 相关的数据
 */
public class FlutterUtil {

    public static HashMap<String, Object> getInitParam() {

        HashMap<String, Object> initParams = new HashMap<>();

        initParams.put("baseParams", DevicesUtil.getInstance().buildReqMap(null));
        initParams.put("baseHeader", DevicesUtil.getInstance().buildHeaderMap());
        // These are fixed strings, so Flutter receives product and release however this app was
        // built.
        initParams.put("apiType", "product");
        initParams.put("buildType", "release");

        //userInfo
        if (UserInfoUtils.getInstance().getUserDataEntity() != null) {
            UserDataEntity.DataBean.UserINfoBean userINfo = UserInfoUtils.getInstance().getUserDataEntity().getData().getUserINfo();
            userINfo.setIsLogin(UserInfoUtils.getInstance().isLogin() ? 1 : 0);
            // userInfo and invitation are turned into JSON with Gson and then parsed by fastjson,
            // so Flutter receives generic JSON structures rather than Java beans.
            initParams.put("userInfo", JSON.parse(GsonUtils.toJson(userINfo)));

            UserDataEntity.DataBean.InvitationInfo invitation = userINfo.getInvitation();
            if (invitation != null) {
                initParams.put("invitation", JSON.parse(GsonUtils.toJson(invitation)));
            }
        }

        //location
        Location location = App.getApp().getLocation();
        // Without a location, lat, lng and city_location are left out rather than sent empty; lat
        // and lng go as strings.
        if (location != null) {
            initParams.put("lat", String.valueOf(location.getmLatitude()));
            initParams.put("lng", String.valueOf(location.getmLongitude()));
            initParams.put("city_location", location.getCityPy());
        }
        return initParams;
    }

    /**
     * 发送基础信息更新事件
     * 包含 baseParams baseHeader 用于 Flutter 访问网络
     * 包含定位信息
     */
    public static void sendUpdateBaseInfoEventToFlutter() {
        HashMap<String, Object> result = new HashMap<>();
        result.putAll(getInitParam());  // 获取初始化信息
        FlutterBoost.instance().sendEventToFlutter("updateBasicInfo", result);
    }

}
