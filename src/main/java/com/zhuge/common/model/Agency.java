/*
 * Serializable pair of a name and a small logo URL string, exposed through getters only.
 */
package com.zhuge.common.model;

import java.io.Serializable;

public class Agency implements Serializable {
    private String name;
    private String small_logo_url;

    public String getName() {
        return name;
    }

    public String getSmall_logo_url() {
        return small_logo_url;
    }
}
