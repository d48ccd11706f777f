package com.zhuge.common.bean;

import java.io.Serializable;

/**
 * 诸葛指数的缓存, 每个城市、类型和房源类型一行.
 */
public class IndexInfo implements Serializable {
    private Long id;
    private String city;
    private Integer type;
    private Integer house_type;
    private String data;

    public IndexInfo() {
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

    public Integer getHouse_type() {
        return house_type;
    }

    public void setHouse_type(Integer house_type) {
        this.house_type = house_type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Mixes city, type, house_type only, so the same content gives the same value whatever the id. Callers
     * store it as the id, and insertOrReplace then overwrites the earlier row.
     */
    @Override
    public int hashCode() {
        int result = city != null ? city.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (house_type != null ? house_type.hashCode() : 0);
        return result;
    }
}
