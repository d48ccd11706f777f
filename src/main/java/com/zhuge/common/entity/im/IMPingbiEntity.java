/*
 * Holds a single status string, read only through its getter.
 */
package com.zhuge.common.entity.im;

import java.io.Serializable;

public class IMPingbiEntity implements Serializable {
    private String status;

    public String getStatus() {
        return status;
    }
}
