package com.zhuge.common.bean;

import java.io.Serializable;

/**
 * "更多"筛选项的缓存, 每个城市和类型一行.
 */
public class MoreFilterInfo implements Serializable {
    private Long id;
    private String city;
    private Integer type;
    private String data;

    public MoreFilterInfo() {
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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Mixes city, type only, so the same content gives the same value whatever the id. Callers
     * store it as the id, and insertOrReplace then overwrites the earlier row.
     */
    @Override
    public int hashCode() {
        int result = city != null ? city.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }
}
