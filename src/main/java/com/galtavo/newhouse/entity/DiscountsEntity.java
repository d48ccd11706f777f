package com.galtavo.newhouse.entity;

import java.io.Serializable;

/**
 * Holds a discount's title, its introduction text and an h5_url string, all read-only and stored
 * as received.
 */
public class DiscountsEntity implements Serializable {
    private String discount_title;
    private String introduce;
    private String h5_url;

    public String getDiscount_title() {
        return discount_title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getH5_url() {
        return h5_url;
    }
}
