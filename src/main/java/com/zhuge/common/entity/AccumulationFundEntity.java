/*
 * Only the nested Bean carries data: one entry's image, title and url, all read-only strings. The
 * outer class holds no fields.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class AccumulationFundEntity implements Serializable {
    public static class Bean implements Serializable {
        private String img;
        private String title;
        private String url;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
