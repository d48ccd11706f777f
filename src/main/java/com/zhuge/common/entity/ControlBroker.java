/*
 * Holds a url and an is_show flag kept as a string, so callers compare text instead of testing a
 * boolean.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class ControlBroker implements Serializable {
    private String url;
    private String is_show;

    public String getUrl() {
        return url;
    }

    public String getIs_show() {
        return is_show;
    }
}
