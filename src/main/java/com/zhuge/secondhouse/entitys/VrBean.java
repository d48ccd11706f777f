/*
 * Holds two strings, vr_url and pic_url, each with a plain getter and setter. Both stay null until
 * set, and no checks are made.
 */
package com.zhuge.secondhouse.entitys;

public class VrBean {

    private String vr_url;
    private String pic_url;

    public String getVr_url() {
        return vr_url;
    }

    public void setVr_url(String vr_url) {
        this.vr_url = vr_url;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
