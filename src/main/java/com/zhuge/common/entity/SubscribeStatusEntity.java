/*
 * Wraps an int code and a nested record holding the id, name and tag strings of one subscription
 * plus two int values.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class SubscribeStatusEntity implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    /**
     * Null when no nested record was assigned, so check it before reading its fields.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept as an int, not a boolean, and reads 0 if never set; is_sub_show behaves the same
         * way.
         */
        private int is_sub;
        private String sub_id;
        private String sub_name;
        private String sub_tag;
        private int is_sub_show;

        public int getIs_sub() {
            return is_sub;
        }

        public String getSub_id() {
            return sub_id;
        }

        public String getSub_name() {
            return sub_name;
        }

        public String getSub_tag() {
            return sub_tag;
        }

        public int getIs_sub_show() {
            return is_sub_show;
        }
    }
}
