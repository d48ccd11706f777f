/*
 * Read-only Serializable record of five strings: url, thumbnail, title, periods and mabstract,
 * each with only a getter and starting null.
 */
package com.galtavo.newhouse.entity.zixun;

import java.io.Serializable;

public class ZaowanbaoEntity implements Serializable {
    private String url;
    private String thumbnail;
    private String title;
    private String periods;
    private String mabstract;

    public String getUrl() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getPeriods() {
        return periods;
    }

    public String getMabstract() {
        return mabstract;
    }
}
