/*
 * Describes a topic with an image, a name, a description and a list of typed entries. DataBean
 * holds the topic, and each TypeBean holds one entry made of a name, content and key.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.List;

public class HomeTopTopicEntity implements Serializable {
    public static class DataBean implements Serializable {
        private String img;
        private String name;
        /**
         * Serializing a DataBean also serializes this list, which works only if the runtime list
         * and every TypeBean in it are serializable. The getter returns the stored list itself, or
         * null when unset.
         */
        private List<DataBean.TypeBean> type;
        private String des;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public List<DataBean.TypeBean> getType() {
            return type;
        }

        public String getDes() {
            return des;
        }

        public static class TypeBean implements Serializable {
            private String name;
            private String content;
            private String key;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getKey() {
                return key;
            }
        }
    }
}
