/*
 * Holds a single token string inside a nested serializable class; the outer class itself has no
 * fields.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class RefreshTokenResultEntity implements Serializable {
    public static class RefreshTokenEntity implements Serializable {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
