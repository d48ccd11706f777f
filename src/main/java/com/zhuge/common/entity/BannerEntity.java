/*
 * The nested DataBean describes one banner: its picture, its name, a click link, a share link and
 * share text. Only getters exist, so every field stays null unless it is filled from outside.
 * Callers reading these strings have to allow for null.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class BannerEntity implements Serializable {
    public static class DataBean implements Serializable {
        private String banner_pic;
        private String banner_name;
        private String click_url;
        private String share_url;
        private String share_content;

        public String getBanner_pic() {
            return banner_pic;
        }

        public String getBanner_name() {
            return banner_name;
        }

        public String getClick_url() {
            return click_url;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShare_content() {
            return share_content;
        }
    }
}
