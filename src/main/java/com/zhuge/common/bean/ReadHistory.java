package com.zhuge.common.bean;

import java.io.Serializable;

/**
 * 浏览记录: 看过的房源.
 */
public class ReadHistory implements Serializable {
    private Long id;
    private String city;
    private String houseid;
    private Integer houseType;

    public ReadHistory() {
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

    public Integer getHouseType() {
        return houseType;
    }

    public void setHouseType(Integer houseType) {
        this.houseType = houseType;
    }

    /**
     * Mixes city, houseid, houseType only, so the same content gives the same value whatever the id. Callers
     * store it as the id, and insertOrReplace then overwrites the earlier row.
     */
    @Override
    public int hashCode() {
        int result = city != null ? city.hashCode() : 0;
        result = 31 * result + (houseid != null ? houseid.hashCode() : 0);
        result = 31 * result + (houseType != null ? houseType.hashCode() : 0);
        return result;
    }
}
