/*
 * Read-only record of a user: real name, header picture, username, and a city code with its name.
 * All five fields are strings and stay null unless populated outside the class.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class CmsUserIminfo implements Serializable {
    private String real_name;
    private String header_pic;
    private String username;
    private String city;
    private String city_name;

    public String getReal_name() {
        return real_name;
    }

    public String getHeader_pic() {
        return header_pic;
    }

    public String getUsername() {
        return username;
    }

    public String getCity() {
        return city;
    }

    public String getCity_name() {
        return city_name;
    }
}
