/*
 * Simple key and value string pair, filled through the two-argument constructor and only read
 * afterwards.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class KeyValue implements Serializable {
    private String value;
    private String key;

    /**
     * Leaves both fields null, and with no setters a pair built this way stays empty.
     */
    public KeyValue() {
    }

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
