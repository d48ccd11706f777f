/*
 * Shared keys and codes for the home module. They cover service numbers for home-page requests,
 * jump-target codes, parameter key names, open/closed flags and topic link types, as strings or
 * ints matching how each is compared.
 */
package com.valmeza.home.constains;

public class HomeConstants {
    //参数
    public static final String SOURCELOGO = "sourceLogo";

    //    服务编号
    public static final String SHOWNAVIGATION = "41";//    获取导航列表
    /**
     * Service numbers are opaque codes sent to the backend. Every value in this group is distinct,
     * so one number selects one module.
     */
    public static final String SHOWBANNER = "9";//    获取首页轮播图
    public static final String SHOWNEWS = "10";//    获取新闻资讯
    public static final String SHOWTOPIC = "11";//    获取话题
    public static final String SHOWGOODROOM = "12";//    获取优质放盘信息
    public static final String SHOWSELLRECOMMEND = "13";//    获取卖房推荐信息
    /**
     * Unlike its neighbours, this is a key name rather than a service number.
     */
    public static final String HOUSE_TYPE_OPEN = "house_type_open";//    获取首页开放功能
    public static final String SHOWZHUGE = "44";//    获取诸葛报告
    public static final String SHOWNEWSHOTS = "45";//    获取政策信息
    public static final String SHOWHIGHOPINION = "46";//    获取诸葛推荐
    public static final String SHOWLIKE = "47";//    获取猜你喜欢
    public static final String SHOWBOTTOM = "49";//    获取首页底部图片
    public static final String SHOWKOL = "50";//    获取首页KOL

    //    跳转功能编号
    public static final String AD_ZHUGE_INFO = "1";//    广告位诸葛资讯
    /**
     * Jump codes overlap across meanings: "1" is both AD_ZHUGE_INFO and SECOND_HAND_HOUSE, "2" is
     * both RENT_HOUSE and AD_POSITION, and "5" is both MINI_PROGRAM and BOROUNGH_HOUSE. A code is
     * therefore only meaningful together with the field it was read from.
     */
    public static final String MINI_PROGRAM = "5";//    生态位小程序内部使用
    public static final String RENT_HOUSE = "2";//    租房
    public static final String SECOND_HAND_HOUSE = "1";//    二手房
    public static final String NEW_HOUSE = "3";//    新房
    public static final String FILTER = "filter";//    新房筛选标识
    public static final String BOROUNGH_HOUSE = "5";//    区域详情
    public static final String MAP_SEARCH = "7";//   地图搜房
    public static final String AD_POSITION = "2";//    广告位跳转

    //    生态位相关配置
    public static final int SERVICETYPE_INFO = 4;//    跳转资讯
    public static final int SERVICETYPE_QUESTION = 6;//    跳转问答
    public static final int SERVICETYPE_MAP = 7;//   地图搜房
    public static final int SERVICE_TYPE_HOUSE_LOAN = 8;//    跳转房贷
    public static final int SERVICE_TYPE_TRUSTSELL = 10;//     房托市场
    public static final int VIDEO_LIST = 15;//    全屏视频列表页
    /**
     * These two service types are Strings while the ones above are ints, so a check must compare
     * against the matching type; Integer 16 never equals the String "16" via equals.
     */
    public static final String SERVICE_TYPE_PUBLISH_RENT_HOUSE = "16";//    跳转租房-发布房源页面
    public static final String SERVICE_TYPE_JOB_LIST = "17";//    跳转工作列表

    // 跳转参数
    public static final String XCX_URL = "xcx_url";
    public static final String XCX_ID = "xcx_id";
    public static final String XCX_NAME = "xcx_name";
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String SERVICETYPE = "serviceType";
    public static final String AD = "ad";
    /**
     * OPEN and NOTOPEN are the only two flag values defined for whether a module is available.
     */
    public static final String OPEN = "1";//    已开放
    public static final String NOTOPEN = "2";//    未开放
    public static final String HOUSE_ID = "house_id";

    // 首页标识与权限
    public static final String IS_HOME = "is_home";
    public static final String PERMISSIONS = "permissions";
    //    专题
    public static final String TOPIC_ID = "topic_id";
    /**
     * Link-type codes for a topic, separate from TOPIC_ID, which is the key name for the topic's
     * id.
     */
    public static final String TOPICS_ID_H5 = "1";//    跳转h5
    public static final String TOPICS_ID_LIST = "2";//    跳转列表
    public static final String TOPICS_ID_DETAIL = "3";//    跳转详情
    public static final String TOPICS_ID_NO_LINK = "4";//    无跳转
    public static final String TOPICS_ID_PROGRAM = "5";//    跳转小程序
}
