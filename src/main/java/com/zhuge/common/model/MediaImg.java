/*
 * Serializable holder of an int type, a url string and an img string, built empty or all at once.
 */
package com.zhuge.common.model;

import java.io.Serializable;

public class MediaImg implements Serializable {
    private int type;
    private String url;
    private String img;

    public MediaImg() {
    }

    /**
     * The arguments come in the order img, url, type, which differs from the field order. Since
     * img and url are both Strings, passing them swapped still compiles.
     */
    public MediaImg(String img, String url, int type) {
        this.img = img;
        this.url = url;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
