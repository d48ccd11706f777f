/*
 * The three strings are set only by the constructor and are read through getters. Serializable
 * lets the object go through Java serialization, which works here because every field is a String.
 */
package com.zhuge.secondhouse.ownertrust.models;

import java.io.Serializable;

/**
 * 委托房源的楼栋单元信息：栋(号)、单元号、门牌号。
 */
public class SelectUnitInfo implements Serializable {

    private String unit;
    private String farea;
    private String houseNumber;

    public SelectUnitInfo(String unit, String farea, String houseNumber) {
        this.unit = unit;
        this.farea = farea;
        this.houseNumber = houseNumber;
    }

    public String getUnit() {
        return unit;
    }

    public String getFarea() {
        return farea;
    }

    public String getHouseNumber() {
        return houseNumber;
    }
}
