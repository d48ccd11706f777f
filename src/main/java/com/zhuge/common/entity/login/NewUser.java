/*
 * Serializable holder for two strings, h5_url and title, each read and written through a plain
 * getter and setter; both start null.
 */
package com.zhuge.common.entity.login;

import java.io.Serializable;

public class NewUser implements Serializable {
    private String h5_url;
    private String title;

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
