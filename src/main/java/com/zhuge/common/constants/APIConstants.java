/*
 * Builds request URLs from one lazily created instance that has a method per endpoint. Each method
 * joins a fixed path to a host read at call time. Backend paths go through api(), which uses the
 * API host and appends VERSION for every endpoint except getDisclaimer. H5 pages go through h5(),
 * which uses the H5 host, and some of their callers append further segments themselves.
 */
package com.zhuge.common.constants;

import android.text.TextUtils;

import com.zhuge.common.network.ConfigManager;

/**
 * NetManager 直接请求的接口地址和 WebView 打开的 H5 地址。服务器地址每次从 ConfigManager 读取，
 * 域名切换后立即生效。
 */
public class APIConstants {

    /**
     * Appended after each versioned path, so getAlbum yields the API host +
     * /API/NewHouseBorough/getAlbum/addon/V3_1_4. Changing this value moves every versioned
     * endpoint at once.
     */
    private static final String VERSION = "/addon/V3_1_4";
    /**
     * volatile, so a thread that reads a non-null value in getInstance also sees a fully
     * constructed object.
     */
    private static volatile APIConstants instance;

    private APIConstants() {
    }

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * ensures two threads that both passed the first check create only one instance.
     */
    public static APIConstants getInstance() {
        if (instance == null) {
            synchronized (APIConstants.class) {
                if (instance == null) {
                    instance = new APIConstants();
                }
            }
        }
        return instance;
    }

    /**
     * Joins by plain concatenation with no separator, so each path supplies its own leading '/'. A
     * host ending in '/' would give a double slash.
     */
    private String api(String path) {
        return ConfigManager.getInstance().getHost() + path;
    }

    private String h5(String path) {
        return ConfigManager.getInstance().getH5HostConfig() + path;
    }

    /*区域筛选项*/
    public String getCityRequest() {
        return api("/API/CityItem/getArea" + VERSION);
    }

    /*地铁筛选项*/
    public String getSubwayRequest() {
        return api("/API/Subway/getStations" + VERSION);
    }

    /*新房筛选条件，md5_str 未变时服务器可不返回数据*/
    public String getmd5houseterm() {
        return api("/API/HouseTerm/getmd5houseterm" + VERSION);
    }

    public String collectioncomplex() {
        return api("/API/Like/collectioncomplex" + VERSION);
    }

    /**
     * The only api() path here without VERSION appended.
     */
    public String getDisclaimer() {
        return api("/API/house/getDisclaimer");
    }

    public String getSelectBrokerCity() {
        return api("/API/City/selectbrokercity" + VERSION);
    }

    public String getNewBorkerTel() {
        return api("/API/house/getbrokertel" + VERSION);
    }

    public String getNewHouseBorough() {
        return api("/API/NewHouseBorough/getBorough" + VERSION);
    }

    public String getClientVirtualPhone() {
        return api("/API/Virtualphone/getClientVirtualPhone" + VERSION);
    }

    public String getComplexInfo() {
        return api("/API/NewHouseBorough/getComplexInfo" + VERSION);
    }

    public String getActivityInformation() {
        return api("/API/NewHouseBorough/getActivityInformation" + VERSION);
    }

    public String getAlbum() {
        return api("/API/NewHouseBorough/getAlbum" + VERSION);
    }

    public String getComment() {
        return api("/API/NewHouseBorough/getComment" + VERSION);
    }

    public String getHouseType() {
        return api("/API/NewHouseBorough/getHouseType" + VERSION);
    }

    public String getHouseTypeParameter() {
        return api("/API/NewHouseBorough/getHouseTypeParameter" + VERSION);
    }

    public String getHouseTypeSingle() {
        return api("/API/NewHouseBorough/getHouseTypeSingle" + VERSION);
    }

    public String getSourcePhone() {
        return api("/API/NewHouseBorough/getSourcePhone" + VERSION);
    }

    public String getBROKERHOUSELIST() {
        return api("/API/Broker/getBrokerHouseList" + VERSION);
    }

    public String getBROKERRECOMMEND() {
        return api("/API/Broker/getBrokerRecommend" + VERSION);
    }

    /*版本更新检查*/
    public String getCheckVersionUrl() {
        return api("/API/AppVersion/checkVersion" + VERSION);
    }

    /*诸葛行情 H5，调用方在后面拼 城市/ */
    public String getZhugeIndex() {
        return h5("/zhugeindex/");
    }

    /*诸葛行情分享页，调用方在后面拼城市*/
    public String getShareZhugeIndex() {
        return h5("/zhugeindex/share/");
    }

    /*房源详情 H5，调用方在后面拼 城市/房源类型/房源id.html */
    public String getDETAILS() {
        return h5("/details/");
    }

    /*经纪人小店 H5，经纪人 id 为空时返回空串*/
    public String getCloudUrl(String brokerId, String city) {
        // TextUtils.isEmpty is true for both null and "", so either gives an empty URL. Otherwise
        // getCloudUrl("12", "bj") gives the H5 host + /shop/12?city=bj, and a null city appears as
        // city=null.
        if (TextUtils.isEmpty(brokerId)) {
            return "";
        }
        return h5("/shop/" + brokerId + "?city=" + city);
    }

    public String getCloudUrl(String brokerId, String projectLetter, String city) {
        // The id is checked again here because the two-argument call returns "" for an empty id.
        // Without this return, the result would be "&project_letter=..." alone. Otherwise ("12",
        // "a", "bj") gives the H5 host + /shop/12?city=bj&project_letter=a.
        if (TextUtils.isEmpty(brokerId)) {
            return "";
        }
        return getCloudUrl(brokerId, city) + "&project_letter=" + projectLetter;
    }

    /*楼盘销控分享页*/
    public String getLouPanXiaoKongUrl(String city, String pinyin, String price, String kpdate, String title) {
        // Values are joined in as given. For example, ("bj", "abc", "5", "k", "t") gives the H5
        // host + /newhouse/xiaokong/abc?city=bj&price=5&kpdate=k&title=t, and a null argument
        // appears as the text null.
        return h5("/newhouse/xiaokong/" + pinyin + "?city=" + city + "&price=" + price
                + "&kpdate=" + kpdate + "&title=" + title);
    }
}
