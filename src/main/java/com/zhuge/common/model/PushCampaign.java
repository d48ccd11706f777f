/*
 * Holds three strings (breakUrl, name, imageUrlString) behind plain getters and setters; none is
 * checked or parsed, and each stays null until set.
 */
package com.zhuge.common.model;

public class PushCampaign {
    private String breakUrl;
    private String name;
    private String imageUrlString;


    public String getBreakUrl() {
        return breakUrl;
    }

    public void setBreakUrl(String breakUrl) {
        this.breakUrl = breakUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrlString() {
        return imageUrlString;
    }

    public void setImageUrlString(String imageUrlString) {
        this.imageUrlString = imageUrlString;
    }
}
