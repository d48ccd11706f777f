/*
 * Serializable response shape made of an int code and a list of DataBean entries. Each DataBean
 * pairs a recommending broker with one house: the broker's id, names, source name and header
 * picture, plus the house's id, title and thumbnail list, along with a title, a source and a
 * created_at string. Everything is read through getters only.
 */
package com.zhuge.common.model;

import java.io.Serializable;
import java.util.List;

public class HomeBrokerRecommend implements Serializable {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    /**
     * Returns null rather than an empty list when the response had no data.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static, so it can be built without an outer instance. It is Serializable so that the outer
     * object's list can be serialized.
     */
    public static class DataBean implements Serializable {
        private String broker_header_pic;
        private String title;
        private String created_at;
        private String house_title;
        /**
         * Holds thumbnail strings for one house; null when none were provided.
         */
        private List<String> house_thumb_array;
        private String house_id;
        private String broker_username;
        private String broker_realname;
        private String broker_source_name;
        private String source;
        private String broker_id;

        public String getBroker_header_pic() {
            return broker_header_pic;
        }

        public String getTitle() {
            return title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getHouse_title() {
            return house_title;
        }

        public List<String> getHouse_thumb_array() {
            return house_thumb_array;
        }

        public String getHouse_id() {
            return house_id;
        }

        public String getBroker_username() {
            return broker_username;
        }

        public String getBroker_realname() {
            return broker_realname;
        }

        public String getBroker_source_name() {
            return broker_source_name;
        }

        public String getSource() {
            return source;
        }

        public String getBroker_id() {
            return broker_id;
        }
    }
}
