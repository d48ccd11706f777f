/*
 * Serializable bean holding one String, one int and two lists of the nested HouseTypeBean. Each
 * field is read or replaced through its own getter and setter, with no checks.
 */
package com.zhuge.common.entity.home;

import java.io.Serializable;
import java.util.ArrayList;

public class HomePermissions implements Serializable {
    private String search_default;
    /**
     * As an int, this field reads 0 until it is set, while the String and list fields read null.
     */
    private int bottom_news;
    private ArrayList<HouseTypeBean> houseType;
    private ArrayList<HouseTypeBean> module;

    public String getSearch_default() {
        return search_default;
    }

    public void setSearch_default(String search_default) {
        this.search_default = search_default;
    }

    public int getBottom_news() {
        return bottom_news;
    }

    public void setBottom_news(int bottom_news) {
        this.bottom_news = bottom_news;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this object.
     */
    public ArrayList<HouseTypeBean> getHouseType() {
        return houseType;
    }

    public void setHouseType(ArrayList<HouseTypeBean> houseType) {
        this.houseType = houseType;
    }

    public ArrayList<HouseTypeBean> getModule() {
        return module;
    }

    public void setModule(ArrayList<HouseTypeBean> module) {
        this.module = module;
    }

    /**
     * Static nested and Serializable, so its instances can sit in the two lists above and be
     * written out with the outer bean. is_open is held as text, not a boolean, and is null until
     * set.
     */
    public static class HouseTypeBean implements Serializable {

        private String id;
        private String is_open;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_open() {
            return is_open;
        }

        public void setIs_open(String is_open) {
            this.is_open = is_open;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
