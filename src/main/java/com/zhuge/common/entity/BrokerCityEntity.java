/*
 * Wraps a code and a single DataBean that groups a city code and city name, a source with its name
 * and logo, a user name, a real name and content text. Neither level has setters, so data is null
 * and each string is null until something outside the class sets it.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class BrokerCityEntity implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * All eight fields are strings; city and city_name are held independently, and nothing here
     * checks that they agree.
     */
    public static class DataBean implements Serializable {
        private String city;
        private String source;
        private String source_name;
        private String username;
        private String real_name;
        private String source_logo;
        private String city_name;
        private String content;

        public String getCity() {
            return city;
        }

        public String getSource() {
            return source;
        }

        public String getSource_name() {
            return source_name;
        }

        public String getUsername() {
            return username;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getSource_logo() {
            return source_logo;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getContent() {
            return content;
        }
    }
}
