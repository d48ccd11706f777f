/*
 * Holds two DataPrice lists, tagout_price_week and done_price_week, stored and returned as given,
 * with no check that the two lists match in length or order.
 */
package com.zhuge.common.entity;

import java.util.List;

/**
 * 二手房数据概览，用到的近七天的成交信息
 */
public class HomeIndexWeekLineEntity {

    private List<DataPrice> tagout_price_week;
    private List<DataPrice> done_price_week;


    public List<DataPrice> getTagout_price_week() {
        return tagout_price_week;
    }

    public void setTagout_price_week(List<DataPrice> tagout_price_week) {
        this.tagout_price_week = tagout_price_week;
    }

    public List<DataPrice> getDone_price_week() {
        return done_price_week;
    }

    public void setDone_price_week(List<DataPrice> done_price_week) {
        this.done_price_week = done_price_week;
    }


}
