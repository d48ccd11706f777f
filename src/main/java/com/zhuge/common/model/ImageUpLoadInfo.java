/*
 * Serializable record for one image: its original path, a url, an int status, an isNetwork flag as
 * an int, and a separate upload url. All fields except isNetwork have getters and setters.
 */
package com.zhuge.common.model;

import java.io.Serializable;

public class ImageUpLoadInfo implements Serializable {
    private String originalPath;
    private String url;
    private int status;
    /**
     * isNetwork has no setter in this class, so on a new object it stays 0 until it is filled
     * through deserialization.
     */
    private int isNetwork;
    private String upLoadUrl;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsNetwork() {
        return isNetwork;
    }

    public String getUpLoadUrl() {
        return upLoadUrl;
    }

    public void setUpLoadUrl(String upLoadUrl) {
        this.upLoadUrl = upLoadUrl;
    }
}
