/*
 * Nests a serializable bean carrying a status string and a URL, read through getters; the outer
 * class holds no fields.
 */
package com.zhuge.common.entity.login;

import java.io.Serializable;

public class VerifyCode implements Serializable {
    public static class DataBean implements Serializable {
        private String status;
        private String url;

        public String getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }
    }
}
