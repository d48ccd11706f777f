/*
 * Holds an update_time string and a list of entries, each with a keyword, an int avg_price and an
 * other_id, inside an empty outer class.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.List;

public class TodayBoroughEntity implements Serializable {
    public static class DataBean implements Serializable {
        private String update_time;
        private List<DataBean.ListBean> list;

        public String getUpdate_time() {
            return update_time;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String keyword;
            /**
             * Unlike the string fields, this int never reads null; when unassigned it reads 0, so
             * a 0 price and a missing one look the same.
             */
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
