/*
 * The nested DataBean holds a list of listings plus an integer count, shop_count_user_num, which
 * is stored separately rather than derived from the list's size. Each ListBean item carries a
 * thumbnail, title, area, room and hall counts, unit and minimum price, borough and city-area
 * names, a deletion flag, a feature string and an id. The outer class has no fields, and nothing
 * here has a setter, so values appear only when filled from outside.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.List;

public class BrokerShopListEntity implements Serializable {
    public static class DataBean implements Serializable {
        private int shop_count_user_num;
        private List<DataBean.ListBean> list;

        /**
         * This count is independent of getList().size(): a list of 3 items may report any count,
         * so the two have to be read separately.
         */
        public int getShop_count_user_num() {
            return shop_count_user_num;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String house_thumb;
            private String house_title;
            /**
             * Area, room, hall and price values are strings, so any arithmetic or sorting needs
             * parsing first, and an empty or non-numeric string will fail to parse.
             */
            private String house_totalarea;
            private String house_room;
            private String house_hall;
            private String unit_price;
            private String min_price;
            private String borough_name;
            private String cityarea_name;
            /**
             * is_del is a string, not a boolean, so callers compare its text instead of testing it
             * as true or false.
             */
            private String is_del;
            private String feature;
            private String id;

            public String getHouse_thumb() {
                return house_thumb;
            }

            public String getHouse_title() {
                return house_title;
            }

            public String getHouse_totalarea() {
                return house_totalarea;
            }

            public String getHouse_room() {
                return house_room;
            }

            public String getHouse_hall() {
                return house_hall;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public String getMin_price() {
                return min_price;
            }

            public String getBorough_name() {
                return borough_name;
            }

            public String getCityarea_name() {
                return cityarea_name;
            }

            public String getIs_del() {
                return is_del;
            }

            public String getFeature() {
                return feature;
            }

            public String getId() {
                return id;
            }
        }
    }
}
