/*
 * Integer codes for user behaviours such as login, search, detail viewing, filtering, sorting and
 * calling, each name mapped to one fixed number.
 */
package com.zhuge.common.constants;

/**
 * Codes are not sequential: 4, 5 and 8 are not assigned here, and INDEX is 6 though it is declared
 * after HOUSE_LIST's 7.
 */
public interface UserBehaviorConstants {
    /*登录行为*/
    public final static int LOGIN = 1;
    /*搜索的行为*/
    public final static int SEARCH = 2;

    /*详情-浏览行为*/
    public final static int DETAILS = 3;
    /*列表点击拨打行为*/
    public final static int HOUSE_LIST = 7;

    /*首页对应的模块*/
    public final static int INDEX = 6;

    /*筛选行为*/
    public final static int FILTER = 9;

    /*排序行为*/
    public final static int SORT = 10;
    /*详情-拨打号码行为*/
    public final static int CALL = 11;

    /*从web访问APP*/
    public final static int SOURCE_WEB = 12;
    /*指南页-城市列表*/
    public final static int GUIDE_CITY = 13;

    /*指南页-类型列表*/
    public final static int GUIDE_HOUSE_TYPE = 14;

}
