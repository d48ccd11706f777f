/*
 * String constants naming where user info, the last login, IM account data and login status are
 * kept, each followed by one or two key strings.
 */
package com.zhuge.common.constants;

/**
 * desc    : 用来存放用户信息的常量类
 */

public class UserConstants {

    /*用户基本信息文件的名字*/
    public static final String USER_INFO = "user_base_info_1";
    public static final String USER_INFO_KEY = "user_base_info_key";

    /*最近一次登陆成功的手机号*/
    public static final String LAST_LOGIN_USER = "last_login_user";
    public static final String LAST_LOGIN_USER_TOKEN_KEY = "last_login_user_token_key";

    /*融云:IM账号和房源id*/
    public static final String RONGYUN_INFO = "rongyun_info";

    /**
     * The IM entry has two keys next to RONGYUN_INFO, one for a token and one for a group id.
     */
    public static final String RONGYUN_INFO_TOKEN_KEY = "rongyun_info_token_key";
    public static final String RONGYUN_INFO_GROUPID_KEY = "rongyun_info_groupid_key";

    public static final String LOGIN_STATUS = "login_status_pre_new";
    /*登录状态有效：String  1有效 0无效*/
    public static final String LOGIN_STATUS_KEY = "login_status_key";

}
