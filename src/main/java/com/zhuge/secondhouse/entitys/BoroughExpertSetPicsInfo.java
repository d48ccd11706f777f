/*
 * Serializable holder for one picture: a description, an integer type and a URL, each with a plain
 * getter and setter that store values without any checks. An unset type reads as 0.
 */
package com.zhuge.secondhouse.entitys;

import java.io.Serializable;

public class BoroughExpertSetPicsInfo implements Serializable {
    private String pic_desc;
    private int type;
    private String pic_url;

    public String getPic_desc() {
        return pic_desc;
    }

    public void setPic_desc(String pic_desc) {
        this.pic_desc = pic_desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
