/*
 * Serializable read-only record of a logged-in user: id, ccid, mobile, avatar, nick name, gender
 * and an is_new int.
 */
package com.zhuge.common.bean;

import java.io.Serializable;

public class LoginUserBean implements Serializable {
    private String id;
    private String ccid;
    private String mobile;
    private String avatar;
    private String nick_name;
    /**
     * An int that is 0 when not filled; gender, by contrast, is held as a String.
     */
    private int is_new;
    private String gender;

    public String getId() {
        return id;
    }

    public String getCcid() {
        return ccid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getIs_new() {
        return is_new;
    }

    public String getGender() {
        return gender;
    }
}
