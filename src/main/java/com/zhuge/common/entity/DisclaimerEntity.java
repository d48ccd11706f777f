/*
 * Holds the numbers errcode, code and error, plus a DataBean with a countent text, a click string,
 * a url and feedback text. All three numbers default to 0, so a missing value cannot be told apart
 * from a real 0. The nested strings stay null until filled from outside.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class DisclaimerEntity implements Serializable {
    private int errcode;
    private DataBean data;
    private int code;
    private int error;

    public int getErrcode() {
        return errcode;
    }

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public int getError() {
        return error;
    }

    public static class DataBean implements Serializable {
        private String countent;
        private String click_url_str;
        private String url;
        private String feedback_str;

        public String getCountent() {
            return countent;
        }

        public String getClick_url_str() {
            return click_url_str;
        }

        public String getUrl() {
            return url;
        }

        public String getFeedback_str() {
            return feedback_str;
        }
    }
}
