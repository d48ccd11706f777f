/*
 * Holds one rental-search area record: two identifiers, pid, a name and the city it belongs to.
 * Each field has a getter and setter with no checks, so any field may be null. _id and id are
 * separate fields, and setting one leaves the other unchanged.
 */
package com.zhuge.common.bean;

import java.io.Serializable;

/**
 * 租房城市区域.
 */
public class RentArea implements Serializable {
    private Long _id;
    private Long id;
    private Long pid;
    private String name;
    private String city;

    public RentArea() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
