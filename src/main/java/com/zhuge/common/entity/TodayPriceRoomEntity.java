package com.zhuge.common.entity;

import java.io.Serializable;

public class TodayPriceRoomEntity implements Serializable {
    public static class DataBean implements Serializable {
        private String update_time;
        private String price_list;
        private String room_list;

        public String getUpdate_time() {
            return update_time;
        }

        public String getPrice_list() {
            return price_list;
        }

        public String getRoom_list() {
            return room_list;
        }

        public static class PriceRoomListBean implements Serializable {
            private String pms;
            private String title;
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
