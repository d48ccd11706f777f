/*
 * Serializable list of evaluation entries; each DataBean holds pictures, consultant details,
 * complex details, city, customer id, op time, content, goods as both a string and an int, a
 * good_status and an id.
 */
package com.zhuge.common.bean;

import java.io.Serializable;
import java.util.List;

public class HouseEvaluationEntity implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * goods and good_status are the only fields with setters, so they can be changed in place
     * while everything else stays as loaded.
     */
    public static class DataBean implements Serializable {
        /**
         * List of picture strings; null when absent.
         */
        private List<String> picture;
        private String consultant_head_pic;
        private String consultant_name;
        private String consultant_company;
        private String consultant_id;
        private String consultant_phone;
        private String consultant_ry_id;
        private String complex_name;
        private String content;
        private String complex_pic;
        private String city;
        private String complex_id;
        private String customer_id;
        /**
         * op_time is a string; no time parsing happens here.
         */
        private String op_time;
        private String goods;
        private String good_status;
        private String id;
        /**
         * An int with no setter, separate from goods: setGoods leaves it unchanged, so the two can
         * differ after an update; it is 0 when never filled.
         */
        private int intGoods;

        public List<String> getPicture() {
            return picture;
        }

        public String getConsultant_head_pic() {
            return consultant_head_pic;
        }

        public String getConsultant_name() {
            return consultant_name;
        }

        public String getConsultant_company() {
            return consultant_company;
        }

        public String getConsultant_id() {
            return consultant_id;
        }

        public String getConsultant_phone() {
            return consultant_phone;
        }

        public String getConsultant_ry_id() {
            return consultant_ry_id;
        }

        public String getComplex_name() {
            return complex_name;
        }

        public String getContent() {
            return content;
        }

        public String getComplex_pic() {
            return complex_pic;
        }

        public String getCity() {
            return city;
        }

        public String getComplex_id() {
            return complex_id;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public String getOp_time() {
            return op_time;
        }

        public String getGoods() {
            return goods;
        }

        public void setGoods(String goods) {
            this.goods = goods;
        }

        public String getGood_status() {
            return good_status;
        }

        public void setGood_status(String good_status) {
            this.good_status = good_status;
        }

        public String getId() {
            return id;
        }

        public int getIntGoods() {
            return intGoods;
        }
    }
}
