/*
 * Serializable container whose only content is the nested DataBean, a read-only borough record
 * with id, name, picture, city-area name, completion, house count, sources, price, price rate and
 * a list of subway strings.
 */
package com.zhuge.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class has no fields or getters of its own; callers use DataBean directly.
 */
public class FindBoroughEntity implements Serializable {
    public static class DataBean implements Serializable {
        private String borough_id;
        private String borough_name;
        private String pic;
        private String cityarea_name;
        private String borough_completion;
        private String house_count;
        /**
         * A single String, unlike subway_arr, which is a List of strings.
         */
        private String source_arr;
        /**
         * price and price_rate are kept as strings; no numeric conversion happens here.
         */
        private String price;
        private String price_rate;
        private List<String> subway_arr;

        public String getBorough_id() {
            return borough_id;
        }

        public String getBorough_name() {
            return borough_name;
        }

        public String getPic() {
            return pic;
        }

        public String getCityarea_name() {
            return cityarea_name;
        }

        public String getBorough_completion() {
            return borough_completion;
        }

        public String getHouse_count() {
            return house_count;
        }

        public String getSource_arr() {
            return source_arr;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice_rate() {
            return price_rate;
        }

        public List<String> getSubway_arr() {
            return subway_arr;
        }
    }
}
