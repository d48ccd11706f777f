/*
 * Wraps a response made of int code and error values and a DataBean whose neabey list holds
 * NearbyBean entries, each a key, value and content string. Callers go from getData to getNeabey
 * to each entry, and each step can return null when unset.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.List;

public class NearbyEntity implements Serializable {
    private int code;
    private int error;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both the field and the getter use the spelling neabey, and code reading the list must
         * use that same spelling.
         */
        private List<DataBean.NearbyBean> neabey;

        public List<DataBean.NearbyBean> getNeabey() {
            return neabey;
        }

        public static class NearbyBean implements Serializable {
            private String key;
            private String value;
            private String content;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
