/*
 * Holds the data for one FR_BOROUGH row, mapped by FrBoroughDao. The text borough_id is the
 * primary key, and the other three fields may be null to match nullable columns.
 */
package com.valmeza.bean;

public class FrBorough {

    private String borough_id;
    private String borough_name;
    /**
     * Integer rather than int, so a NULL column can be held as null instead of 0.
     */
    private Integer type;
    private Integer borough_num;

    public FrBorough() {
    }

    /**
     * Key-only constructor; the other fields stay null until set.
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

}
