/*
 * Mutable Serializable record of a number, a video flag and a picture url, each with a getter and
 * setter; num starts at 0, video at false and picUrl at null.
 */
package com.galtavo.newhouse.entity.pingce;

import java.io.Serializable;

public class CmsPingcePicsEntity implements Serializable {
    private int num;
    private boolean video;
    private String picUrl;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
