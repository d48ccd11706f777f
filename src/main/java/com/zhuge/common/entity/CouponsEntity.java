/*
 * The nested DataBean lists coupons. Each ListBean has a code, url, title, validity start and end
 * times, a description, type and discount fields, and state flags. singleLine is the only member
 * with a setter, so it is the one value a caller can change after the object is filled; everything
 * else is read-only here. The outer class has no fields of its own.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.List;

public class CouponsEntity implements Serializable {
    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String code;
            private String url;
            /**
             * is_invalid, is_new and dis_type are ints while invalid_state and third_dis_type are
             * strings, so related state arrives in two different forms.
             */
            private int is_invalid;
            /**
             * singleLine starts false on every item and changes only through setSingleLine,
             * independent of any value read from the source.
             */
            private boolean singleLine;
            private int is_new;
            private String invalid_state;
            private String title;
            /**
             * Start and end times are strings, so comparing them as text orders them correctly
             * only when both use the same fixed-width format.
             */
            private String valid_start_time;
            private String valid_end_time;
            private String description;
            private String cp_type;
            private int dis_type;
            /**
             * Money, threshold and discount are strings, so arithmetic needs parsing first; with
             * "100" and "20", string concatenation gives "10020", not the difference 80.
             */
            private String cp_money;
            private String cp_threshold;
            private String cp_discount;
            private String cp_date;
            private String third_dis_type;

            public String getCode() {
                return code;
            }

            public String getUrl() {
                return url;
            }

            public int getIs_invalid() {
                return is_invalid;
            }

            public boolean isSingleLine() {
                return singleLine;
            }

            public void setSingleLine(boolean singleLine) {
                this.singleLine = singleLine;
            }

            public int getIs_new() {
                return is_new;
            }

            public String getInvalid_state() {
                return invalid_state;
            }

            public String getTitle() {
                return title;
            }

            public String getValid_start_time() {
                return valid_start_time;
            }

            public String getValid_end_time() {
                return valid_end_time;
            }

            public String getDescription() {
                return description;
            }

            public String getCp_type() {
                return cp_type;
            }

            public int getDis_type() {
                return dis_type;
            }

            public String getCp_money() {
                return cp_money;
            }

            public String getCp_threshold() {
                return cp_threshold;
            }

            public String getCp_discount() {
                return cp_discount;
            }

            public String getCp_date() {
                return cp_date;
            }

            public String getThird_dis_type() {
                return third_dis_type;
            }
        }
    }
}
