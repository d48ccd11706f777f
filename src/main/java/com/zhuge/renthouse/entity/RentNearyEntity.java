/*
 * Serializable list of key, value and content string triples, read-only through getters.
 */
package com.zhuge.renthouse.entity;

import java.io.Serializable;
import java.util.List;

public class RentNearyEntity implements Serializable {
    /**
     * The field and getter keep the neabey spelling, so a rename changes the serialized field
     * name.
     */
    private List<NearbyBean> neabey;

    public List<NearbyBean> getNeabey() {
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
