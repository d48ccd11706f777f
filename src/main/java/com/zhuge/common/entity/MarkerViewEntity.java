/*
 * Mutable pair of a name and a unit price, both Strings, each with a getter and a setter.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class MarkerViewEntity implements Serializable {
    private String name;
    /**
     * Kept as text, so any formatting in the value survives exactly as set.
     */
    private String unitPrice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
