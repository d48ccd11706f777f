/*
 * Serializable row for a collected house, with a Long id, city, house id and Integer type, each
 * with a getter and setter.
 */
package com.zhuge.common.bean;

import java.io.Serializable;

/**
 * 收藏的房源.
 */
public class CollectionHouse implements Serializable {
    /**
     * Boxed Long, so it can be null before an id is assigned.
     */
    private Long id;
    private String city;
    private String houseid;
    /**
     * Boxed Integer, so it can be null.
     */
    private Integer type;

    public CollectionHouse() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
