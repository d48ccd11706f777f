/*
 * Describes one picture slot in a selection list: a url and status, whether it came from the
 * server, an item type, a local path, a name and the picked AlbumFile. The constructors set only
 * itemType, or path plus itemType, and every other field starts at its default of null, 0 or
 * false.
 */
package com.zhuge.common.bean;

import com.yanzhenjie.album.AlbumFile;

import java.io.Serializable;

public class TrustSelectPictureInfo implements Serializable {
    private String url;
    private int status;
    private boolean fromServer;
    private int itemType;
    private String path;
    private String name;
    /**
     * Java serialization writes this field too, so serializing the object succeeds only when it is
     * null or holds a serializable AlbumFile.
     */
    private AlbumFile file;

    public TrustSelectPictureInfo() {
    }

    public TrustSelectPictureInfo(int itemType) {
        this.itemType = itemType;
    }

    public TrustSelectPictureInfo(String path, int itemType) {
        this.path = path;
        this.itemType = itemType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isFromServer() {
        return fromServer;
    }

    public void setFromServer(boolean fromServer) {
        this.fromServer = fromServer;
    }

    /**
     * itemType has no setter, so it stays as the chosen constructor left it, 0 for the no-argument
     * one.
     */
    public int getItemType() {
        return itemType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public AlbumFile getFile() {
        return file;
    }

    public void setFile(AlbumFile file) {
        this.file = file;
    }
}
