/*
 * Read-only holder for seven strings about a user and company. Its fields match WoUserInfoEntity
 * one for one, but the two types are unrelated, so neither can stand in for the other.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class YunUserEntity implements Serializable {
    private String real_name;
    private String header_pic;
    private String username;
    private String company_name;
    private String company_id;
    private String city;
    /**
     * Like every field here, it reads null until assigned.
     */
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

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCity() {
        return city;
    }

    public String getCity_name() {
        return city_name;
    }
}
