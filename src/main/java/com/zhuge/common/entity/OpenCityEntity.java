/*
 * Holds one status string for a city, read-only and null until set from outside the class.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class OpenCityEntity implements Serializable {
    private String status;

    public String getStatus() {
        return status;
    }
}
