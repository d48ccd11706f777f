/*
 * Wraps a single target_url string in a nested serializable class inside an empty outer class.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class VideoEntity implements Serializable {
    public static class DataBean implements Serializable {
        private String target_url;

        public String getTarget_url() {
            return target_url;
        }
    }
}
