/*
 * Pairs int code and error values with a list of Subway items. There are no setters, so outside
 * code can only read them.
 */
package com.zhuge.common.entity;

import com.zhuge.common.bean.Subway;

import java.io.Serializable;
import java.util.List;

public class SubwayEntity implements Serializable {
    private int code;
    private int error;
    private List<Subway> data;

    public int getCode() {
        return code;
    }

    public int getError() {
        return error;
    }

    public List<Subway> getData() {
        return data;
    }
}
