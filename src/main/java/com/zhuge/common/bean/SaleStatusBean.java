/*
 * Carries a sale status as a display name, an rgb value and ename. Name and rgb have setters,
 * while ename can only be read through its getter.
 */
package com.zhuge.common.bean;

import java.io.Serializable;

public class SaleStatusBean implements Serializable {
    private String name;
    private String rgb;
    private String ename;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRgb() {
        return rgb;
    }

    public void setRgb(String rgb) {
        this.rgb = rgb;
    }

    public String getEname() {
        return ename;
    }
}
