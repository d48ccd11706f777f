/*
 * A plain holder that pairs one CmsDetailEntity.TopPic with an album title and a group index, set
 * and read only through getters and setters.
 */
package com.galtavo.newhouse.entity.newhouse;

import com.zhuge.common.entity.CmsDetailEntity;

public class CmsLoupanAlbum {

    private CmsDetailEntity.TopPic topic;
    private String albumTitle;
    /**
     * Stays 0 until setGroupPosition is called.
     */
    private int groupPosition;

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public CmsDetailEntity.TopPic getTopic() {
        return topic;
    }

    public void setTopic(CmsDetailEntity.TopPic topic) {
        this.topic = topic;
    }
}
