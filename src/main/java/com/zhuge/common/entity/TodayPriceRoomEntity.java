/*
 * Holds an update_time string and two lists, price_list and room_list, that share one element
 * type; each element carries pms, title and count_house strings.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.List;

public class TodayPriceRoomEntity implements Serializable {
    public static class DataBean implements Serializable {
        private String update_time;
        private List<PriceRoomListBean> price_list;
        /**
         * Uses the same element type as price_list, so code written for one list's elements works
         * for the other's.
         */
        private List<PriceRoomListBean> room_list;

        public String getUpdate_time() {
            return update_time;
        }

        public List<PriceRoomListBean> getPrice_list() {
            return price_list;
        }

        public List<PriceRoomListBean> getRoom_list() {
            return room_list;
        }

        public static class PriceRoomListBean implements Serializable {
            private String pms;
            private String title;
            /**
             * Stored as a String, not a number, so callers must parse it before doing arithmetic.
             */
            private String count_house;

            public String getPms() {
                return pms;
            }

            public String getTitle() {
                return title;
            }

            public String getCount_house() {
                return count_house;
            }
        }
    }
}
