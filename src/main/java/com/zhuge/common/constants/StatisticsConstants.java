/*
 * Holds the string keys and values used to report analytics: property keys in snake_case and
 * camelCase, Chinese page, event and label texts, a few numeric codes, and event names grouped in
 * nested interfaces. Every member is a compile-time String constant, so callers read the values
 * directly and there is no state or call order to respect. Java inlines such constants into the
 * classes that use them, so changing a value takes effect only after those callers are recompiled.
 * Field names are only handles: the string values are what callers pass on, so editing a value
 * changes the output while renaming a field does not.
 */
package com.zhuge.common.constants;

/**
 * Has only static constants and nested interfaces; an instance would carry no fields, so members
 * are always reached through the class name.
 */
public class StatisticsConstants {

    //公共属性
    public static final String UID = "uid";
    public static final String SCREEN_NAME = "screen_name";
    public static final String REFERRER_SCREEN_NAME = "referrer_screen_name";
    public static final String APPLICATION_NAME = "application_name";
    public static final String CUS_VERSION = "cus_version";
    public static final String SOURCE = "source";
    public static final String BUSINESS_LINE = "business_line";
    /**
     * The two duration keys share a prefix, one for the house info view and one for the phone
     * call.
     */
    public static final String DURATION_HOUSEINFO = "duration_houseinfo";
    public static final String DURATION_TEL = "duration_tel";
    /**
     * The value drops the underscore the field name suggests, so always use the constant rather
     * than deriving the key from the name.
     */
    public static final String STORY_ID = "storyid";

    /**
     * Keys that describe a clicked element: its name, type, class name, text content, and the page
     * or popup it leads to.
     */
    public static final String ELEMENT_NAME = "element_name";
    public static final String ELEMENT_TYPE = "element_type";
    public static final String ELEMENT_CLASS_NAME = "element_class_name";
    public static final String ELEMENT_CONTENT = "element_content";
    public static final String ELEMENT_TARGET_PAGE = "element_target_page";
    public static final String ELEMENT_TARGET_POPUP = "element_target_popup";

    //普通埋点公共参数
    public static final String pageName = "pageName";
    /**
     * Field names here copy their values, so userPhone and user_phone are two distinct keys that
     * differ only in case style; use whichever one the receiving side reads.
     */
    public static final String userId = "userId";
    public static final String scrollIndex = "scrollIndex";
    public static final String userPhone = "userPhone";
    public static final String user_phone = "user_phone";
    /**
     * Unlike the keys above, these three hold Chinese page titles (list page, home page and an
     * article section), so they are meant as values, not keys.
     */
    public static final String pageName_houselist = "列表页";
    public static final String pageName_homepage = "首页";
    public static final String pageName_zhugesay = "诸葛说";
    public static final String page_entrance = "page_entrance";

    /**
     * Its camelCase value is a different key from APPLICATION_NAME, even though both names refer
     * to the app.
     */
    public static final String APP_NAME = "appName";
    public static final String content = "content";
    public static final String author = "author";
    public static final String name = "name";
    public static final String label = "name";
    public static final String title = "title";
    public static final String borough_id = "borough_id";
    public static final String city = "city";
    public static final String from = "from";
    public static final String from_channel = "from_channel";
    public static final String house_id = "house_id";
    public static final String house_type = "house_type";
    public static final String customer_user_id = "customer_user_id";

    //小区详情页
    public static final String borough_rent_medium = "小区页：整租房-委托中介";
    public static final String borough_second_medium = "小区页：二手房-委托中介";

    // 房源详情页
    public static final String brokeracvity = "经纪人推荐详情";
    public static final String houselist_separate_medium = "列表页经纪人";
    public static final String rent_bottom_consulter = "租房-底部打电话";
    public static final String second_bottom_consulter = "二手房-底部打电话";
    public static final String rent_house_descr = "整租房-同房源点评";
    public static final String second_house_descr = "二手房-同房源点评";
    public static final String rent_medium = "整租房-委托中介";
    public static final String second_medium = "二手房-委托中介";
    public static final String second_separate_medium = "二手房-指定中介公司经纪人";

    /**
     * Six codes held as the strings "1" to "6" in declaration order; each is unique within the
     * group, so a new one needs an unused string to stay distinguishable.
     */
    public static final String cshop_newslist = "1";
    public static final String cshop_im = "2";
    public static final String cshop_second = "3";
    public static final String cshop_second_seemor = "4";
    public static final String cshop_bor_detail = "5";
    public static final String cshop_bor_detail_seemor = "6";

    /**
     * ad_type is the key; the four constants after it are the values it may carry.
     */
    public static final String ad_type = "ad_type";
    public static final String ad_type_photo = "photo";
    public static final String ad_type_label = "label";
    public static final String ad_type_broker = "borker";
    public static final String ad_type_subject = "subject";

    /**
     * A nested interface is implicitly static and its fields implicitly public static final, so
     * these are read as StatisticsConstants.SDLabel.LIST_FILTER with no instance.
     */
    public interface SDLabel {
        String LIST_FILTER = "list_filter";
        String LIST_OUTPUT = "list_output";
        String LIST_SORT = "list_sort";
        String LIST_SORT_CONTENT = "list_sort_content";
        String button = "button";
    }

    /**
     * Two page identifiers in snake_case, one for new-house info and one for the new-house list.
     */
    public interface SDPage {
        String NEWHOUSEINFO = "newhouseinfo";
        String NEWHOUSE_LIST = "newhouse_list";
    }

    /**
     * Every value here starts with C_; field names mostly repeat the value and add _event, except
     * banner_event, whose value is C_BannerClick.
     */
    public interface EventSensors {
        //神策事件
        String C_AppLoaded_event = "C_AppLoaded";
        String C_CallAgent_event = "C_CallAgent";
        String C_PushClick_event = "C_PushClick";
        String C_Ads_Click_event = "C_Ads_Click";
        String C_Hot_Sub_event = "C_Hot_Sub";
        String banner_event = "C_BannerClick";
        String C_AgentChat_event = "C_AgentChat";
        String C_IMConversation_event = "C_IMConversation";
        String C_List_Tag_event = "C_List_Tag";
        String C_IMMessage_event = "C_IMMessage";

        /**
         * Events for entering details from a house list or a borough list, opening the IM list,
         * and viewing a broker shop.
         */
        String C_List_InDetails_event = "C_List_InDetails";
        String C_BoroughList_InDetails_event = "C_BoroughList_InDetails";
        String C_IMList_event = "C_IMList";
        String C_Watch_BrokerShop_event = "C_Watch_BrokerShop";

        String C_Watch_News_event = "C_Watch_News";

        String C_BtnClick_event = "C_BtnClick";

        String C_Watch_DoneHistory_event = "C_Watch_DoneHistory";

        String C_Subscribe_ChangeCity_event = "C_Subscribe_ChangeCity";
        /**
         * Event names for changing city while subscribing and for a user purchase.
         */
        String C_UserBuy_event = "C_UserBuy";
    }

    /**
     * Mixes English identifiers with Chinese event names; the leading dollar sign in the first two
     * values is part of the string and must be kept.
     */
    public interface StatisticsEvent {
        String AppViewScreen = "$AppViewScreen";
        String AppClick = "$AppClick";
        String SEARCH_HOUSE = "search_house";
        String WOW_event = "WOW";
        //首页
        String banner_event = "banner点击";
        String bubble_event = "气泡";
        String enter_borough_event = "进入小区";
        String guide_page_event = "引导页";
        String start_app_event = "启动应用";
        String select_city_event = "选择城市";
        String main_event = "首页";
        /**
         * The value means "call a broker"; the same text appears again as phone_broker_label in
         * StatisticsLabel.
         */
        String call_a_broker_event = "打电话给经纪人";


        /**
         * Chinese event names for borough buttons, rent and second-hand details, the house list
         * and borough details, link jumps, collecting, sharing and list filters.
         */
        String borough_button_event = "小区内按钮";
        String rent_details_event = "整租房房源详情";
        String second_hand_details_event = "二手房房源详情";
        String house_list_event = "房源列表";
        String borough_details_event = "小区详情页";
        String jump_link_event = "跳转链接";
        String collection_event = "收藏";
        String cancel_collection_event = "取消收藏";
        String share_event = "分享";
        String house_list_more_event = "更多";
        String house_list_room_event = "户型";
        String house_list_price_event = "价格筛选";
        String house_list_area_event = "区域筛选";
        String call_feed_back_event = "拨打电话反馈";
        //房源详情
        String agent_chat_event = "联系经纪人聊天";
        String ai_chat_event = "AI聊天内容";
        String ai_chat_input_event = "AI用户输入";
        String ai_title_event = "AI标题栏";
        String broker_recommend_event = "经纪人推荐";
        String house_detail_event = "房源详情";
        String house_type_selection_event = "房源类型选择";

        /**
         * The guide events pair with the guide labels in StatisticsLabel, which say which city or
         * house type was chosen.
         */
        String subscribe_event = "订阅";
        String guide_select_city_event = "引导界面选择城市";
        String guide_selection_house_type_event = "引导界面选择房源类型";

        String my_theme_event = "我的主题";
        String homepage_zhugesay_see_event = "首页诸葛说查看文章";

        String user_center_event = "个人中心";
        String share_friend_event = "邀请好友";
        String app_setting_event = "APP设置";
        String search_event = "搜索";

        /**
         * The value means only "login", although the field name also mentions binding; phone
         * binding is told apart by its label.
         */
        String phone_login_bind_event="登录";

    }

    /**
     * Labels qualify an event; several texts repeat across pages (the AI consult text three times,
     * the collect text three times), so the event name alone tells those pages apart.
     */
    public interface StatisticsLabel {
        String size_label = "面积";
        String school_label = "学区";
        String price_label = "价格";
        String promote_label = "升值";
        String position_label = "位置";
        String see_more_brokers_label = "查看全部经纪人";
        String see_separte_brokers_label = "查看指定中介公司全部经纪人";

        String see_house_details_label = "查看房源详情";
        String second_recom = "二手房：推荐房源";
        String detail_recom_label = "推荐房源";
        String chat_broker_label = "咨询经纪人";
        /**
         * Holds the same text as chat_broker_label, so the two cannot be told apart in the
         * reported value.
         */
        String chat_broker_house_label = "咨询经纪人";
        String broker_chat_label = "联系经济人聊天";

        /**
         * These labels put a full-width dash between the action and the house type; an ASCII
         * hyphen would give a different string.
         */
        String cancel_conllection_second_hand_label = "房源详情取消收藏－二手房";
        String cancel_conllection_rent_label = "房源详情取消收藏－整租房";
        String conllection_second_hand_label = "房源详情收藏－二手房";
        String conllection_rent_label = "房源详情收藏－整租房";
        String call_a_broker_broker_detail_label = "经纪人详情页";
        String call_a_broker_rent_label = "整租房";
        String call_a_broker_second_hand_label = "二手房";

        String share_rent_label = "房源详情分享－整租房";
        String share_second_hand_label = "房源详情分享－二手房";
        String enter_broker_details_label = "进入推荐人详情页";
        String enter_borough_rent_label = "整租房详情页进入";
        String enter_borough_send_label = "二手房详情页进入";
        String enter_borough_list_page_label = "列表页进入";

        //历史搜索
        String search_history_label = "历史搜索";
        //搜索建议
        String search_suggest_label = "搜索建议";
        //回车搜索
        String search_text_label = "搜索页-回车搜索";

        /**
         * Borough page variants of the call-a-broker labels, prefixed with the borough page and a
         * full-width colon.
         */
        String call_a_broker_rent_label_borough = "小区页：整租房";
        String call_a_broker_second_label_borough = "小区页：二手房";
        String share_friend_wechat_label = "微信";
        String share_friend_wechatmoments_label = "朋友圈";
        String share_friend_shortmessage_label = "短信";
        String share_friend_email_label = "邮件";
        String user_center_substription_label = "我的订阅";
        String user_center_coupon_label = "我的优惠券";
        String user_center_share_friend_label = "邀请好友";
        String user_center_collect_house_label = "我的房源";
        String user_center_setting_label = "APP设置";
        String phone_login_label = "手机登录";
        /**
         * Same text as phone_login_label, while phone binding has its own text on the next line.
         */
        String phone_login_req_label = "手机登录";
        String phone_bind_req_label = "手机绑定请求";
        String weinxi_login_label = "微信登录";

        String house_list_ai_label = "咨询诸葛小AI";
        String house_list_collect_label = "收藏";
        String house_list_select_house_label = "选择房源";
        String house_list_area_area_label = "房源列表:区域筛选";
        String house_list_area_distancey_label = "房源列表:附近筛选";
        String house_list_area_subway_label = "房源列表:地铁筛选";
        String main_ai_label = "咨询诸葛小AI";
        String main_desc_label = "诸葛描述";
        String main_collection_label = "收藏";
        String main_select_city_label = "选择城市";
        String main_select_house_label = "精选房源";
        String main_search_label = "搜索";
        String main_house_detail_label = "查看房源详情";
        String main_find_more_label = "查看更多";
        String main_user_setting_label = "用户设置";

        String house_detail_ai_label = "咨询诸葛小AI";
        String house_detail_collect_label = "收藏";
        String house_detail_cancle_collect_label = "取消收藏";
        String house_detail_share_label = "房源详情分享";

        // 跳转链接
        String jump_link_rent_label = "整租房－跳转到源网站";
        String jump_link_second_hand_label = "二手房－跳转到源网站";
        String jump_link_house_broker_label = "经纪人查看更多－跳转到源网站";

        /**
         * Labels for calls placed from a designated agency's broker list and from the house
         * description of each house type.
         */
        String call_a_broker_second_separte_label = "指定更多推荐经纪人：二手房";
        String call_phone_broker_house_descr_sec = "打电话按钮：二手房房源描述";
        String call_phone_broker_house_descr_rent = "打电话按钮：整租房房源描述";
        String scribe_details_close_system_label = "订阅详情未打开系统推送";
        String see_scribe_details_close_system_label = "查看房源详情";
        String scribe_details_button_close_label = "订阅详情关闭订阅";
        String scribe_details_button_open_label = "订阅详情打开订阅";

        //小区按钮
        String borough_button_label_rent = "切换整租房";
        String borough_button_label_rent_list = "在租房源列表";
        String borough_button_label_second = "切换二手房";
        String borough_button_label_second_list = "在售房源列表";
        String borough_button_label_side = " 查看周边配套";
        String borough_button_label_basicinfo_open = " 基本信息展开";
        String borough_button_label_basicinfo_close = " 基本信息收缩";

        String borough_button_label_history = "  查看小区成交历史";
        String borough_button_label_second_all = "二手房全部";
        String borough_button_label_second_one ="二手房一居";
        String borough_button_label_second_two = "二手房二居";
        String borough_button_label_second_three ="二手房三居";

        /**
         * Labels for viewing subscription details, cancelling a subscription and subscribing from
         * the subscription list.
         */
        String my_theme_subscribe_details_label = "查看订阅详情";
        String my_theme_cancel_label = "取消订阅";
        String subscribe_list_label = "订阅列表页订阅";

        String app_setting_score_label = "去评分";
        String app_setting_update_label = "检查更新";
        String app_setting_about_label = "关于诸葛";
        String app_setting_logout_label = "退出登录";
        /**
         * These two repeat the house type texts used by call_a_broker_rent_label and
         * call_a_broker_second_hand_label, and the guide labels below repeat them again.
         */
        String house_type_selection_rent_label = "整租房";
        String house_type_selection_second_hand_label = "二手房";
        String subscribe_homepage_zhugesay_label = "首页诸葛说";

        String guide_page_label = "引导订阅";
        String guide_selection_house_type_rent_label = "整租房";
        String guide_selection_house_type_second_hand_label = "二手房";

        //AI聊天
        String ai_title_back_label = "AI返回";
        String ai_title_main_label = "AI进入主界面";
        String ai_chat_house_card_label = "房源卡片";
        String ai_chat_house_list_card_label = "房源列表卡片";

        /**
         * The input labels record whether the AI input came by voice or text.
         */
        String ai_input_voice_label = "语音";
        String ai_input_text_label = "文本";
        String homepagefragment_subscribe_button_label = "首页订阅按钮";
        String homepagefragment_subscribe_see_more_label = "首页订阅查看更多";
        String homepagefragment_subscribe_turn_to_details_label = "首页订阅跳转到订阅详情";
        String phone_broker_label = "打电话给经纪人";

        /**
         * Labels for opening a changed house or an article from the WOW event.
         */
        String WOW_see_change_details_label = "查看变化房源详情";
        String WOW_see_article_details_label = "查看文章详情";

        String zhugesay_share_label = "文章分享";
    }

    /**
     * Most labels here name the page and action together, joined by a hyphen or colon, so a label
     * still shows its source even when separated from its event.
     */
    public interface StatisticsLabelSensorsData {
        //神策埋点
        String C_CallAgent_from_Label = "中介列表";
        String C_CallAgent_from_broker_recommend_Label = "经纪人推荐详情";
        String C_CallAgent_from_broker_recommend_List_Label = "经纪人推荐列表";
        String C_CallAgent_from_rent_Label = "租房详情";
        String C_CallAgent_from_second_Label = "二手房详情";
        String C_AppLoaded_label = "启动程序";
        //首页
        String banner_event_label = "首页：banner点击";
        String borough_to_allbrokers_label = "小区页:二手房，查看全部经纪人";
        String ad_type_photo_value = "图片点击-列表页";
        String ad_type_label_value = "标签-列表页";
        String ad_type_broker_phone = "经纪人卡片-打电话-列表页";
        String ad_type_broker_chat = "经纪人卡片-聊天-列表页";
        String borough_list_area_label = "小区列表-区域和地铁筛选";
        String borough_list_price_label = "小区列表-价格筛选";
        String borough_list_more_label = "小区列表-更多筛选";
        String boroughlist_search = "小区列表-搜索框点击";
        /**
         * The value ends with a hyphen, so any sort name appended to it stays separated from the
         * prefix.
         */
        String borough_sort = "小区列表排序-";


        String browse_second = "浏览房源记录-切换到二手房";
        String browse_rent = "浏览房源记录-切换到整租房";
        String browse_to_rent = "浏览房源记录-去看看整租房按钮";
        String browse_to_second = "浏览房源记录-去看看二手房按钮";

        String subscribe_homepage_zhugesay_label = "首页诸葛说";

        //我的收藏
        String my_collection_second = "我的收藏-切换到二手房";
        String my_collection_rent = "我的收藏-切换到整租房";
        String my_collection_to_rent = "我的收藏-去看看整租房按钮";
        String my_collection_to_second = "我的收藏-去看看二手房按钮";

        // 房源列表页
        String houselist_subscribe = "房源列表:订阅";
        String houselist_subscribe_cancel = "房源列表:取消订阅";
        String house_list_price_label = "房源列表:价格筛选";
        String house_list_room_label = "房源列表:户型筛选";
        String house_list_area_label = "房源列表:区域筛选";
        String house_list_nearby_label = "房源列表:附近筛选";
        String house_list_subway_label = "房源列表:地铁筛选";
        String house_list_more_label = "房源列表:更多筛选";
        String houselist_backtop = "房源列表:回到顶部按钮";
        String houselist_quick = "房源列表:我的订阅快捷入口";
        String houselist_search = "房源列表:搜索框点击";
        String houselist_single = "房源列表:切换到默认模式";
        String houselist_multi = "房源列表:切换到多图模式";
        String houselist_ad = "列表页广告位";
        /**
         * Ends with a colon, so text added after it stays delimited; same pattern as the borough
         * sort label.
         */
        String houselist_sort = "房源列表排序:";

        String suscribeBtn_cancel = "订阅按钮:取消订阅";
        String suscribeBtn_self = "订阅按钮:列表页自定义订阅";
        String suscribeBtn_details = "订阅按钮:订阅详情打开订阅";

        String rent_to_recom_label = "房源详情:整租房，查看全部推荐房源";
        String second_hand_to_recom_label = "房源详情:二手房，查看全部推荐房源";
        String feedback_rent = "整租房详情页-反馈详情页";
        String feedback_send = "二手房详情页-反馈详情页";


        String share_rent_to_root_label = "房源详情:整租房,跳转到原网站";
        String share_second_hand_to_root_label = "房源详情:二手房,跳转到原网站";
        /**
         * Also declared in StatisticsLabel with the same value; a class implementing both
         * interfaces must qualify it with the interface name, or Java rejects the reference as
         * ambiguous.
         */
        String homepagefragment_subscribe_button_label = "首页订阅按钮";

        /**
         * Collection labels name the action first, then where it happened and the house type.
         */
        String collection_house_list_rent = "收藏-房源列表收藏-整租房";
        String collection_rent_details = "收藏-整租房源详情";
        String collection_secondhand_details = "收藏-二手房房源详情";
        String collection_house_list = "收藏-房源列表收藏";

        String cancel_collection_rent_details = "取消收藏-整租房源详情";
        String cancel_collection_secondhand_details = "取消收藏-二手房房源详情";
        String theme_house_details = "主题:查看房源详情 ";

        String rent_user_feedback = "房源详情页-整租房-查看用户反馈信息";

        String second_hand_to_allbrokers_label = "房源详情:二手房，查看全部经纪人";
        String second_hand_separte_allbrokers_label = "房源详情:二手房，查看指定中介公司全部经纪人";
        String second_hand_user_feedback = "房源详情页-二手房-查看用户反馈信息";
        /**
         * theme_my uses the personal center prefix rather than the theme prefix its neighbours
         * use.
         */
        String theme_all = "主题:所有主题";
        String theme_my = "个人中心-搜索订阅";
        String share_rent_detail = "分享:房源详情分享－整租房";
        String share_secondhand_detail = "分享:房源详情分享－二手房";
        String share_subscribe = "分享:订阅分享";
        String share_article = "分享:文章分享";
        String share_broughdetail = "分享:分享小区";

        //个人中心
        String user_collection = "个人中心-我的收藏";
        String user_header = "个人中心-修改昵称-头像";
        String user_setting = "个人中心-设置页面";
        String user_im = "个人中心-用户反馈";
        String user_kefu = "个人中心-客服电话";
        String user_browse = "个人中心-浏览记录";
        /**
         * Ends with a separator after the house marker, so any house id appended to it stays
         * delimited; callfeedback_rent follows the same pattern.
         */
        String callfeedback = "房源详情页-二手房-反馈-house:";
        String feedback_ad_chat = "列表页-广告位聊天";

        // 资讯相关
        String zhugesay_week = "诸葛说-诸葛周报";
        String zhugesay_baike = "诸葛说-百科频道";
        String zhugesay_hot = "诸葛说-热门楼讯";
        String second_hand_wanttobuy = "房源详情页-二手房-求购";

        String callfeedback_rent = "房源详情页-整租房-反馈-house:";
        String newslist_kefu = "消息页-意见反馈";
        String callfeedback_kefu = "房源详情页-二手房-反馈-诸葛客服";
        String callfeedback_kefu_rent = "房源详情页-整租房-反馈-诸葛客服";


        /**
         * The four wechat and nickname labels record the authorize, success, nickname save and
         * save-after-authorize steps in the personal center.
         */
        String user_center_label_wechat = "个人中心-微信授权";
        String user_center_label_wechat_success = "个人中心-微信授权成功";
        String user_center_label_nick = "个人中心-保存昵称";
        String user_center_label_wechat_save = "个人中心-微信授权成功-保存成功";

        /**
         * StatisticsLabel has fields with the same three names but different values; qualify the
         * interface name so the intended value is used.
         */
        String search_history_label = "搜索页-历史搜索";
        String search_suggest_label = "搜索页-搜索建议";
        String search_text_label = "搜索页-回车搜索";

        /**
         * Borough search variants add a borough suffix to the search labels above.
         */
        String search_history_label_borough = "搜索页-历史搜索-小区";
        String search_suggest_label_borough = "搜索页-搜索建议-小区";
        String search_text_label_borough = "搜索页-回车搜索-小区";

        /**
         * Ends with a full-width colon, so text added after it stays separated from the prefix.
         */
        String feed_back = "意见反馈：";

        //小区详情页
        String broughdetails_rent_label = "小区:在租房源列表";
        String broughdetails_sell_label = "小区:在售房源列表";
        String broughdetails_subway_label = "小区:查看周边配套";
        String broughdetails_history_label = "小区:查看小区成交历史";
        String broughdetails_basicinfo_open_label = "小区:基本信息展开";
        String broughdetails_basicinfo_close_label = "小区:基本信息收缩";
    }

}
