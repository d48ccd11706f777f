package com.galtavo.newhouse.entity;

import java.io.Serializable;

public class CmsComplexDetailEntity implements Serializable {
    private String base;
    private String sale;
    private String ysxkz;
    private String planning;
    private String around_app;
    private String content;
    private String disclaimer;

    public String getBase() {
        return base;
    }

    public String getSale() {
        return sale;
    }

    public String getYsxkz() {
        return ysxkz;
    }

    public String getPlanning() {
        return planning;
    }

    public String getAround_app() {
        return around_app;
    }

    public String getContent() {
        return content;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public static class BaseBean implements Serializable {
        private String name;
        private String value;
        private String key;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getKey() {
            return key;
        }
    }

    public static class ContentBean implements Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    public static class DisclaimerBean implements Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
