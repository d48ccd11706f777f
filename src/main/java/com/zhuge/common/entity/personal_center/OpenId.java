/*
 * Holds a single open_id string, read only through its getter.
 */
package com.zhuge.common.entity.personal_center;

import java.io.Serializable;

public class OpenId implements Serializable {
    private String open_id;

    public String getOpen_id() {
        return open_id;
    }
}
