/*
 * Pairs a code and error number with filter data of type FilterEntity.FilterDataBean. With no
 * setters, data stays null until it is filled externally.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class CmsTermNewHouseEntity implements Serializable {
    private int code;
    private int error;
    private FilterEntity.FilterDataBean data;

    public int getCode() {
        return code;
    }

    public int getError() {
        return error;
    }

    public FilterEntity.FilterDataBean getData() {
        return data;
    }
}
