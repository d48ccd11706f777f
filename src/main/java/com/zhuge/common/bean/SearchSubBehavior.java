/*
 * Records one user action on a subscription: record id, city, numeric type, user id, subscription
 * id and date, all through plain getters and setters. Every field is a boxed or reference type, so
 * unset values are null, and unboxing type or date into a primitive would then throw
 * NullPointerException.
 */
package com.zhuge.common.bean;

import java.io.Serializable;

/**
 * 用户对订阅的操作记录.
 */
public class SearchSubBehavior implements Serializable {
    private Long id;
    private String city;
    private Integer type;
    private String user_id;
    private String sub_id;
    private Long date;

    public SearchSubBehavior() {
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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSub_id() {
        return sub_id;
    }

    public void setSub_id(String sub_id) {
        this.sub_id = sub_id;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }
}
