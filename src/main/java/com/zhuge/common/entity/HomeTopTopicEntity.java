package com.zhuge.common.entity;

import java.io.Serializable;

public class HomeTopTopicEntity implements Serializable {
    public static class DataBean implements Serializable {
        private String img;
        private String name;
        private String type;
        private String des;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getType() {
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
