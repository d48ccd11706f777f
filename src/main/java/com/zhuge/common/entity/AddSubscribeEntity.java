/*
 * Only the nested DataBean holds data: the id, name and tag of a subscription, as read-only
 * strings. The outer class has no fields.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class AddSubscribeEntity implements Serializable {
    public static class DataBean implements Serializable {
        private String sub_id;
        private String sub_name;
        private String sub_tag;

        public String getSub_id() {
            return sub_id;
        }

        public String getSub_name() {
            return sub_name;
        }

        public String getSub_tag() {
            return sub_tag;
        }
    }
}
