package com.zhuge.common.entity;

import java.io.Serializable;

/**
 * Getters only, so reflection fills the fields. updateType is 0 when the key is absent.
 */
public class UpdateVersionEntity implements Serializable {

    private String description;
    private String downloadUrl;
    private String latestVersion;
    private int updateType;

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public int getUpdateType() {
        return updateType;
    }

}
