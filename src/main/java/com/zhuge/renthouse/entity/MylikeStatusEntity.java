/*
 * Serializable wrapper holding a single status string, exposed read-only.
 */
package com.zhuge.renthouse.entity;

import java.io.Serializable;

public class MylikeStatusEntity implements Serializable {
    private String status;

    public String getStatus() {
        return status;
    }
}
