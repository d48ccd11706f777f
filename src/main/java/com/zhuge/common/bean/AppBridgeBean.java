/*
 * Serializable value object with strings for an image, name, title, link, description, index,
 * house, topic, service type and city, plus a radius flag and a list of SearchType filters.
 */
package com.zhuge.common.bean;

import com.zhuge.common.model.SearchType;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every field has only a getter except type, which has only a setter, so the other values arrive
 * through deserialization rather than through these methods.
 */
public class AppBridgeBean implements Serializable {
    private String imageUrl;
    private String name;
    /**
     * False when not filled.
     */
    private boolean radius;
    private String title;
    private String link;
    private String imgUrl;
    private String desc;
    private String index;
    private String type;
    private String houseId;
    private String topicId;
    private String serviceType;
    /**
     * Null when absent; getFilter returns this same list, so changes a caller makes to it reach
     * this object.
     */
    private ArrayList<SearchType> filter;
    private String city;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public boolean isRadius() {
        return radius;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getIndex() {
        return index;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public ArrayList<SearchType> getFilter() {
        return filter;
    }

    public String getCity() {
        return city;
    }
}
