/*
 * Wraps a list of dated entries, each with a name and a content string, and gives each entry two
 * boolean flags that callers can flip after the data is loaded.
 */
package com.galtavo.newhouse.entity;

import java.io.Serializable;
import java.util.List;

public class CmsHouseDynainfo implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String day_date;
        private String name;
        private String content;
        /**
         * expand and lengthCount start false and are the only fields with setters; the rest are
         * read-only once filled.
         */
        private boolean expand;
        private boolean lengthCount;

        public String getDay_date() {
            return day_date;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public boolean isLengthCount() {
            return lengthCount;
        }

        public void setLengthCount(boolean lengthCount) {
            this.lengthCount = lengthCount;
        }
    }
}
