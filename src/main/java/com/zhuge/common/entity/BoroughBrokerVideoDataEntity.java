/*
 * Read-only holder of a video total and a list of video groups; with no setters, values stay 0 and
 * null unless filled externally.
 */
package com.zhuge.common.entity;

import java.util.List;

/**
 * <p/>
 * 功能描述:楼盘详情 视频列表
 */

public class BoroughBrokerVideoDataEntity {

    private int total;
    private List<BoroughBrokerVideoGroupEntity> list;

    public int getTotal() {
        return total;
    }


    public List<BoroughBrokerVideoGroupEntity> getList() {
        return list;
    }

}
