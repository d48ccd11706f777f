/*
 * Describes a video with cover and video URLs, an integer duration, an origin code, a release time
 * stored as a long, and its author in the nested AuthorBean. Only groupIndex and childIndex have
 * setters, so they are the fields callers are expected to change after the object is filled. Every
 * other field stays at its default of null or 0 unless it is populated externally.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class BoroughBrokerVideoEntity implements Serializable {
    private String cover_url;
    private String video_url;
    private int video_time;
    private AuthorBean author;
    private int origin;
    /**
     * Because release_time is a long, values beyond int range, such as millisecond timestamps, fit
     * without overflow.
     */
    private long release_time;
    /**
     * groupIndex and childIndex default to 0, which is also a valid first position, so an index
     * that was never set cannot be told apart from position 0.
     */
    private int groupIndex;
    private int childIndex;

    public String getCover_url() {
        return cover_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int getVideo_time() {
        return video_time;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public int getOrigin() {
        return origin;
    }

    public long getRelease_time() {
        return release_time;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    /**
     * Holds the author's details; every field, including id and phone, is a string and has only a
     * getter.
     */
    public static class AuthorBean implements Serializable {
        private String head_pic;
        private String id;
        private String name;
        private String ry_id;
        private String phone;
        private String shop_url;

        public String getHead_pic() {
            return head_pic;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRy_id() {
            return ry_id;
        }

        public String getPhone() {
            return phone;
        }

        public String getShop_url() {
            return shop_url;
        }
    }
}
