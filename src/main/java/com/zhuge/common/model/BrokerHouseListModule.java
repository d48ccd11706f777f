/*
 * Serializable response shape made of an int code and a list of DataBean entries. Each DataBean
 * groups one broker's id, username, real name, source id and source name, and header picture,
 * together with a created_at string and that broker's list of Hourse objects. All members are
 * read-only getters, so values arrive only through whatever populates the fields.
 */
package com.zhuge.common.model;

import java.io.Serializable;
import java.util.List;

public class BrokerHouseListModule implements Serializable {
    private int code;
    /**
     * getData returns null, not an empty list, when no data was filled in.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Must stay Serializable; otherwise serializing the outer object fails when it reaches the
     * elements of data.
     */
    public static class DataBean implements Serializable {
        private String broker_source_id;
        private String user_id;
        private String created_at;
        /**
         * Like data, house_list is null rather than empty when absent.
         */
        private List<Hourse> house_list;
        private String broker_id;
        private String broker_realname;
        private String broker_username;
        private String broker_source_name;
        private String broker_header_pic;

        public String getBroker_source_id() {
            return broker_source_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public List<Hourse> getHouse_list() {
            return house_list;
        }

        public String getBroker_id() {
            return broker_id;
        }

        public String getBroker_realname() {
            return broker_realname;
        }

        public String getBroker_username() {
            return broker_username;
        }

        public String getBroker_source_name() {
            return broker_source_name;
        }

        public String getBroker_header_pic() {
            return broker_header_pic;
        }
    }
}
