/*
 * Mutable row for a horizontal bar, pairing a float ratio with a company name and a company
 * number, each with its own getter and setter.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class HorizontalBar implements Serializable {
    /**
     * Reads 0.0f until setRatio is called, and the class does not limit its range.
     */
    private float ratio;
    private String companyName;
    /**
     * Kept as a String, so leading zeros or non-digit text stay exactly as given.
     */
    private String companyNum;

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyNum() {
        return companyNum;
    }

    public void setCompanyNum(String companyNum) {
        this.companyNum = companyNum;
    }
}
