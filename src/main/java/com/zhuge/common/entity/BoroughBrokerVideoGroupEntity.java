/*
 * One video category with its code, display name and list of BoroughBrokerVideoEntity items; only
 * getters exist, so fields keep defaults unless written externally.
 */
package com.zhuge.common.entity;

import java.util.List;

/**
 * <p/>
 * 功能描述:楼盘详情 视频列表
 */

public class BoroughBrokerVideoGroupEntity {
    private String category_name;
    private int category;
    private List<BoroughBrokerVideoEntity> list;

    public int getCategory() {
        return category;
    }


    public List<BoroughBrokerVideoEntity> getList() {
        return list;
    }


    public String getCategory_name() {
        return category_name;
    }
}
