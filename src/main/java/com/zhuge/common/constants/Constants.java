/*
 * Holds app-wide keys and paths, plus two flags that are plain mutable statics. Every class
 * reading the flags shares one value, and both flags return to their initial values when the
 * process restarts. UPDATE_PATH is computed once, when the class is first loaded.
 */
package com.zhuge.common.constants;

import android.os.Environment;

/**
 * 全局常量与开关。
 */
public class Constants {

    /*房源列表是否插入"异常房源"提示行，用户点"知道了/不再提示"后关闭*/
    public static boolean isShowHouseExceptionLayout = true;
    /*用户是否选择过滤异常房源*/
    public static boolean isFilterExceptionHouse = false;

    /*搜索历史在 SpUtils 中的 key 前缀，后接房源类型和/或城市*/
    public static final String ALL_SEARCH_HISTORY = "all_search_history";
    public static final String TRUST_HISTORY_GUESS_WORD = "trust_history_guess_word";
    public static final String NEWHOUSE_HISTORY_GUESS_WORD = "newhouse_history_guess_word";

    /*安装包、报告等下载文件的目录*/
    public static final String UPDATE_PATH = Environment.getExternalStorageDirectory().getPath() + "/zgzf/download/";

    /*小区产权类型：小产权*/
    public static final String PROPERTY_TYPE_SMALL_PROPERTY_RIGHT = "小产权";
}
