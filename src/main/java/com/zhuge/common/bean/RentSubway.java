/*
 * Holds one rental-search subway station record: _id, id, lid, line name, station name and city.
 * Each field has a getter and setter with no checks, and a fresh instance holds null in all of
 * them.
 */
package com.zhuge.common.bean;

import java.io.Serializable;

/**
 * 租房地铁站.
 */
public class RentSubway implements Serializable {
    /**
     * _id is a Long while id and lid are Integers, so copying a value between them needs an
     * explicit conversion rather than plain assignment.
     */
    private Long _id;
    private Integer id;
    private Integer lid;
    private String linename;
    private String stationname;
    private String city;

    public RentSubway() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLid() {
        return lid;
    }

    public void setLid(Integer lid) {
        this.lid = lid;
    }

    public String getLinename() {
        return linename;
    }

    public void setLinename(String linename) {
        this.linename = linename;
    }

    public String getStationname() {
        return stationname;
    }

    public void setStationname(String stationname) {
        this.stationname = stationname;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
