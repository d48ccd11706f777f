/*
 * Holds a result with three parts: a top-level int status, an h5_findhouseprice_url string, and a
 * list of ListBean entries. Each entry carries identifiers, area names, price figures and house
 * layout fields, mostly as strings. Every accessor plainly reads or writes its field with no
 * validation, so values stay exactly as whatever populates them set them. Neither class implements
 * Serializable, unlike NewUser, so Java serialization of an instance fails.
 */
package com.zhuge.common.entity.personal_center;

import java.util.List;

public class MyAssets {

    /**
     * This status is an int, while ListBean.status is a String, so code comparing the two must
     * convert one side. It reads as 0 if never set.
     */
    private int status;
    private String h5_findhouseprice_url;
    /**
     * Null until setList is called, so callers iterating it should check for null first.
     */
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getH5_findhouseprice_url() {
        return h5_findhouseprice_url;
    }

    public void setH5_findhouseprice_url(String h5_findhouseprice_url) {
        this.h5_findhouseprice_url = h5_findhouseprice_url;
    }

    /**
     * Returns the stored list reference itself, so adding or removing through the result changes
     * this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested type, so entries can be created without an enclosing MyAssets instance.
     */
    public static class ListBean {

        private String id;
        private String open_id;
        private String city;
        private String borough_id;
        private String borough_name;
        /**
         * The two area ids are ints, unlike id and borough_id, which are strings. An unset area id
         * reads as 0 rather than null, so 0 cannot be told apart from a missing value.
         */
        private int cityarea_id;
        private String cityarea_name;
        private int cityarea2_id;
        private String cityarea2_name;
        /**
         * price, ring_ratio and avg_price are held as text, so arithmetic or sorting on them needs
         * parsing first; a text sort would put "100" before "99".
         */
        private String price;
        private String create_time;
        private String status;
        private String msg;
        private String ring_ratio;
        private String avg_price;
        private String pics;
        private String h5_url;
        /**
         * The house_* layout fields are all strings, so an absent value stays null instead of
         * defaulting to 0 like the int area ids.
         */
        private String house_room;
        private String house_hall;
        private String house_toilet;
        private String house_kitchen;
        private String house_floor;
        private String house_topfloor;
        private String house_totalarea;
        private String house_toward;
        private String house_fitment;

        /**
         * showArrow is the only boolean here; it starts false and changes only through
         * setShowArrow.
         */
        private boolean showArrow;

        public boolean isShowArrow() {
            return showArrow;
        }

        public void setShowArrow(boolean showArrow) {
            this.showArrow = showArrow;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOpen_id() {
            return open_id;
        }

        public void setOpen_id(String open_id) {
            this.open_id = open_id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getBorough_id() {
            return borough_id;
        }

        public void setBorough_id(String borough_id) {
            this.borough_id = borough_id;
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

        public String getHouse_kitchen() {
            return house_kitchen;
        }

        public void setHouse_kitchen(String house_kitchen) {
            this.house_kitchen = house_kitchen;
        }

        public String getHouse_toilet() {
            return house_toilet;
        }

        public void setHouse_toilet(String house_toilet) {
            this.house_toilet = house_toilet;
        }

        public String getHouse_floor() {
            return house_floor;
        }

        public void setHouse_floor(String house_floor) {
            this.house_floor = house_floor;
        }

        public String getHouse_topfloor() {
            return house_topfloor;
        }

        public void setHouse_topfloor(String house_topfloor) {
            this.house_topfloor = house_topfloor;
        }

        public String getHouse_totalarea() {
            return house_totalarea;
        }

        public void setHouse_totalarea(String house_totalarea) {
            this.house_totalarea = house_totalarea;
        }

        public String getHouse_toward() {
            return house_toward;
        }

        public void setHouse_toward(String house_toward) {
            this.house_toward = house_toward;
        }

        public String getHouse_fitment() {
            return house_fitment;
        }

        public void setHouse_fitment(String house_fitment) {
            this.house_fitment = house_fitment;
        }

        /**
         * create_time is kept as a string in whatever format was supplied, and nothing here parses
         * or checks it.
         */
        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * This per-entry text status is separate from the outer int MyAssets.status; setting one
         * never touches the other.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBorough_name() {
            return borough_name;
        }

        public void setBorough_name(String borough_name) {
            this.borough_name = borough_name;
        }

        public int getCityarea_id() {
            return cityarea_id;
        }

        public void setCityarea_id(int cityarea_id) {
            this.cityarea_id = cityarea_id;
        }

        public int getCityarea2_id() {
            return cityarea2_id;
        }

        public void setCityarea2_id(int cityarea2_id) {
            this.cityarea2_id = cityarea2_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCityarea_name() {
            return cityarea_name;
        }

        public void setCityarea_name(String cityarea_name) {
            this.cityarea_name = cityarea_name;
        }

        public String getCityarea2_name() {
            return cityarea2_name;
        }

        public void setCityarea2_name(String cityarea2_name) {
            this.cityarea2_name = cityarea2_name;
        }

        public String getRing_ratio() {
            return ring_ratio;
        }

        public void setRing_ratio(String ring_ratio) {
            this.ring_ratio = ring_ratio;
        }

        public String getAvg_price() {
            return avg_price;
        }

        public void setAvg_price(String avg_price) {
            this.avg_price = avg_price;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public String getH5_url() {
            return h5_url;
        }

        /**
         * Stores the URL as given, with no check that it is well formed or non-empty.
         */
        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }
    }
}
