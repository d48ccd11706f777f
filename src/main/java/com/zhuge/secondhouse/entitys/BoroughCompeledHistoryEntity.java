/*
 * The outer class is empty; its nested DataBean is a read-only row of eight string fields covering
 * area, rooms, halls, prices, finish time, company and data source.
 */
package com.zhuge.secondhouse.entitys;

import java.io.Serializable;

public class BoroughCompeledHistoryEntity implements Serializable {
    public static class DataBean implements Serializable {
        private String house_area;
        private String finish_time;
        private String company_name;
        private String data_from;
        private String house_room;
        private String house_hall;
        /**
         * Prices, like the area and layout counts, are strings, so any sorting or arithmetic has
         * to parse them first and handle unparsable text.
         */
        private String finish_price;
        private String finish_unit_price;

        public String getHouse_area() {
            return house_area;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getData_from() {
            return data_from;
        }

        public String getHouse_room() {
            return house_room;
        }

        public String getHouse_hall() {
            return house_hall;
        }

        public String getFinish_price() {
            return finish_price;
        }

        public String getFinish_unit_price() {
            return finish_unit_price;
        }
    }
}
