/*
 * Mutable serializable holder of an integer type plus number and word strings. Every field can be
 * set, and each one keeps its default of 0 or null until it is assigned.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class AllSearchResultInfo implements Serializable {
    private int type;
    private String number;
    private String word;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
