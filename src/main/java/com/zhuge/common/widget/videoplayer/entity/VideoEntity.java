/*
 * Mutable holder for a video's URL and name; only the URL has a getter, so the name is write-only
 * here.
 */
package com.zhuge.common.widget.videoplayer.entity;

/**
 * 播放器要播放的视频：地址与名称。
 */
public class VideoEntity {

    private String formatUrl;
    private String formatName;

    public String getFormatUrl() {
        return formatUrl;
    }

    public void setFormatUrl(String formatUrl) {
        this.formatUrl = formatUrl;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }
}
