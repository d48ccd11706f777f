/*
 * Generic event pairing an int type code with an optional payload of any type T, plus a nested
 * interface of int codes used as type values. Receivers can tell events apart only by comparing
 * type against those codes, so what the payload means depends on the code the sender chose.
 */
package com.zhuge.common.event;

import java.io.Serializable;

public class AppEvent<T> implements Serializable {

    /**
     * This field is public and also exposed through getType and setType; both routes read and
     * write the same field.
     */
    public int type;
    /**
     * Null unless set by the two-argument constructor or by setData. Serializing the event also
     * serializes this payload, which fails if the runtime object is not Serializable.
     */
    private T data;

    public AppEvent(int type) {
        this.type = type;
    }

    public AppEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Leaves type at 0, which matches none of the codes below, since the lowest is 0x100.
     */
    public AppEvent() {

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }


    /**
     * All 30 codes are distinct but not declared in numeric order (0x141 sits between 0x119 and
     * 0x123), so check the whole list for a free value before adding one.
     */
    public interface AppEventConstants {

        int EXIT = 0x101;
        int LOGOUT = 0x100;

        /**
         * 身份切换
         */
        int CHANGE_TYPE = 0x102;

        /**
         * 登录成功后发此事件
         */
        int LOGIN = 0x103;

        /**
         * 租房的登录获取验证码成功的发此通知
         */
        int RENT_HOUSE_CALL = 0x105;

        int SECOND_HOUSE_CALL = 0x104;

        /**
         * 从二手房列表页进入引导到二手房
         */
        int GUIDE_SHOW_HOUSELIST = 0x108;

        /**
         * 弹起左侧抽屉
         */
        int BACK = 0x124;

        /**
         * 未读消息被读后刷新消息UnReadMessageAdapter的未读数
         */
        int RONG_MESSAGEW_REDUCE = 0x131;

        /**
         * 个人中心刷新列表
         */
        int CHANGE_TABLE_USER_CENTER = 0x133;

        int EDIT_COMMIT_SUCCESS = 0x132;
        int REFRESH_DATA = 0x134;

        /**
         * 刷新房源列表
         */
        int UPDATE_RENT_LIST = 0x135;

        /**
         * CMS评论后发此通知
         */
        int CMS_COMMENT_SUCCESS = 0x130;

        /**
         * 个人信息变更
         */
        int CHANGE_USER_INFO = 0x113;

        /**
         * 底部Title栏，通知首页显示小红点
         */
        int RED_DOT_DISPLAY_BOTTOM = 0x122;
        int RED_DOT_DISPPEAR_BOTTOM = 0x121;

        /**
         * 阅读新闻后通知个人中心消息置灰
         */
        int READ_NEWS_DOWN = 0x111;

        /**
         * 找房热度，砍价，自助议价等的小红点消失
         */
        int RED_DOT_DISPPEAR = 0x114;

        /**
         * 用户进入登陆界面切换
         */
        int USER_SWITCH = 0x112;

        /**
         * 取消订阅成功后，订阅列表的刷新
         */
        int SUBSCRIBE_CANCEL_SUCCESS = 0x116;
        int FEED_BACK = 0x119;

        int SWITCH_INFORMATION_TAB = 0x141;//切换资讯页的Tab


        int SHARE_COMPLETE = 0x123;
        int RED_DOT_DISPLAY = 0x120;//找房热度，砍价，自助议价等的小红点显示


        /**
         * 比价列表刷新
         */
        int REFRESH_CONTRAST_DATA = 0x136;

        int POP_TO_HOME = 0x137;
        int CLEAN_FLUTTER_PAGE = 0x138;

        int CANCEL_ACCOUNT = 0x139;//注销成功

        int POP_TO_INFORMATION = 0x140;

    }
}
