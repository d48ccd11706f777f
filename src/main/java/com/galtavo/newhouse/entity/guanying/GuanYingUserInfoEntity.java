package com.galtavo.newhouse.entity.guanying;

import java.io.Serializable;

/**
 * Holds one user's profile: id, thumbnail, auth_name, auth_type, auth_title, is_followed and three
 * counts. The counts and is_followed are strings, not numbers or booleans, so callers parse or
 * compare text; no field has a setter.
 */
public class GuanYingUserInfoEntity implements Serializable {
    private String id;
    private String thumb;
    private String auth_name;
    private String is_followed;
    private String auth_type;
    private String auth_title;
    private String follow_count;
    private String fans_count;
    private String point_count;

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getAuth_name() {
        return auth_name;
    }

    public String getIs_followed() {
        return is_followed;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public String getAuth_title() {
        return auth_title;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public String getFans_count() {
        return fans_count;
    }

    public String getPoint_count() {
        return point_count;
    }
}
