/*
 * Pairs int code and error values with a nested record holding an md5_str string, an update
 * boolean and a FilterEntity.FilterDataBean payload.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class TermNewHouseEntity implements Serializable {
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
        private String md5_str;
        /**
         * Defaults to false, so a record whose update was never set reads as not updated.
         */
        private boolean update;
        private FilterEntity.FilterDataBean data;

        public String getMd5_str() {
            return md5_str;
        }

        public boolean isUpdate() {
            return update;
        }

        public FilterEntity.FilterDataBean getData() {
            return data;
        }
    }
}
