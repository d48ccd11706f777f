/*
 * Carries one status string, read-only here; the class does not limit which values it may hold.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class MylikeStatusEntity implements Serializable {
    private String status;

    public String getStatus() {
        return status;
    }
}
