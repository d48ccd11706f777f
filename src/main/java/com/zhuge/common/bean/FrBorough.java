/*
 * Data holder for a borough record with an optional Long id, a borough_id string, a name, and
 * Integer type and borough_num. Four constructors cover the empty case, borough_id alone, every
 * field but id, and all five fields; any field a constructor omits stays null until its setter is
 * called.
 */
package com.zhuge.common.bean;

/**
 * MapBorough 小区
 */
public class FrBorough {

    /**
     * The four-argument constructor leaves id null; only the five-argument constructor and setId
     * fill it.
     */
    private Long id;
    private String borough_id;
    private String borough_name;
    /**
     * type and borough_num are boxed, so their getters can return null, and unboxing them to int
     * would then throw.
     */
    private Integer type;
    private Integer borough_num;

    public FrBorough() {
    }

    /**
     * Sets only borough_id; id, name, type and borough_num stay null.
     */
    public FrBorough(String borough_id) {
        this.borough_id = borough_id;
    }

    public FrBorough(String borough_id, String borough_name, Integer type, Integer borough_num) {
        this.borough_id = borough_id;
        this.borough_name = borough_name;
        this.type = type;
        this.borough_num = borough_num;
    }

    public FrBorough(Long id, String borough_id, String borough_name, Integer type, Integer borough_num) {
        this.id = id;
        this.borough_id = borough_id;
        this.borough_name = borough_name;
        this.type = type;
        this.borough_num = borough_num;
    }

    public String getBorough_id() {
        return borough_id;
    }

    public void setBorough_id(String borough_id) {
        this.borough_id = borough_id;
    }

    public String getBorough_name() {
        return borough_name;
    }

    public void setBorough_name(String borough_name) {
        this.borough_name = borough_name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getBorough_num() {
        return borough_num;
    }

    public void setBorough_num(Integer borough_num) {
        this.borough_num = borough_num;
    }
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
