/*
 * Holds one feedback record in the static nested DataBean. The outer class declares no fields, so
 * its instances carry nothing, and a DataBean can be created and serialized on its own.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class FeedBackEntity implements Serializable {
    public static class DataBean implements Serializable {
        private String feedback_content;
        private String type;
        /**
         * checked is text, not a boolean, so any test on it compares string values.
         */
        private String checked;
        private String id;

        public String getFeedback_content() {
            return feedback_content;
        }

        public String getType() {
            return type;
        }

        public String getChecked() {
            return checked;
        }

        public String getId() {
            return id;
        }
    }
}
