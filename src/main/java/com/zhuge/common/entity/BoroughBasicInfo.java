/*
 * Name and value pair with an extra column string, and each of the three fields has a setter. A
 * new instance keeps all three at null until the setters run.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class BoroughBasicInfo implements Serializable {
    private String name;
    private String value;
    private String column;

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

    public void setColumn(String column) {
        this.column = column;
    }
}
