package com.galtavo.newhouse.entity;

import java.io.Serializable;

/**
 * Wraps a response with int code and error and a data object whose list field holds a single
 * ListBean, not a collection, carrying hot_line, source_name and source_id. Reading the line means
 * getData().getList().getHot_line(), and each step can return null.
 */
public class NHBottomTelEntity implements Serializable {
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
        private DataBean.ListBean list;

        public DataBean.ListBean getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String hot_line;
            private String source_name;
            private String source_id;

            public String getHot_line() {
                return hot_line;
            }

            public String getSource_name() {
                return source_name;
            }

            public String getSource_id() {
                return source_id;
            }
        }
    }
}
