/*
 * Plain Serializable holder for one estate list entry: price, top image URL, map address, estate
 * id, house id and title, all as Strings with no checks.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

/**
 * <p>
 * 功能描述:楼盘按营销点列表bean
 */

public class BoroughBean implements Serializable{

    /**
     * Price is text, so formatting or comparison needs a parse by the caller.
     */
    private String price;
    private String topImageUrl;
    private String mapAddress;
    /**
     * The field is named broughid and its accessors getBroughid and setBroughid keep that exact
     * spelling.
     */
    private String broughid;
    private String houseid;
    private String title;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTopImageUrl() {
        return topImageUrl;
    }

    public void setTopImageUrl(String topImageUrl) {
        this.topImageUrl = topImageUrl;
    }

    public String getMapAddress() {
        return mapAddress;
    }

    public void setMapAddress(String mapAddress) {
        this.mapAddress = mapAddress;
    }

    public String getBroughid() {
        return broughid;
    }

    public void setBroughid(String broughid) {
        this.broughid = broughid;
    }

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
