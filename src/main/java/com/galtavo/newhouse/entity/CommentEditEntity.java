package com.galtavo.newhouse.entity;

import java.io.Serializable;

/**
 * Models one item in a list whose kind is given by itemType, chosen at construction; name, key and
 * rating are also fixed by the constructor, while url, status and checked can change afterwards.
 * The constructors differ only in how many fixed fields they fill, and any left out stay null, 0
 * or false.
 */
public class CommentEditEntity implements Serializable {
    private int itemType;
    private String name;
    private String url;
    private int status;
    private boolean checked;
    private String key;
    private String rating;

    /**
     * With no arguments itemType is 0 and every string is null.
     */
    public CommentEditEntity() {
    }

    public CommentEditEntity(int itemType) {
        this.itemType = itemType;
    }

    public CommentEditEntity(String name, int itemType) {
        this.name = name;
        this.itemType = itemType;
    }

    public CommentEditEntity(String name, String key, String rating, int itemType) {
        this.name = name;
        this.key = key;
        this.rating = rating;
        this.itemType = itemType;
    }

    /**
     * Only this constructor sets checked; the others leave it false until setChecked is called.
     */
    public CommentEditEntity(String name, String key, String rating, boolean checked, int itemType) {
        this.name = name;
        this.key = key;
        this.rating = rating;
        this.checked = checked;
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getKey() {
        return key;
    }

    public String getRating() {
        return rating;
    }
}
