/*
 * Carries invitation details returned with a login as seven strings behind plain getters and
 * setters, and implements Serializable so the whole object can go through Java serialization.
 */
package com.zhuge.common.bean;

import java.io.Serializable;

/**
 * Every field is a String, which is itself serializable, so writing this object needs nothing
 * beyond the default mechanism.
 */
public class LoginInvitationBean implements Serializable {
    private String invite_people_phone;
    private String invite_people_id;//邀请人内部id
    private String name;
    private String invite_people_city;
    private String username_in;//注册的手机号
    /**
     * user_type is text, so code comparing it must use string equality rather than numeric
     * comparison.
     */
    private String user_type;
    private String img_url;

    public String getInvite_people_id() {
        return invite_people_id;
    }

    public void setInvite_people_id(String invite_people_id) {
        this.invite_people_id = invite_people_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getInvite_people_phone() {
        return invite_people_phone;
    }

    public void setInvite_people_phone(String invite_people_phone) {
        this.invite_people_phone = invite_people_phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername_in() {
        return username_in;
    }

    public void setUsername_in(String username_in) {
        this.username_in = username_in;
    }

    public String getInvite_people_city() {
        return invite_people_city;
    }

    public void setInvite_people_city(String invite_people_city) {
        this.invite_people_city = invite_people_city;
    }
}
