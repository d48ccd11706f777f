package com.galtavo.newhouse.entity;

import java.io.Serializable;

/**
 * A mutable name–value pair with an int tag; all three have setters, and tag is 0 until set.
 * Nothing here checks the values, so any string, null included, is accepted.
 */
public class NHBasicInfoEntity implements Serializable {
    private String name;
    private String value;
    private int tag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
