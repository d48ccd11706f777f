package com.galtavo.newhouse.entity;

import java.io.Serializable;

/**
 * Pairs a pms string with a display title; both are read-only.
 */
public class CmsOrderTerm implements Serializable {
    private String pms;
    private String title;

    public String getPms() {
        return pms;
    }

    public String getTitle() {
        return title;
    }
}
