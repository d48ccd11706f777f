/*
 * Models a three-level nested record. A DataBean with date, price, percentage and status strings
 * holds three NewLowUpBean values. Each of those holds a count_house string plus three FilterBean
 * key/value pairs. Because new_house, heig_house and low_house all reuse the same NewLowUpBean
 * type, each carries all three filter slots whether or not a given slot is filled. Every value is
 * a String or a nested object, so any of them may read null.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class TodayNewUpDownEntity implements Serializable {
    public static class DataBean implements Serializable {
        private String date;
        private String average_price;
        /**
         * Shares its type with heig_house and low_house, so code written for one of the three
         * works for all of them.
         */
        private DataBean.NewLowUpBean new_house;
        private DataBean.NewLowUpBean heig_house;
        private DataBean.NewLowUpBean low_house;
        private String percentage;
        private String status;

        public String getDate() {
            return date;
        }

        public String getAverage_price() {
            return average_price;
        }

        public DataBean.NewLowUpBean getNew_house() {
            return new_house;
        }

        public DataBean.NewLowUpBean getHeig_house() {
            return heig_house;
        }

        public DataBean.NewLowUpBean getLow_house() {
            return low_house;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getStatus() {
            return status;
        }

        public static class NewLowUpBean implements Serializable {
            private String count_house;
            private DataBean.NewLowUpBean.FilterBean filter_heig_count;
            private DataBean.NewLowUpBean.FilterBean filter_low_count;
            private DataBean.NewLowUpBean.FilterBean filter_new_count;

            public String getCount_house() {
                return count_house;
            }

            public DataBean.NewLowUpBean.FilterBean getFilter_heig_count() {
                return filter_heig_count;
            }

            public DataBean.NewLowUpBean.FilterBean getFilter_low_count() {
                return filter_low_count;
            }

            public DataBean.NewLowUpBean.FilterBean getFilter_new_count() {
                return filter_new_count;
            }

            public static class FilterBean implements Serializable {
                /**
                 * Both value and key are strings and neither is parsed here, so numbers arrive as
                 * text.
                 */
                private String value;
                private String key;

                public String getValue() {
                    return value;
                }

                public String getKey() {
                    return key;
                }
            }
        }
    }
}
