/*
 * Holds an int drawable value and a text string; only setters exist, so nothing in this class
 * reads them back.
 */
package com.zhuge.common.model;

/**
 * 租房配置项：图标与文字（MapStringUtils.getRentConfig）。
 */
public class RentConfig {

    private int drawable;
    private String text;

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setText(String text) {
        this.text = text;
    }
}
