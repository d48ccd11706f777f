/*
 * Serializable list of entries, each an image and a URL read through getters; getData returns null
 * when no list was filled.
 */
package com.zhuge.common.bean;

import java.io.Serializable;
import java.util.List;

public class HomeOperatingEntity implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String image;
        private String url;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
