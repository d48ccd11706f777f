package com.zhuge.common.entity;

import java.io.Serializable;

public class TodayBoroughEntity implements Serializable {
    public static class DataBean implements Serializable {
        private String update_time;
        private String list;

        public String getUpdate_time() {
            return update_time;
        }

        public String getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String keyword;
            private int avg_price;
            private String other_id;

            public String getKeyword() {
                return keyword;
            }

            public int getAvg_price() {
                return avg_price;
            }

            public String getOther_id() {
                return other_id;
            }
        }
    }
}
