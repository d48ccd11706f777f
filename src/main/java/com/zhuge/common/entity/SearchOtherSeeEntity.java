/*
 * Wraps one serializable record of seven strings in an otherwise empty outer class. Only name and
 * id can be reassigned after the object exists; the other five fields have getters alone.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class SearchOtherSeeEntity implements Serializable {
    /**
     * Every field is a String reference and reads null until assigned, so callers must handle null
     * for any value that was not supplied.
     */
    public static class DataBean implements Serializable {
        private String name;
        private String content;
        private String pid;
        private String key;
        private String id;
        private String thumb;
        private String title;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public String getPid() {
            return pid;
        }

        public String getKey() {
            return key;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }
    }
}
