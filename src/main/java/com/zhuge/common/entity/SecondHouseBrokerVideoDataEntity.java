/*
 * Holds a total count and a broker video list; without setters, only reflection can fill them.
 */
package com.zhuge.common.entity;

import java.util.List;

public class SecondHouseBrokerVideoDataEntity {

    private int total;
    private List<BoroughBrokerVideoEntity> list;

    public int getTotal() {
        return total;
    }

    public List<BoroughBrokerVideoEntity> getList() {
        return list;
    }


}
