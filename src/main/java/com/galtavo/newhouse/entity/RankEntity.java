/*
 * Holds one ranking entry's five values with plain accessors, and it can go through Java
 * serialization because it implements Serializable and all its fields are String or int.
 */
package com.galtavo.newhouse.entity;

import java.io.Serializable;

public class RankEntity implements Serializable {

    private String rank;
    private String cityarea_pinyin;
    /**
     * sort and rank_type are ints, so an unset instance reads 0 for both; rank_type is not checked
     * against any set of allowed values here.
     */
    private int sort;
    private int rank_type;
    private String rank_url;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getCityarea_pinyin() {
        return cityarea_pinyin;
    }

    public void setCityarea_pinyin(String cityarea_pinyin) {
        this.cityarea_pinyin = cityarea_pinyin;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getRank_type() {
        return rank_type;
    }

    public void setRank_type(int rank_type) {
        this.rank_type = rank_type;
    }

    public String getRank_url() {
        return rank_url;
    }

    public void setRank_url(String rank_url) {
        this.rank_url = rank_url;
    }
}
