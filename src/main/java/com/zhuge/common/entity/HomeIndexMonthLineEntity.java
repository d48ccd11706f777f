/*
 * Holds two DataPrice lists side by side, tagout_price and done_price, stored and returned as
 * given; nothing keeps their lengths or order in step.
 */
package com.zhuge.common.entity;

import java.util.List;

/**
 * 二手房数据概览，用到的近半年的各月份成交信息
 */
public class HomeIndexMonthLineEntity {


    private List<DataPrice> tagout_price;
    private List<DataPrice> done_price;


    public List<DataPrice> getTagout_price() {
        return tagout_price;
    }

    public void setTagout_price(List<DataPrice> tagout_price) {
        this.tagout_price = tagout_price;
    }

    public List<DataPrice> getDone_price() {
        return done_price;
    }

    public void setDone_price(List<DataPrice> done_price) {
        this.done_price = done_price;
    }


}
