/*
 * Carries a code, an error number and a list of Area items. There are no setters, so the list
 * stays null until something outside the class fills it.
 */
package com.zhuge.common.entity;

import com.zhuge.common.bean.Area;

import java.io.Serializable;
import java.util.List;

public class AreaEntity implements Serializable {
    private int code;
    private int error;
    private List<Area> data;

    public int getCode() {
        return code;
    }

    public int getError() {
        return error;
    }

    public List<Area> getData() {
        return data;
    }
}
