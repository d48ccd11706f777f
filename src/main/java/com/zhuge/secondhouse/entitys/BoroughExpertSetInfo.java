package com.zhuge.secondhouse.entitys;

import java.io.Serializable;

/**
 * Mutable serializable pair of title and description strings, each with a getter and setter, and
 * null until set.
 */
public class BoroughExpertSetInfo implements Serializable {
    private String setTitle;
    private String setDesc;

    public String getSetTitle() {
        return setTitle;
    }

    public void setSetTitle(String setTitle) {
        this.setTitle = setTitle;
    }

    public String getSetDesc() {
        return setDesc;
    }

    public void setSetDesc(String setDesc) {
        this.setDesc = setDesc;
    }
}
