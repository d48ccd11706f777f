/*
 * Serializable model of an area list: each entry has a keyword, a Loc position, a sell price, an
 * other id and a document count. The count and the price are strings, so any numeric use needs
 * parsing.
 */
package com.galtavo.mapsearch.entity;

import java.io.Serializable;
import java.util.List;

public class SecondRentCityAreaEntity implements Serializable {
    /**
     * Null until set; no empty list is created.
     */
    private List<SecondCityAreaList> list;

    public List<SecondCityAreaList> getList() {
        return list;
    }

    public void setList(List<SecondCityAreaList> list) {
        this.list = list;
    }

    /**
     * Non-static inner class, as is Loc, so instances need an enclosing SecondRentCityAreaEntity.
     */
    public class SecondCityAreaList implements Serializable{

        private String keyword;
        private Loc location;
        private String sell_price;
        private String other_id;
        private String doc_count;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public Loc getLocation() {
            return location;
        }

        public void setLocation(Loc location) {
            this.location = location;
        }

        public String getSell_price() {
            return sell_price;
        }

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }

        public String getOther_id() {
            return other_id;
        }

        public void setOther_id(String other_id) {
            this.other_id = other_id;
        }

        public String getDoc_count() {
            return doc_count;
        }

        public void setDoc_count(String doc_count) {
            this.doc_count = doc_count;
        }
    }

    /**
     * lon is declared after its accessors, which Java allows for fields used inside methods; this
     * is the same as declaring it next to lat.
     */
    public class Loc implements Serializable{
        private double lat;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        private double lon;
    }
}
