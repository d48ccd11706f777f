/*
 * Holds a response envelope of error, code and message whose DataBean payload wraps exactly one
 * ListBean object. ListBean is a flat record of twenty-nine string fields and three string lists.
 * The fields are named for ids, source and picture URLs, times, rooms, areas and reference prices.
 * Every scalar in ListBean is a String, and nothing here parses, validates or converts any of
 * them, so numeric work happens in callers. All classes are mutable beans whose object fields
 * default to null and whose getters return the stored references directly.
 */
package com.valmeza.entity;

import java.util.List;

/**
 * Not Serializable and unsynchronized; an instance is a container that callers fill and read on
 * one thread or under their own ordering.
 */
public class HTDetailEntity {

    /**
     * error and code default to 0 and message to null until set, so a never-filled envelope looks
     * like one whose fields were explicitly set to 0.
     */
    private int error;
    private int code;
    private String message;
    /**
     * Null until setData runs; reaching ListBean takes two null checks, first on getData() and
     * then on getList().
     */
    private DataBean data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps one ListBean object; getList returns that object directly rather than a collection, so
     * there is nothing to index or iterate.
     */
    public static class DataBean {

        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        /**
         * Static nested and mutable; each setter overwrites exactly one field and touches no
         * other, so fields can be filled in any order.
         */
        public static class ListBean {

            private String house_pic_id;
            private String source_url;
            /**
             * ctime and utime are plain strings with no parsing; any date or epoch reading of
             * them, and any ordering by them, must be done by the caller after conversion.
             */
            private String ctime;
            private String id;
            private String property_year;
            private String pic_source_url;
            private String source_id;
            private String unique_key;
            /**
             * dwelling_space, property_year and take_land_time are likewise raw strings; nothing
             * here checks them for format or range.
             */
            private String dwelling_space;
            private String utime;
            private String take_land_time;
            private String sortweight;
            /**
             * uv_count and sortweight are Strings, so comparing them directly compares text: "9"
             * orders after "10" by compareTo. Sort numerically only after parsing, and handle a
             * null or non-numeric value.
             */
            private String uv_count;
            private String upload_status;
            private String complex_id;
            private String house_hall;
            private String house_toilet;
            private String housetype_saletype_number;
            private String house_layout;
            private String reference_month_payment;
            private String house_kitchen;
            /**
             * The reference price and payment fields are text too; adding or formatting them
             * requires parsing first, and a value that is not a number makes Integer.parseInt or
             * Double.parseDouble throw NumberFormatException.
             */
            private String reference_price;
            private String house_room;
            private String house_totalarea;
            private String reference_down_payment;
            private String house_topfloor;
            private String reference_totalprice;
            private String housetype_toward;
            private String housetype_saletype;
            /**
             * The three lists default to null rather than empty, so a loop over
             * getHousetype_tag(), getHousetype_desc() or getPic_url() on a bean that never
             * received a list throws NullPointerException.
             */
            private List<String> housetype_tag;
            private List<String> housetype_desc;
            private List<String> pic_url;

            /**
             * Returns the stored value as it is; like every getter here it applies no default, so
             * a value that was never set comes back as null.
             */
            public String getHousetype_saletype_number() {
                return housetype_saletype_number;
            }

            public void setHousetype_saletype_number(String housetype_saletype_number) {
                this.housetype_saletype_number = housetype_saletype_number;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getComplex_id() {
                return complex_id;
            }

            public void setComplex_id(String complex_id) {
                this.complex_id = complex_id;
            }

            public String getSource_id() {
                return source_id;
            }

            public void setSource_id(String source_id) {
                this.source_id = source_id;
            }

            public String getHouse_pic_id() {
                return house_pic_id;
            }

            public void setHouse_pic_id(String house_pic_id) {
                this.house_pic_id = house_pic_id;
            }

            public String getSource_url() {
                return source_url;
            }

            public void setSource_url(String source_url) {
                this.source_url = source_url;
            }

            public String getHouse_room() {
                return house_room;
            }

            public void setHouse_room(String house_room) {
                this.house_room = house_room;
            }

            public String getHouse_hall() {
                return house_hall;
            }

            public void setHouse_hall(String house_hall) {
                this.house_hall = house_hall;
            }

            public String getHouse_toilet() {
                return house_toilet;
            }

            public void setHouse_toilet(String house_toilet) {
                this.house_toilet = house_toilet;
            }

            public String getHouse_kitchen() {
                return house_kitchen;
            }

            public void setHouse_kitchen(String house_kitchen) {
                this.house_kitchen = house_kitchen;
            }

            public String getHousetype_toward() {
                return housetype_toward;
            }

            public void setHousetype_toward(String housetype_toward) {
                this.housetype_toward = housetype_toward;
            }

            public String getHouse_totalarea() {
                return house_totalarea;
            }

            public void setHouse_totalarea(String house_totalarea) {
                this.house_totalarea = house_totalarea;
            }

            public String getHouse_topfloor() {
                return house_topfloor;
            }

            public void setHouse_topfloor(String house_topfloor) {
                this.house_topfloor = house_topfloor;
            }

            public String getHousetype_saletype() {
                return housetype_saletype;
            }

            public void setHousetype_saletype(String housetype_saletype) {
                this.housetype_saletype = housetype_saletype;
            }

            public String getHouse_layout() {
                return house_layout;
            }

            public void setHouse_layout(String house_layout) {
                this.house_layout = house_layout;
            }

            public String getReference_totalprice() {
                return reference_totalprice;
            }

            public void setReference_totalprice(String reference_totalprice) {
                this.reference_totalprice = reference_totalprice;
            }

            public String getReference_price() {
                return reference_price;
            }

            public void setReference_price(String reference_price) {
                this.reference_price = reference_price;
            }

            public String getReference_down_payment() {
                return reference_down_payment;
            }

            public void setReference_down_payment(String reference_down_payment) {
                this.reference_down_payment = reference_down_payment;
            }

            public String getUpload_status() {
                return upload_status;
            }

            public void setUpload_status(String upload_status) {
                this.upload_status = upload_status;
            }

            public String getUv_count() {
                return uv_count;
            }

            public void setUv_count(String uv_count) {
                this.uv_count = uv_count;
            }

            public String getReference_month_payment() {
                return reference_month_payment;
            }

            public void setReference_month_payment(String reference_month_payment) {
                this.reference_month_payment = reference_month_payment;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getUtime() {
                return utime;
            }

            public void setUtime(String utime) {
                this.utime = utime;
            }

            public String getSortweight() {
                return sortweight;
            }

            public void setSortweight(String sortweight) {
                this.sortweight = sortweight;
            }

            public String getUnique_key() {
                return unique_key;
            }

            public void setUnique_key(String unique_key) {
                this.unique_key = unique_key;
            }

            public String getPic_source_url() {
                return pic_source_url;
            }

            public void setPic_source_url(String pic_source_url) {
                this.pic_source_url = pic_source_url;
            }

            public String getDwelling_space() {
                return dwelling_space;
            }

            public void setDwelling_space(String dwelling_space) {
                this.dwelling_space = dwelling_space;
            }

            public String getTake_land_time() {
                return take_land_time;
            }

            public void setTake_land_time(String take_land_time) {
                this.take_land_time = take_land_time;
            }

            public String getProperty_year() {
                return property_year;
            }

            public void setProperty_year(String property_year) {
                this.property_year = property_year;
            }

            /**
             * Returns the stored list itself, so a caller that adds or removes tags changes this
             * bean's contents.
             */
            public List<String> getHousetype_tag() {
                return housetype_tag;
            }

            /**
             * Keeps the caller's list reference without copying it; later edits to that list
             * appear here, and null is accepted.
             */
            public void setHousetype_tag(List<String> housetype_tag) {
                this.housetype_tag = housetype_tag;
            }

            public List<String> getHousetype_desc() {
                return housetype_desc;
            }

            public void setHousetype_desc(List<String> housetype_desc) {
                this.housetype_desc = housetype_desc;
            }

            /**
             * Same live-reference rule as the other lists: the returned list is the one held in
             * the bean.
             */
            public List<String> getPic_url() {
                return pic_url;
            }

            /**
             * Stores the given list reference directly; passing null puts the field back in its
             * default state.
             */
            public void setPic_url(List<String> pic_url) {
                this.pic_url = pic_url;
            }
        }
    }
}
