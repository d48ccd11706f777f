/*
 * Holds one nearby housing estate: image, distance, name, price figures, completion, address, id,
 * tags, coordinates and house count, plus nested district, sub-district and source records. Every
 * value, numeric ones included, is stored as a String and handed back unchanged by plain getters
 * and setters, so parsing and null checks fall to callers. The three nested types are non-static
 * inner classes, so creating one with new needs an enclosing AroundBoroughEntity instance.
 */
package com.zhuge.common.entity;

import java.util.List;

/**
 * <p/>
 * 功能描述:周边楼盘
 */

public class AroundBoroughEntity {
    private String pic;
    /**
     * Distance is kept as text; no unit or format is enforced here.
     */
    private String distance;
    private String borough_name;
    /**
     * Price rate and average price are strings, so any arithmetic needs a parse that callers must
     * guard against bad or empty values.
     */
    private String price_rate;
    private String avg_price;
    private String borough_completion;
    private String borough_addr;
    private String id;
    /**
     * The tag list is stored by reference; setTag does not copy, so later changes to the passed
     * list show through getTag.
     */
    private List<String> tag;
    private CityAreaInfo cityarea_info;
    private CityArea2Info cityarea2_info;
    /**
     * One entry per source; null if never set, since no default list is created.
     */
    private List<SourceInfo> source_info;
    /**
     * Latitude and longitude are text; convert them before use in any map or distance calculation.
     */
    private String lat;
    private String lng;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getBorough_name() {
        return borough_name;
    }

    public void setBorough_name(String borough_name) {
        this.borough_name = borough_name;
    }
    /**
     * Declared among the methods but an ordinary field like the others, with its getter and setter
     * further down.
     */
    private String house_count;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAvg_price() {
        return avg_price;
    }

    public void setAvg_price(String avg_price) {
        this.avg_price = avg_price;
    }

    public String getBorough_addr() {
        return borough_addr;
    }

    public void setBorough_addr(String borough_addr) {
        this.borough_addr = borough_addr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public String getPrice_rate() {
        return price_rate;
    }

    public void setPrice_rate(String price_rate) {
        this.price_rate = price_rate;
    }

    public String getBorough_completion() {
        return borough_completion;
    }

    public void setBorough_completion(String borough_completion) {
        this.borough_completion = borough_completion;
    }

    public CityAreaInfo getCityarea_info() {
        return cityarea_info;
    }

    public void setCityarea_info(CityAreaInfo cityarea_info) {
        this.cityarea_info = cityarea_info;
    }

    public CityArea2Info getCityarea2_info() {
        return cityarea2_info;
    }

    public void setCityarea2_info(CityArea2Info cityarea2_info) {
        this.cityarea2_info = cityarea2_info;
    }

    public List<SourceInfo> getSource_info() {
        return source_info;
    }

    public void setSource_info(List<SourceInfo> source_info) {
        this.source_info = source_info;
    }

    public String getHouse_count() {
        return house_count;
    }

    public void setHouse_count(String house_count) {
        this.house_count = house_count;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Inner class without static, so each instance keeps a hidden link to an outer
     * AroundBoroughEntity and needs one to be built with new.
     */
    public class SourceInfo {
        private String source_name;
        private String source_id;
        private String small_logo_url;

        public String getSource_name() {
            return source_name;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
        }

        public String getSmall_logo_url() {
            return small_logo_url;
        }

        public void setSmall_logo_url(String small_logo_url) {
            this.small_logo_url = small_logo_url;
        }

        public String getSource_id() {
            return source_id;
        }

        public void setSource_id(String source_id) {
            this.source_id = source_id;
        }
    }

    /**
     * Sub-district record with id, py and name strings, reached through cityarea2_info; also a
     * non-static inner class.
     */
    public class CityArea2Info {
        private String cityarea2_id;
        private String cityarea2_py;
        private String cityarea2_name;

        public String getCityarea2_id() {
            return cityarea2_id;
        }

        public void setCityarea2_id(String cityarea2_id) {
            this.cityarea2_id = cityarea2_id;
        }

        public String getCityarea2_py() {
            return cityarea2_py;
        }

        public void setCityarea2_py(String cityarea2_py) {
            this.cityarea2_py = cityarea2_py;
        }

        public String getCityarea2_name() {
            return cityarea2_name;
        }

        public void setCityarea2_name(String cityarea2_name) {
            this.cityarea2_name = cityarea2_name;
        }
    }

    /**
     * District record mirroring CityArea2Info but for cityarea_info; its fields are declared in a
     * different order, which has no effect on access.
     */
    public class CityAreaInfo {
        private String cityarea_id;
        private String cityarea_name;
        private String cityarea_py;

        public String getCityarea_id() {
            return cityarea_id;
        }

        public void setCityarea_id(String cityarea_id) {
            this.cityarea_id = cityarea_id;
        }

        public String getCityarea_name() {
            return cityarea_name;
        }

        public void setCityarea_name(String cityarea_name) {
            this.cityarea_name = cityarea_name;
        }

        public String getCityarea_py() {
            return cityarea_py;
        }

        public void setCityarea_py(String cityarea_py) {
            this.cityarea_py = cityarea_py;
        }
    }
}
