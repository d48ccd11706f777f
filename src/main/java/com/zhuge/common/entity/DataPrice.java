/*
 * Pairs a date with a price, both strings with no setters, so sorting or plotting by either value
 * needs parsing first.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class DataPrice implements Serializable {
    private String date;
    private String price;

    public String getDate() {
        return date;
    }

    public String getPrice() {
        return price;
    }
}
