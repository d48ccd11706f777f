/*
 * Carries status fields (error, code, message) around a data object that pairs a count, held as
 * text, with a list of layout records. Each record stores every value as a String, including room
 * counts, areas and prices, so a display can show it as received but any calculation must parse it
 * first. Most record fields are private behind a getter and setter. Five trailing fields are
 * public with no accessors, so code reads them directly. No method does more than return or assign
 * its field.
 */
package com.valmeza.entity;

import java.util.List;

public class NHHouseTypeEntity {

    /**
     * The ints default to 0 and message defaults to null when they are never set.
     */
    private int error;
    private int code;
    private String message;
    /**
     * A single object, not a list. getData() returns null until setData has been called, so
     * chained calls such as getData().getList() need a null check.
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

    public static class DataBean {

        /**
         * Held as text and set on its own, so it can differ from list.size(). Parse it and compare
         * rather than assuming the two match.
         */
        private String houseTypenum;
        /**
         * getList() returns this same reference, so a caller that sorts or filters it changes what
         * the entity holds.
         */
        private List<ListBean> list;

        public String getHouseTypenum() {
            return houseTypenum;
        }

        public void setHouseTypenum(String houseTypenum) {
            this.houseTypenum = houseTypenum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Fields have no initial values, so any field that is never set stays null. None of the
         * setters checks or trims its argument.
         */
        public static class ListBean {

            private String id;
            private String complex_id;
            private String source_id;
            private String house_pic_id;
            private String source_url;
            private String housetype_tag;
            /**
             * house_room, house_hall, house_toilet and house_kitchen are separate Strings. A
             * caller building a label such as 3 rooms, 2 halls from the values "3" and "2" must
             * join them itself, and a null value turns into the text null when concatenated.
             */
            private String house_room;
            private String house_hall;
            private String house_toilet;
            private String house_kitchen;
            private String housetype_toward;
            /**
             * Area and price fields are text too. Double.parseDouble turns "89.5" into 89.5 but
             * throws on a null or non-numeric value, so guard before converting.
             */
            private String house_totalarea;
            private String house_topfloor;
            private String housetype_saletype;
            private String house_layout;
            /**
             * reference_totalprice, reference_price, reference_down_payment and
             * reference_month_payment are stored separately. Nothing here computes one from
             * another or keeps them consistent.
             */
            private String reference_totalprice;
            private String reference_price;
            private String reference_down_payment;
            private String housetype_desc;
            private String upload_status;
            private String uv_count;
            private String reference_month_payment;
            /**
             * ctime and utime are Strings with no format enforced. Comparing them as text orders
             * them correctly only when both share one fixed-width format.
             */
            private String ctime;
            private String utime;
            /**
             * sortweight is text as well. Sorting records on it with String.compareTo puts "10"
             * before "9", so parse it to a number before ordering.
             */
            private String sortweight;
            private String unique_key;
            private String pcount;
            /**
             * pic_url is separate from the public thumb field further down. Both are independent
             * Strings, and setting one leaves the other unchanged.
             */
            private String pic_url;
            /**
             * dwelling_space is the last private field and the last one with accessors. Like the
             * area fields above, it is text.
             */
            private String dwelling_space;
            /**
             * From here on the fields are public and have no getter or setter. Code that copies
             * records only through accessors skips these five.
             */
            public String desc;
            public String cate_status_rgb;
            public String cate_status_text;
            public String mj;
            public String thumb;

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

            public String getHousetype_tag() {
                return housetype_tag;
            }

            public void setHousetype_tag(String housetype_tag) {
                this.housetype_tag = housetype_tag;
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

            public String getHousetype_desc() {
                return housetype_desc;
            }

            public void setHousetype_desc(String housetype_desc) {
                this.housetype_desc = housetype_desc;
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

            public String getPcount() {
                return pcount;
            }

            public void setPcount(String pcount) {
                this.pcount = pcount;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getDwelling_space() {
                return dwelling_space;
            }

            public void setDwelling_space(String dwelling_space) {
                this.dwelling_space = dwelling_space;
            }

        }
    }
}
