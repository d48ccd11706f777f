/*
 * Read-only link entry with a title, a url and two modular labels. Nothing in the class sets them,
 * so each getter returns null until they are written from outside.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class InformationChildEntity implements Serializable {
    private String title;
    private String modular;
    private String secondModular;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getModular() {
        return modular;
    }

    public String getSecondModular() {
        return secondModular;
    }

    public String getUrl() {
        return url;
    }
}
