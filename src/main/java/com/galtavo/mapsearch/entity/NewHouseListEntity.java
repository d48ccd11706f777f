/*
 * Serializable model of a house search result: a list of hits, each with an _id string and a
 * _source that holds one complex's name, thumbnail, prices, position, sale status and tags. Prices
 * and the price unit are kept as strings, so any arithmetic needs parsing by the caller. The
 * getters and setters keep the underscore field names as they stand, and none of the fields has a
 * default value.
 */
package com.galtavo.mapsearch.entity;

import java.io.Serializable;
import java.util.List;

public class NewHouseListEntity implements Serializable {
    /**
     * Null until set; no empty list is created.
     */
    private List<NewHouseHit> hits;

    public List<NewHouseHit> getHits() {
        return hits;
    }

    public void setHits(List<NewHouseHit> hits) {
        this.hits = hits;
    }

    /**
     * Non-static inner class: each hit holds a reference to an enclosing NewHouseListEntity and
     * must be created through one.
     */
    public class NewHouseHit implements Serializable {
        private Source _source;
        private String _id;

        public Source get_source() {
            return _source;
        }

        public void set_source(Source _source) {
            this._source = _source;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }

    /**
     * Also a non-static inner class; its position uses the static Loc below, which needs no
     * enclosing instance.
     */
    public class Source implements Serializable {
        private String complex_name;
        private String thumbnail;
        private String around_average_price;
        private String developer_price;
        private String developer_price_unit;
        private Loc pos;
        private int sale_status;
        private String ap_type; //全装修标签
        private String sp_type; //特推标签
        private List<String> cms_tag_list; //标签数组

        public Loc getPos() {
            return pos;
        }

        public void setPos(Loc pos) {
            this.pos = pos;
        }

        public int getSale_status() {
            return sale_status;
        }

        public void setSale_status(int sale_status) {
            this.sale_status = sale_status;
        }

        public String getComplex_name() {
            return complex_name;
        }

        public void setComplex_name(String complex_name) {
            this.complex_name = complex_name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }


        public String getAround_average_price() {
            return around_average_price;
        }

        public void setAround_average_price(String around_average_price) {
            this.around_average_price = around_average_price;
        }


        public String getDeveloper_price() {
            return developer_price;
        }

        public void setDeveloper_price(String developer_price) {
            this.developer_price = developer_price;
        }

        public String getDeveloper_price_unit() {
            return developer_price_unit;
        }

        public void setDeveloper_price_unit(String developer_price_unit) {
            this.developer_price_unit = developer_price_unit;
        }

        public String getAp_type() {
            return ap_type;
        }

        public void setAp_type(String ap_type) {
            this.ap_type = ap_type;
        }

        public String getSp_type() {
            return sp_type;
        }

        public void setSp_type(String sp_type) {
            this.sp_type = sp_type;
        }

        public List<String> getCms_tag_list() {
            return cms_tag_list;
        }

        public void setCms_tag_list(List<String> cms_tag_list) {
            this.cms_tag_list = cms_tag_list;
        }
    }

    /**
     * The only static nested type here. Longitude is stored in the field lon but exposed through
     * getLng and setLng, so bean-style access sees a property named lng while field-based access
     * sees lon.
     */
    public static class Loc implements Serializable {
        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lon;
        }

        public void setLng(double lng) {
            this.lon = lng;
        }
    }
}
